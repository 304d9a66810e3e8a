package com.heytap.omas.omkms.data;

import android.content.Context;

import com.heytap.omas.proto.Omkms3;

import java.util.ArrayList;
import java.util.List;

/** Use counts of one client's white-box key since they were last reported. */
public final class WbKeyTableInfo {

    private long useCount;
    private long lastUseTime;

    public void onUse(long time) {
        useCount++;
        lastUseTime = time;
    }

    /** The statistics to report, or null when the key was not used. */
    public List<Omkms3.KeyStats> getKeyStatus(Context context, ClientInfo clientInfo) {
        if (useCount == 0) {
            return null;
        }
        List<Omkms3.KeyStats> list = new ArrayList<>();
        list.add(Omkms3.KeyStats.newBuilder()
                .setAppName(new String(clientInfo.getAppName()))
                .setWbId(new String(clientInfo.getWbId()))
                .setWbKeyId(new String(clientInfo.getWbKeyId()))
                .setUseCount(useCount).setLastUseTime(lastUseTime).build());
        return list;
    }
}
