package com.oplus.nearx.track.internal.storage.db.app.balance.entity

/** Balance counters of the timing uploads of one event time. */
class BalanceCompleteness(
    override var _id: Long = 0L,
    override var eventTime: Long = 0L,
    override var createNum: Long = 0L,
    override var uploadNum: Long = 0L
) : IBalanceCompleteness
