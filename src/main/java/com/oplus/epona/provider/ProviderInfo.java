/*
 * Holds a provider's component name and its list of actions.
 */
package com.oplus.epona.provider;

/** The component name of a registered provider and the actions it answers. */
public class ProviderInfo {

    private final String componentName;
    private final java.util.List<String> actions;

    public ProviderInfo(String componentName, java.util.List<String> actions) {
        this.componentName = componentName;
        // The list is kept as given, not copied, so changes the caller makes to it show through
        // getActions.
        this.actions = actions;
    }

    public String getComponentName() {
        return componentName;
    }

    public java.util.List<String> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return "ProviderInfo{component=" + componentName + ", actions=" + actions + "}";
    }
}
