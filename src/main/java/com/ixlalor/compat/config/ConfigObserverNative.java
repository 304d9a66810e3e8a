/*
 * Declares the callback interface through which a configuration update arrives as a JSONArray.
 */
package com.ixlalor.compat.config;

import org.json.JSONArray;

public class ConfigObserverNative {

    public interface ConfigUpdaterNative {
        void updateConfig(JSONArray jsonArray);
    }
}
