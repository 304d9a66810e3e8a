package com.platform.usercenter.bizuws.utils;

/**
 * @Description 网络工具
 */
public class BizUwsNetUtils {

}
