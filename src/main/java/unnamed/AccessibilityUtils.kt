/*
 * Returns the requested page, or the helper's stored nextPage when it is null or blank.
 */
package unnamed

import com.ixlalor.servicehelper.AppServiceHelper

object AccessibilityUtils {

    fun resolvePage(requested: String?): String? {
        if (requested.isNullOrBlank()) {
            return AppServiceHelper.getLocalString()?.nextPage
        }
        return requested
    }
}
