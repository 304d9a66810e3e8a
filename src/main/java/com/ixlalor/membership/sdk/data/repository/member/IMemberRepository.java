/*
 * Lists the member calls the rest of the SDK makes, each answering through a DataResult listener.
 * Unlike IMemberDataSource it has no default bodies, so an implementation must provide all seven
 * methods.
 */
package com.ixlalor.membership.sdk.data.repository.member;

import com.ixlalor.membership.sdk.data.DataResult;
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean;
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean;
import com.ixlalor.membership.sdk.data.bean.MemberInfoResult;

import java.util.List;

public interface IMemberRepository {
    void bindPhone(String phone, String serial, DataResult<Object> listener);

    /**
     * The string argument here is named phone, while IMemberDataSource.unBindPhone names its
     * single string serial.
     */
    void unBindPhone(String phone, DataResult<Object> listener);

    void updateFCMToken(String token, String serial, DataResult<Object> listener);

    void getDeviceBindResult(String region, String oneplusdi, DataResult<MemberBindResultBean> listener);

    void getMemberInfo(String memberId, DataResult<MemberInfoResult> listener);

    void getNotificationData(String device, String region, DataResult<List<EaCustomMessageBean>> listener);

    void reportNotificationGuide(String guide, String stage, String region, String oneplusdi, DataResult<Object> listener);
}
