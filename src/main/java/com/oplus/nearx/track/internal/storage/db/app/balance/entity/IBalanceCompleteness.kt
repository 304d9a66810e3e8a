package com.oplus.nearx.track.internal.storage.db.app.balance.entity

/** Balance counters of one event time (hour): how many events were made and how many uploaded. */
interface IBalanceCompleteness {
    var _id: Long
    var eventTime: Long
    var createNum: Long
    var uploadNum: Long
}
