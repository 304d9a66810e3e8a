/*
 * Gson model of an app version record with hand-written equality, hashing and text form. All three
 * cover every field, including the private downloadUrl and the unannotated isSkip.
 */
package com.ixlalor.store.global

import com.google.gson.annotations.SerializedName

public class VersionResponse {

    @SerializedName("adviseLevel")
    public var adviseLevel: Int? = null

    @SerializedName("appName")
    public var appName: String? = null

    @SerializedName("description")
    public var description: String? = null

    @SerializedName("mustUpdate")
    public var mustUpdate: Boolean? = null

    @SerializedName("packageName")
    public var packageName: String? = null

    @SerializedName("updateTime")
    public var updateTime: Long? = null

    @SerializedName("versionCode")
    public var versionCode: Int? = null

    @SerializedName("versionName")
    public var versionName: String? = null

    @SerializedName("appUrl")
    public var appUrl: String? = null

    /**
     * Private, and no accessor is shown, so it is read only inside this class.
     */
    @SerializedName("downloadUrl")
    private var downloadUrl: String? = null

    /**
     * Defaults to false; unlike the other fields it is not nullable and has no SerializedName.
     */
    public var isSkip: Boolean = false;

    /**
     * Two records are equal only when all eleven fields match, so flipping isSkip makes otherwise
     * identical records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionResponse) return false

        if (adviseLevel != other.adviseLevel) return false
        if (appName != other.appName) return false
        if (description != other.description) return false
        if (mustUpdate != other.mustUpdate) return false
        if (packageName != other.packageName) return false
        if (updateTime != other.updateTime) return false
        if (versionCode != other.versionCode) return false
        if (versionName != other.versionName) return false
        if (appUrl != other.appUrl) return false
        if (downloadUrl != other.downloadUrl) return false
        if (isSkip != other.isSkip) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, multiplying by 31 at each step; null
        // fields add 0, so equal records hash alike.
        var result = adviseLevel?.hashCode() ?: 0
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (mustUpdate?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (versionCode?.hashCode() ?: 0)
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + (appUrl?.hashCode() ?: 0)
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        // The JVM Boolean hash adds 1231 for true and 1237 for false.
        result = 31 * result + isSkip.hashCode()
        return result
    }

    /**
     * Prints every field in declaration order, downloadUrl included; null fields appear as the
     * text null.
     */
    override fun toString(): String {
        return "VersionResponse(" +
                "adviseLevel=$adviseLevel, " +
                "appName=$appName, " +
                "description=$description, " +
                "mustUpdate=$mustUpdate, " +
                "packageName=$packageName, " +
                "updateTime=$updateTime, " +
                "versionCode=$versionCode, " +
                "versionName=$versionName, " +
                "appUrl=$appUrl, " +
                "downloadUrl=$downloadUrl, " +
                "isSkip=$isSkip" +
                ")"
    }

}
