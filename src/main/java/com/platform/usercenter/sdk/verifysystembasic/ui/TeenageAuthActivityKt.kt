package com.platform.usercenter.sdk.verifysystembasic.ui
