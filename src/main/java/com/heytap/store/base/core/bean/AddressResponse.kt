/*
 * A delivery address that Gson fills from JSON keys named in the SerializedName tags, and that can
 * be passed as a Parcelable. Every field defaults to null except postCode, which is empty text,
 * and isDefault, which is false.
 */
package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A delivery address of the signed-in user. */
@Parcelize
data class AddressResponse(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("provinceName") var provinceName: String? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("areaName") var areaName: String? = null,
    @SerializedName("streetName") var streetName: String? = null,
    @SerializedName("detail") var detail: String? = null,
    @SerializedName("postCode") var postCode: String = "",
    @SerializedName("isDefault") var isDefault: Boolean = false,
) : Parcelable {
    /**
     * Reads the same value as isDefault.
     */
    val isDefaultAddress: Boolean get() = isDefault
}
