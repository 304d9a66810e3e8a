package com.ixlalor.store.base.component.widget
