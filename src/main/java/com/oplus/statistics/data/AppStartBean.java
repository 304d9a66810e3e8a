/*
 * Records an app start event of type 1000 that carries one login time string. The value is kept in
 * a field for getLoginTime and also put into the inherited store under "loginTime".
 */
package com.oplus.statistics.data;

import android.content.Context;

public class AppStartBean extends TrackEvent {
    private String loginTime;

    @Override
    public int getType() {
        return 1000;
    }

    public AppStartBean(Context context, String loginTime) {
        super(context);
        this.loginTime = loginTime;
        putString("loginTime", loginTime);
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    @Override // com.oplus.statistics.data.TrackEvent
    public String toString() {
        return "loginTime is :" + getLoginTime() + "\n";
    }
}
