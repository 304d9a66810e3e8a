package com.platform.usercenter.sdk.verifysystembasic.data;

/**
 * A progress dialog to show or hide: its text (string resource), whether it can be cancelled, and
 * its type ("show_check_type" for the environment check, "show_loading_type" for a spinner).
 */
public class VerifySysProgressBean {
    private final int textResId;
    private final boolean cancelable;
    private final boolean show;
    private final String type;

    public VerifySysProgressBean(int textResId, boolean cancelable, boolean show, String type) {
        this.textResId = textResId;
        this.cancelable = cancelable;
        this.show = show;
        this.type = type;
    }

    public static VerifySysProgressBean create(int textResId, boolean cancelable, boolean show, String type) {
        return new VerifySysProgressBean(textResId, cancelable, show, type);
    }

    public int getTextResId() { return textResId; }
    public int getTipResId() { return textResId; }
    public int getMessage() { return textResId; }
    public boolean getCancelable() { return cancelable; }
    public boolean getExtra() { return cancelable; }
    public boolean getShow() { return show; }
    public boolean isShow() { return show; }
    public String getType() { return type; }
}
