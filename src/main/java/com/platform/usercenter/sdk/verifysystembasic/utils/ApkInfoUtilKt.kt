package com.platform.usercenter.sdk.verifysystembasic.utils
