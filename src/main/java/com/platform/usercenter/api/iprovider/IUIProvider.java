package com.platform.usercenter.api.iprovider;

import androidx.fragment.app.Fragment;

/** The vip module's UI provider, reached by route "/vip/uiProvider": native frame fragments shown over a web page. */
public interface IUIProvider {
    boolean containFrameType(String frameType);

    Fragment getFrameFragment(String frameType);
}
