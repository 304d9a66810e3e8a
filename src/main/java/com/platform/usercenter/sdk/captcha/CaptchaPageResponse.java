/*
 * Turns the captcha endpoint's JSON into the page HTML and an optional dialog size, and lets both
 * travel in a Parcel so they can ride in Intent extras and fragment arguments. fromJson fills the
 * outer fields through UCUtils, then passes the text of the dialogSize value to
 * DialogSize.fromJson for a second parse. Sizes stay in dp here, and the hosting screens convert
 * them to pixels.
 */
package com.platform.usercenter.sdk.captcha;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Captcha接口的响应数据对象，内容目前是一个html加载成的验证页面，也包含页面的尺寸
 */
public class CaptchaPageResponse implements Parcelable {

    //验证码的页面
    public String html;
    public DialogSize dialogSize;

    /**
     * Returns null only for null or empty input; a missing html key gives an empty string, and
     * dialogSize stays null when its value is missing or empty.
     */
    public static CaptchaPageResponse fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        CaptchaPageResponse entity = null;
        // The entity exists before parsing starts, so a JSONException from bad text or from
        // DialogSize.fromJson is logged and the partly filled object is returned rather than null;
        // e.g. input "abc" yields an entity whose html and dialogSize are both null.
        try {
            entity = new CaptchaPageResponse();
            JSONObject object = new JSONObject(json);
            entity.html = UCUtils.optString(object, "html");
            // getString turns a nested object into its JSON text, so this works whether the server
            // sends an object or a quoted JSON string.
            String dialogSizeStr = UCUtils.optString(object, "dialogSize");
            if (!TextUtils.isEmpty(dialogSizeStr)) {
                entity.dialogSize = DialogSize.fromJson(dialogSizeStr);
            }
        } catch (JSONException e) {
            Log.e("CaptchaPageResponse", e.getMessage());
        }
        return entity;
    }

    @Override
    public String toString() {
        return "CaptchaPageResponse{" +
                "html='" + html + '\'' +
                ", dialogSize=" + dialogSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below: html first, then dialogSize.
        dest.writeString(this.html);
        dest.writeParcelable(this.dialogSize, flags);
    }

    public CaptchaPageResponse() {
    }

    protected CaptchaPageResponse(Parcel in) {
        this.html = in.readString();
        this.dialogSize = in.readParcelable(DialogSize.class.getClassLoader());
    }

    public static final Creator<CaptchaPageResponse> CREATOR = new Creator<CaptchaPageResponse>() {
        @Override
        public CaptchaPageResponse createFromParcel(Parcel source) {
            return new CaptchaPageResponse(source);
        }

        @Override
        public CaptchaPageResponse[] newArray(int size) {
            return new CaptchaPageResponse[size];
        }
    };

    //验证码的页面尺寸，单位是dp
    public static class DialogSize implements Parcelable {

        //dialog的高度，页面的属性是dialogHeight
        public int height;
        //dialog的宽度，页面的属性是dialogWidth
        public int width;

        /**
         * Throws JSONException for text that is not a JSON object, leaving the caller to catch it;
         * absent or JSON-null dialogHeight or dialogWidth become 0, which the dialog screens
         * replace with defaults.
         */
        public static DialogSize fromJson(String json) throws JSONException {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            DialogSize dialogSize = new DialogSize();
            JSONObject object = new JSONObject(json);
            dialogSize.height = UCUtils.optInt(object, "dialogHeight");
            dialogSize.width = UCUtils.optInt(object, "dialogWidth");
            return dialogSize;
        }

        @Override
        public String toString() {
            return "DialogSize{" +
                    "dialogHeight=" + height +
                    ", dialogWidth=" + width +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Height then width, in the same order the Parcel constructor reads them.
            dest.writeInt(this.height);
            dest.writeInt(this.width);
        }

        public DialogSize() {
        }

        protected DialogSize(Parcel in) {
            this.height = in.readInt();
            this.width = in.readInt();
        }

        public static final Creator<DialogSize> CREATOR = new Creator<DialogSize>() {
            @Override
            public DialogSize createFromParcel(Parcel source) {
                return new DialogSize(source);
            }

            @Override
            public DialogSize[] newArray(int size) {
                return new DialogSize[size];
            }
        };
    }

}
