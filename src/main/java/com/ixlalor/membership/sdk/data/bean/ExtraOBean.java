package com.ixlalor.membership.sdk.data.bean;

import java.util.List;

/** The "extra" object of a page request: a list of intents. */
public class ExtraOBean {
    public List<IntentBean> data;
}
