/*
 * Runs a share chooser from a headless fragment and reports back what happened. perform adds the
 * fragment to the activity and flushes the transaction, so onCreate registers the result launcher
 * before the chooser is launched. A broadcast receiver catches the app the user picked through the
 * chooser's IntentSender and passes it to onItemClick. When the chooser returns, panelShowResult
 * gets whether the activity was paused, and the fragment takes itself out.
 */
package com.heytap.store.base.core.datareport

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity


class ActivityResultFragment : Fragment() {
    private var launcher: ActivityResultLauncher<Intent>? = null

    private var listener: ISystemShareEvent? = null

    /**
     * Set by onPause; the chooser covering the activity pauses it, so true means the panel was
     * shown.
     */
    private var sharePanelShowed: Boolean = false

    private var shareReceiver: BroadcastReceiver? = null

    /**
     * The context the receiver was registered on, kept so onDestroy can unregister it on that same
     * context.
     */
    private var receiverContext: Context? = null

    companion object {
        fun newInstance(listener: ISystemShareEvent?): ActivityResultFragment {
            val fragment = ActivityResultFragment()
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Takes the fragment out after the chooser returns. Under a parent fragment it is only
     * detached through the parent's child manager; under an activity it is detached and removed,
     * and the transaction is run at once.
     */
    internal fun detach() {
        try {
            when {
                parentFragment != null -> {
                    parentFragment?.childFragmentManager?.beginTransaction()?.also {
                        it.detach(this)
                        it.commitAllowingStateLoss()
                    }
                    childFragmentManager.executePendingTransactions()
                }

                activity != null -> {
                    activity?.supportFragmentManager?.also {
                        it.beginTransaction().also { transaction ->
                            transaction.detach(this)
                            transaction.remove(this)
                            transaction.commitAllowingStateLoss()
                            it.executePendingTransactions()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered during creation because an activity result launcher has to be registered
        // before the fragment is started.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                listener?.panelShowResult(sharePanelShowed)
                detach()
            }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        shareReceiver?.let { r ->
            try {
                receiverContext?.unregisterReceiver(r)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        shareReceiver = null
        receiverContext = null
        super.onDestroy()
    }

    override fun onDetach() {
        launcher?.unregister()
        launcher = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        sharePanelShowed = true
    }

    fun perform(context: Context, startIntent: Intent) {
        try {
            (context as? FragmentActivity)?.also {
                it.supportFragmentManager?.also { manager ->
                    manager.beginTransaction().also { transaction ->
                        transaction.add(this, ActivityResultFragment::class.java.simpleName)
                        transaction.commitAllowingStateLoss()
                        manager.executePendingTransactions()
                    }
                }
            }
            // launcher is null when context is not a FragmentActivity, since the fragment was then
            // never added and onCreate never ran; nothing is launched.
            if (launcher == null) return

            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // The receiver serves one pick: it unregisters itself and clears the fields so
                    // onDestroy does not unregister it a second time.
                    context.unregisterReceiver(this)
                    shareReceiver = null
                    receiverContext = null
                    //点击的应用
                    val clickedComponent: ComponentName? =
                        intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
                    Log.d("ActivityResultFragment", "clickedComponent： ${clickedComponent?.packageName}")
                    listener?.onItemClick(clickedComponent)
                }
            }
            val action: String = context.packageName + "_SHARE_ACTION"
            // The broadcast uses an action built from the package name and is limited to this
            // package. On Android 12 and later the PendingIntent must state its mutability; it is
            // mutable so the chooser can add the chosen component to it.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(action).setPackage(context.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            shareReceiver = receiver
            receiverContext = context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, IntentFilter(action), 2)
            } else {
                context.registerReceiver(receiver, IntentFilter(action))
            }

            val shareIntent =
                Intent.createChooser(startIntent, null, pendingIntent.intentSender)
            launcher?.launch(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
