/*
 * A singleton facade that forwards every member request unchanged to one MemberRemoteDataSource,
 * so callers depend only on the IMemberRepository interface. The data source, and the MemberApi
 * that HttpManager creates for it, are built when the singleton is first created. Every method is
 * a one-line delegation with no caching, checks or error mapping of its own.
 */
package com.ixlalor.membership.sdk.data.repository.member;

import com.ixlalor.membership.sdk.data.DataResult;
import com.ixlalor.membership.sdk.data.api.MemberApi;
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean;
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean;
import com.ixlalor.membership.sdk.data.bean.MemberInfoResult;
import com.ixlalor.membership.sdk.https.HttpManager;

import java.util.List;

public class MemberRepository implements IMemberRepository {
    /**
     * Built once, together with the repository, so every caller shares this data source and its
     * MemberApi instance.
     */
    private IMemberDataSource remoteDataSource = new MemberRemoteDataSource(HttpManager.getInstance().create(MemberApi.class));

    private MemberRepository() {
    }

    public static MemberRepository getInstance() {
        return Singleton.INSTANCE;
    }

    @Override
    public void bindPhone(String phone, String serial, DataResult<Object> listener) {
        remoteDataSource.bindPhone(phone, serial, listener);
    }

    @Override
    public void unBindPhone(String phone, DataResult<Object> listener) {
        remoteDataSource.unBindPhone(phone, listener);
    }

    @Override
    public void updateFCMToken(String token, String serial, DataResult<Object> listener) {
        remoteDataSource.updateFCMToken(token, serial, listener);
    }

    @Override
    public void getDeviceBindResult(String region, String oneplusdi, DataResult<MemberBindResultBean> listener) {
        remoteDataSource.getDeviceBindResult(region, oneplusdi, listener);
    }

    @Override
    public void getMemberInfo(String memberId, DataResult<MemberInfoResult> listener) {
        remoteDataSource.getMemberInfo(memberId, listener);
    }

    @Override
    public void getNotificationData(String device, String region, DataResult<List<EaCustomMessageBean>> listener) {
        remoteDataSource.getNotificationData(device, region, listener);
    }

    @Override
    public void reportNotificationGuide(String guide, String stage, String region, String oneplusdi, DataResult<Object> listener) {
        remoteDataSource.reportNotificationGuide(guide, stage, region, oneplusdi, listener);
    }

    /**
     * Holder class: the first getInstance call builds the repository and, with it, the
     * HttpManager-created MemberApi.
     */
    private static final class Singleton {
        private static final MemberRepository INSTANCE = new MemberRepository();
    }
}
