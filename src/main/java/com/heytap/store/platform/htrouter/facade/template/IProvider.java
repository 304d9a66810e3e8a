package com.heytap.store.platform.htrouter.facade.template;

import android.content.Context;

/** A service reached through the router; init runs once, when it is first looked up. */
public interface IProvider {
    void init(Context context);
}
