/*
 * Holds one intent that a page describes, as plain public fields plus url, flag, categories and
 * typed extras read through getters. The flag starts at -1, not 0, so an unset flag differs from a
 * flag set to zero.
 */
package com.ixlalor.membership.sdk.data.bean;

import java.util.List;
import java.util.Map;

/** The intent a page asks to start or look up. */
public class IntentBean {
    public String packageName;
    public String className;
    public String action;
    public String data;
    public String type;
    private String url;
    private int flag = -1;
    private List<String> category;
    private Map<String, ExtraBean> extras;

    public String getUrl() {
        return url;
    }

    public int getFlag() {
        return flag;
    }

    public List<String> getCategory() {
        return category;
    }

    public Map<String, ExtraBean> getExtras() {
        return extras;
    }
}
