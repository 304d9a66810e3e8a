package com.heytap.store.platform.htrouter.facade.template;

import java.util.Map;

/** A generated table of a module's groups: group name to its group table. */
public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
