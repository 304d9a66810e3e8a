package com.platform.usercenter.account.api.provider;

import java.util.Map;

/** The account app's common business extension, reached by route "/CommonBusiness/CommonExtProvider": event upload. */
public interface ICommonExtProvider {
    void upload(Map map);
}
