// Stand-in for com.coui.appcompat.darkmode.COUIDarkModeUtil (COUI UI library, renamed com.garberex; no public artifact):
// whether the context is in night mode.
package com.garberex.appcompat.darkmode;

import android.content.Context;
import android.content.res.Configuration;

public class COUIDarkModeUtil {

    private COUIDarkModeUtil() {
    }

    /** True when the configuration's UI mode is night. */
    public static boolean a(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
