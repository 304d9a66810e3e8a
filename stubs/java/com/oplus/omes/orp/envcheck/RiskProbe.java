// Stand-in for the OPlus risk-environment probe SDK (com.oplus.omes.orp.envcheck, no public artifact). It gathers no
// device-risk data: getEnvCheckInfo answers null ("no information"), which the verification flow sends as "".
package com.oplus.omes.orp.envcheck;

import android.content.Context;

public final class RiskProbe {
    private RiskProbe() {
    }

    public static String getEnvCheckInfo(Context context) {
        return null;
    }
}
