/*
 * Builds the sign-in prompt view shown as a page state. It sets the localized tip and button text,
 * starts login tagged with the page name when the button is clicked, and logs an analytics event
 * naming the pressed button.
 */
package com.ixlalor.store.message.viewcreator

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.state.StateViewService
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.message.R

class FragmentLoginCreator(private var pageName: String) : StateViewService {

    /**
     * The screen is fixed to Notification whatever pageName is, and a null button name is sent as
     * an empty string.
     */
    private fun reportSignInClick(buttonName: String?) {
        val properties = mapOf(
            "current_screen" to "Notification",
            "button_name" to (buttonName ?: "")
        )
        AnalyticsHelper.onEvent("Signin", properties)
    }

    override fun createStateView(context: Context): View {
        val inflate = View.inflate(context, R.layout.message_login_layout, null)
        // When getLocalString() returns null, both text views receive null.
        inflate.findViewById<AppCompatTextView>(R.id.tv_dec).text =
            AppServiceHelper.getLocalString()?.signInTip
        inflate.findViewById<AppCompatButton>(R.id.bt_login).apply {
            text = AppServiceHelper.getLocalString()?.signIn
            setOnClickListener {
                UserServiceHelper.startLogin("$pageName FragmentLoginCreator")
                // Login is started before the event is reported, and the event carries the
                // button's label at click time.
                reportSignInClick(text.toString())
            }
        }
        return inflate
    }
}
