package com.heytap.omas.base.storage;

import android.content.Context;

import com.heytap.omas.base.util.TimeUtil;
import com.heytap.omas.omkms.data.ClientInfo;
import com.heytap.omas.omkms.data.WbKeyTableInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, per client, the uses of its white-box key for the next service-ticket request, which
 * reports them; a successful ticket starts the count again.
 */
public class SessionCacheManager {

    private static final SessionCacheManager INSTANCE = new SessionCacheManager();

    private final Map<String, WbKeyTableInfo> keyTables = new HashMap<>();

    protected SessionCacheManager() {
    }

    public static SessionCacheManager getInstance() {
        return INSTANCE;
    }

    private static String keyOf(ClientInfo clientInfo) {
        return new String(clientInfo.getAppName()) + "/" + new String(clientInfo.getWbId()) + "/"
                + new String(clientInfo.getWbKeyId());
    }

    private synchronized void onWbUse(ClientInfo clientInfo) {
        WbKeyTableInfo info = keyTables.get(keyOf(clientInfo));
        if (info == null) {
            info = new WbKeyTableInfo();
            keyTables.put(keyOf(clientInfo), info);
        }
        info.onUse(TimeUtil.currentTime());
    }

    public void onWbEncrypt(Context context, ClientInfo clientInfo) {
        onWbUse(clientInfo);
    }

    public void onWbDecrypt(Context context, ClientInfo clientInfo) {
        onWbUse(clientInfo);
    }

    /** null when the key was not used since the last report. */
    public synchronized WbKeyTableInfo getWbKeyTableInfo(Context context, ClientInfo clientInfo) {
        return keyTables.get(keyOf(clientInfo));
    }

    public synchronized void updateKeyTable(Context context, ClientInfo clientInfo) {
        keyTables.remove(keyOf(clientInfo));
    }
}
