package com.heytap.store.platform.htrouter.facade.template;

import com.heytap.store.platform.htrouter.facade.models.RouteMeta;

import java.util.Map;

/** A generated table of one group's routes, keyed by path. */
public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
