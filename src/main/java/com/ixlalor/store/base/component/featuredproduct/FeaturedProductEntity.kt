package com.ixlalor.store.base.component.featuredproduct
