/*
 * Holds one route entry. The generated tables create it through build and put it in maps keyed by
 * path or by interface name, and HTRouter reads its type to choose between creating a provider and
 * returning the destination class. No field is reassigned after construction, because there are no
 * setters.
 */
package com.heytap.store.platform.htrouter.facade.models;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;

import java.util.Map;

/** One route: its type, destination class, path and group, as the generated tables build it. */
public class RouteMeta {
    private RouteType type;
    private Class<?> destination;
    private String path;
    private String group;
    /**
     * Maps parameter names to type codes and is stored as given, without copying; it is null when
     * the entry is built through the six-argument build.
     */
    private Map<String, Integer> paramsType;
    /**
     * The -1 default matches Route.priority's default.
     */
    private int priority = -1;
    private int extra;

    /**
     * Leaves every reference null, priority -1 and extra 0.
     */
    public RouteMeta() {
    }

    public RouteMeta(RouteType type, Class<?> destination, String path, String group,
                     Map<String, Integer> paramsType, int priority, int extra) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.group = group;
        this.paramsType = paramsType;
        this.priority = priority;
        this.extra = extra;
    }

    /**
     * Shorthand for routes that have no parameter map.
     */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  int priority, int extra) {
        return new RouteMeta(type, destination, path, group, null, priority, extra);
    }

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        return new RouteMeta(type, destination, path, group, paramsType, priority, extra);
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public Map<String, Integer> getParamsType() {
        return paramsType;
    }

    public int getPriority() {
        return priority;
    }

    public int getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Omits paramsType, priority and extra.
        return "RouteMeta{type=" + type + ", destination=" + destination + ", path='" + path + "', group='" + group + "'}";
    }
}
