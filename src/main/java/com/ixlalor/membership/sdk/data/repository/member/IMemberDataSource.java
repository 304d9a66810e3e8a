/*
 * Every method has an empty default body, so an implementation overrides only the calls it serves.
 * Any other call returns at once and never invokes its listener, so a caller waiting on that
 * listener gets no answer at all: no success, no error and no timeout from here. Each answer type
 * is carried by the generic DataResult parameter.
 */
package com.ixlalor.membership.sdk.data.repository.member;

import com.ixlalor.membership.sdk.data.DataResult;
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean;
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean;
import com.ixlalor.membership.sdk.data.bean.MemberCardBean;
import com.ixlalor.membership.sdk.data.bean.MemberEnableBean;
import com.ixlalor.membership.sdk.data.bean.MemberInfoResult;
import com.ixlalor.membership.sdk.data.bean.MemberTitleBean;
import com.ixlalor.membership.sdk.data.bean.TVBindBean;

import java.util.List;

/**
 * A source of member data. The remote source answers the calls the member centre makes; the local
 * source only the TV/entrance ones. A call a source does not serve leaves the result unanswered.
 */
public interface IMemberDataSource {
    /**
     * An empty default means the listener is never called; it is not reported as an error either.
     */
    default void bindPhone(String phone, String serial, DataResult<Object> listener) {
    }

    /**
     * This differs from unbindPhone below in letter case and in its arguments (serial only,
     * against phone and code), so overriding one leaves the other as a no-op.
     */
    default void unBindPhone(String serial, DataResult<Object> listener) {
    }

    default void unbindPhone(String phone, String code, DataResult<Object> result) {
    }

    default void updateFCMToken(String token, String serial, DataResult<Object> listener) {
    }

    /**
     * MemberInfoResult.level is null for a non-member, so a served call can still answer with no
     * level.
     */
    default void getMemberInfo(String memberId, DataResult<MemberInfoResult> listener) {
    }

    default void getNotificationData(String device, String region, DataResult<List<EaCustomMessageBean>> listener) {
    }

    default void reportNotificationGuide(String guide, String stage, String region, String oneplusdi, DataResult<Object> listener) {
    }

    default void getMemberEntranceEnable(DataResult<MemberEnableBean> result) {
    }

    default void getMemberTitle(String memberId, DataResult<MemberTitleBean> result) {
    }

    default void getBindInfoAtTV(String nvc, String channel, String siteId, DataResult<TVBindBean> callback) {
    }

    default void getMemberCardAtTV(String memberId, String tvId, String siteId, DataResult<MemberCardBean> callback) {
    }

    default void unbindTV(String memberId, String tvid, String siteId, DataResult<Object> callback) {
    }

    default void bindTV(String success, String nvc, String channel, String userId, String memberId, DataResult<Object> callback) {
    }

    /**
     * This overload takes nvc, userId and memberId. The one below takes region and oneplusdi. Java
     * selects between them by argument count, so both must be overridden for both to answer.
     */
    default void getDeviceBindResult(String nvc, String userId, String memberId, DataResult<MemberBindResultBean> callback) {
    }

    default void getDeviceBindResult(String region, String oneplusdi, DataResult<MemberBindResultBean> listener) {
    }
}
