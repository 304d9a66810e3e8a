package com.platform.usercenter.common.constants;

/**
 * Description:错误常量
 *
 */
public class AcCodeConstants {

    /**
     * 网络
     */
    public static class Network {


    }
}
