/*
 * Keeps a per-instance set of WhitePkgBean entries and a nested holder class whose static field
 * creates one instance when the holder is first loaded.
 */
package com.platform.usercenter.bizuws.utils;

import com.platform.usercenter.tools.datastructure.Sets;

import java.util.Set;

public class BizUwsJSSecurityChecker {

    private Set<BizUwsJSSecurityChecker.WhitePkgBean> whitePkgSet = Sets.newSet();

    class WhitePkgBean {

    }

    private static class LazyHolder {
        static final BizUwsJSSecurityChecker instance = new BizUwsJSSecurityChecker();
    }

}
