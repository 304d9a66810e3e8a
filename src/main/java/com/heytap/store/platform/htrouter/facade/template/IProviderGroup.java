package com.heytap.store.platform.htrouter.facade.template;

import com.heytap.store.platform.htrouter.facade.models.RouteMeta;

import java.util.Map;

/** A generated table of a module's providers, keyed by the provider interface's class name. */
public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
