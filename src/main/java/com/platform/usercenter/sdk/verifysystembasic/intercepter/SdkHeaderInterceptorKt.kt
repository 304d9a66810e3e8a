package com.platform.usercenter.sdk.verifysystembasic.intercepter
