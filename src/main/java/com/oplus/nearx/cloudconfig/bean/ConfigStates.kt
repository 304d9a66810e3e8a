package com.oplus.nearx.cloudconfig.bean

// States of a ConfigTrace: 0 new, 1 loaded from local cache, 10 checking version, 20 new version found,
// 40 downloading, 101 updated from the server, 200 failed, -8 deleted on the server.
fun isStateLoaded(state: Int) = state == 1
fun isStateUpdated(state: Int) = state == 101
fun isSuccess(state: Int) = state == 1 || state == 101
fun isFailed(state: Int) = state == 200 || state == -8
