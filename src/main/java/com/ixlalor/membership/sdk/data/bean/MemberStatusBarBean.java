package com.ixlalor.membership.sdk.data.bean;

/** A page's request for the bar style: light icons or not, and the colour ("#rrggbb"). */
public class MemberStatusBarBean {
    public boolean isLight;
    public String color;
}
