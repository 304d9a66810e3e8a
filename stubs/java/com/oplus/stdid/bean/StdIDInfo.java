// Stand-in for the vendor's StdID SDK result (com.oplus.stdid; not on Maven Central).
package com.oplus.stdid.bean;

public class StdIDInfo {
    /** flag: DUID */
    public static final int g = 1;
    /** flag: GUID */
    public static final int i = 4;

    private final String duid;
    private final String guid;

    public StdIDInfo(String duid, String guid) {
        this.duid = duid;
        this.guid = guid;
    }

    /** DUID */
    public String a() {
        return duid;
    }

    /** GUID */
    public String b() {
        return guid;
    }
}
