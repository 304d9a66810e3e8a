/*
 * An immutable request: a component name, an action name and an argument bundle, made through
 * Builder. build() passes the builder's own bundle to the request.
 */
package com.oplus.epona;

import android.os.Bundle;

/** A call to the action of a component (provider), with its arguments in a bundle. */
public class Request {

    private final String componentName;
    private final String actionName;
    /**
     * This is the builder's bundle object, not a copy.
     */
    private final Bundle bundle;

    private Request(Builder builder) {
        this.componentName = builder.componentName;
        this.actionName = builder.actionName;
        this.bundle = builder.bundle;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public String toString() {
        return "Request{component=" + componentName + ", action=" + actionName + "}";
    }

    public static class Builder {
        private String componentName;
        private String actionName;
        /**
         * Shared by every Request this builder builds, so a withBundle call after build() also
         * changes the bundle of requests already built.
         */
        private final Bundle bundle = new Bundle();

        public Builder setComponentName(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder withBundle(Bundle extras) {
            if (extras != null) {
                // putAll copies the entries of extras, and a later call overwrites keys that were
                // already set.
                bundle.putAll(extras);
            }
            return this;
        }

        /**
         * Names left unset stay null, since build() checks nothing.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
