/*
 * Carries the parameters of one verification request. Every field except MS is private and has
 * only a getter, and values come from Builder or are restored from a Parcel. Builder fills a
 * private working instance and create returns a copy of it, so later setter calls on the same
 * builder do not change configs already made. The public MS field mirrors bizs and is set again on
 * each create and each unparcel.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a verification is for: the business and operation, the account tokens, the business keys
 * (bizk/bizs, read back as mk/MS) and the region. Built with {@link Builder}; passed in intents.
 */
public class VerifyBusinessParamConfig implements Parcelable {
    private String businessId;
    private String operateType;
    private String requestCode;
    private String userToken;
    private String processToken;
    private String appId;
    private String bizk;
    private String bizs;
    /** bizs under the name the Kotlin callers read (paramConfig.MS). */
    public String MS;
    private String ssoId;
    private String deviceId;
    private String curBrand;
    private String curRegion;
    private boolean open;
    private boolean exp;

    private VerifyBusinessParamConfig() {
    }

    public String getBusinessId() { return businessId; }
    public String getOperateType() { return operateType; }
    public String getRequestCode() { return requestCode; }
    public String getUserToken() { return userToken; }
    public String getProcessToken() { return processToken; }
    public String getAppId() { return appId; }
    /**
     * getMk and getMS return bizk and bizs. The getter names differ from the field and builder
     * names, so search by field when tracing a value.
     */
    public String getMk() { return bizk; }
    public String getMS() { return bizs; }
    public String getSsoId() { return ssoId; }
    public String getDeviceId() { return deviceId; }
    public String getCurBrand() { return curBrand; }
    public String getCurRegion() { return curRegion; }
    public boolean isOpen() { return open; }
    public boolean isExp() { return exp; }

    /**
     * Starts a builder preloaded with this config's values, so one field can be changed without
     * touching the original, for example config.newBuilder().curRegion(r).create().
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        /**
         * The builder's working copy. It is never returned directly.
         */
        private final VerifyBusinessParamConfig c = new VerifyBusinessParamConfig();

        public Builder() {
        }

        /**
         * Copies every field except MS. A null source leaves all fields at their defaults: null
         * strings and false flags.
         */
        public Builder(VerifyBusinessParamConfig from) {
            if (from != null) {
                c.businessId = from.businessId;
                c.operateType = from.operateType;
                c.requestCode = from.requestCode;
                c.userToken = from.userToken;
                c.processToken = from.processToken;
                c.appId = from.appId;
                c.bizk = from.bizk;
                c.bizs = from.bizs;
                c.ssoId = from.ssoId;
                c.deviceId = from.deviceId;
                c.curBrand = from.curBrand;
                c.curRegion = from.curRegion;
                c.open = from.open;
                c.exp = from.exp;
            }
        }

        public Builder businessId(String v) { c.businessId = v; return this; }
        public Builder operateType(String v) { c.operateType = v; return this; }
        public Builder requestCode(String v) { c.requestCode = v; return this; }
        /**
         * Replaces any earlier token. Despite the name, it does not accumulate values.
         */
        public Builder addUserToken(String v) { c.userToken = v; return this; }
        public Builder processToken(String v) { c.processToken = v; return this; }
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder bizk(String v) { c.bizk = v; return this; }
        public Builder bizs(String v) { c.bizs = v; return this; }
        public Builder ssoId(String v) { c.ssoId = v; return this; }
        public Builder deviceId(String v) { c.deviceId = v; return this; }
        public Builder curBrand(String v) { c.curBrand = v; return this; }
        public Builder curRegion(String v) { c.curRegion = v; return this; }
        public Builder isOpen(boolean v) { c.open = v; return this; }
        public Builder isExp(boolean v) { c.exp = v; return this; }

        public VerifyBusinessParamConfig create() {
            // Passing c through the copy constructor makes a fresh instance, so the returned
            // config and the builder's working copy never share state. MS is then set from the
            // copied bizs.
            VerifyBusinessParamConfig made = new Builder(c).c;
            made.MS = made.bizs;
            return made;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: twelve strings, then open and
     * exp as ints. MS is rebuilt from bizs because MS itself is not parcelled.
     */
    protected VerifyBusinessParamConfig(Parcel in) {
        businessId = in.readString();
        operateType = in.readString();
        requestCode = in.readString();
        userToken = in.readString();
        processToken = in.readString();
        appId = in.readString();
        bizk = in.readString();
        bizs = in.readString();
        MS = bizs;
        ssoId = in.readString();
        deviceId = in.readString();
        curBrand = in.readString();
        curRegion = in.readString();
        open = in.readInt() != 0;
        exp = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessId);
        dest.writeString(operateType);
        dest.writeString(requestCode);
        dest.writeString(userToken);
        dest.writeString(processToken);
        dest.writeString(appId);
        dest.writeString(bizk);
        dest.writeString(bizs);
        dest.writeString(ssoId);
        dest.writeString(deviceId);
        dest.writeString(curBrand);
        dest.writeString(curRegion);
        dest.writeInt(open ? 1 : 0);
        dest.writeInt(exp ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyBusinessParamConfig> CREATOR = new Creator<VerifyBusinessParamConfig>() {
        @Override
        public VerifyBusinessParamConfig createFromParcel(Parcel in) {
            return new VerifyBusinessParamConfig(in);
        }

        @Override
        public VerifyBusinessParamConfig[] newArray(int size) {
            return new VerifyBusinessParamConfig[size];
        }
    };
}
