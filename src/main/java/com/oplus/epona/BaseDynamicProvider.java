/*
 * Base for dynamic providers whose name is the prefix given at construction, a dot, and the
 * service name a subclass supplies, so prefix "a" and service "b" give "a.b".
 */
package com.oplus.epona;

public abstract class BaseDynamicProvider implements DynamicProvider {
    private String namePrefix;

    protected BaseDynamicProvider(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public String getName() {
        return withPrefix(getServiceName());
    }

    private String withPrefix(String serviceName) {
        return this.namePrefix + "." + serviceName;
    }

    protected abstract String getServiceName();
}
