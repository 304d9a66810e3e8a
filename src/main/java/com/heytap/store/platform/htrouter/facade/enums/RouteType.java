/*
 * Lists the kinds of route target, each paired with a numeric id and a class name string; HTRouter
 * treats only PROVIDER specially.
 */
package com.heytap.store.platform.htrouter.facade.enums;

/** Kinds of route destination. */
public enum RouteType {
    ACTIVITY(0, "android.app.Activity"),
    SERVICE(1, "android.app.Service"),
    PROVIDER(2, "com.heytap.store.platform.htrouter.facade.template.IProvider"),
    /**
     * Several kinds share id -1, so the id alone does not identify a kind; BOARDCAST and METHOD
     * have an empty class name.
     */
    CONTENT_PROVIDER(-1, "android.app.ContentProvider"),
    BOARDCAST(-1, ""),
    METHOD(-1, ""),
    FRAGMENT(-1, "android.app.Fragment"),
    UNKNOWN(-1, "Unknown route type");

    private final int id;
    private final String className;

    RouteType(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }
}
