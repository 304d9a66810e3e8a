/*
 * Turns a Resource result into a Country for the owning fragment. On SUCCESS it looks up curRegion
 * in the returned data and delivers it with the default code and message. On ERROR it does the
 * same lookup and passes on the resource's code and message. Any other status does nothing, and
 * invoke forwards to handleResource so this object works as a (Resource<*>) -> Unit.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.tools.log.UCLogUtil

internal class CountryCodeByAreaCallback(
    private val curRegion: String?,
    private val owner: SelectCountryH5ContainerFragment,
) : Function1<Resource<*>, Unit> {

    fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                UCLogUtil.info(SelectCountryH5ContainerFragment.TAG, "invokeSuccess")
                owner.deliverResult(
                    owner.findCountryByArea(curRegion, resource.data as CountriesInfoResult?)
                )
            }

            // The error path still passes resource.data to findCountryByArea, which falls back to
            // getCountry() when that data is null.
            Status.ERROR -> {
                UCLogUtil.info(SelectCountryH5ContainerFragment.TAG, "invokeFail")
                owner.deliverResult(
                    owner.findCountryByArea(curRegion, resource.data as CountriesInfoResult?),
                    resource.code,
                    resource.message
                )
            }

            else -> Unit
        }
    }

    override fun invoke(resource: Resource<*>) {
        handleResource(resource)
    }
}
