/*
 * Starts an activity for a result and returns an Observable that emits one ActivityResult. An
 * ActivityResultOwner activity supplies a subject that its own onActivityResult feeds. Any other
 * FragmentActivity gets a ResultFragment without a view, which starts the intent, emits the result
 * and removes itself. A null activity, or one of neither kind, gets an error Observable.
 */
package com.heytap.store.base.core.rx.rxresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Starts an activity for a result and emits that result once. An ActivityResultOwner activity
 * delivers it itself; any other FragmentActivity gets a headless fragment that does.
 */
object RxActivityResult {

    /**
     * Both paths use this single request code, and results carrying any other code are ignored.
     */
    const val REQUEST_CODE = 0x5253

    @JvmStatic
    fun startIntent(activity: Activity?, intent: Intent): Observable<ActivityResult> {
        return when (activity) {
            null -> Observable.error(IllegalStateException("no activity to start $intent"))
            is ActivityResultOwner -> {
                // The subject is fetched before startActivityForResult, so it exists by the time
                // the result comes back.
                val result = activity.getActivityResult()
                activity.startActivityForResult(intent, REQUEST_CODE)
                // Results with other request codes are dropped, and take(1) completes the stream
                // after the first match.
                result.filter { it.requestCode == REQUEST_CODE }.take(1)
            }
            is FragmentActivity -> ResultFragment.start(activity, intent)
            else -> Observable.error(IllegalArgumentException("${activity.javaClass.name} can't deliver results"))
        }
    }

    /** Headless fragment that starts the intent and emits its result. */
    class ResultFragment : Fragment() {
        private val subject = PublishSubject.create<ActivityResult>()
        private var pending: Intent? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // pending is cleared before starting, so the intent is launched only once. A fragment
            // recreated by the system has no pending intent and starts nothing.
            pending?.let {
                pending = null
                @Suppress("DEPRECATION")
                startActivityForResult(it, REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode != REQUEST_CODE) return
            subject.onNext(ActivityResult(requestCode, resultCode, data))
            subject.onComplete()
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            fun start(activity: FragmentActivity, intent: Intent): Observable<ActivityResult> {
                val fragment = ResultFragment()
                fragment.pending = intent
                activity.supportFragmentManager.beginTransaction()
                    .add(fragment, ResultFragment::class.java.name)
                    .commitAllowingStateLoss()
                return fragment.subject.take(1)
            }
        }
    }
}
