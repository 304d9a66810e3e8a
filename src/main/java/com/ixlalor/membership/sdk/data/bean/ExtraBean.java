package com.ixlalor.membership.sdk.data.bean;

/** One intent extra a page asks for: its type name ("String", "int", ...) and value as text. */
public class ExtraBean {
    public String type;
    public String extra;
}
