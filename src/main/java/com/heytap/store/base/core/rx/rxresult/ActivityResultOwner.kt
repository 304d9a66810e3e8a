package com.heytap.store.base.core.rx.rxresult

import io.reactivex.subjects.Subject

/**
 * An activity that hands its onActivityResult calls to RxActivityResult: getActivityResult gives a
 * fresh subject that the next onActivityResult feeds.
 */
interface ActivityResultOwner {
    fun getActivityResult(): Subject<ActivityResult>
}
