package com.platform.usercenter.common.util
