package com.platform.usercenter.sdk.verifysystembasic.webview.executor
