/*
 * Implements the member data source with an empty body for every operation. Each call returns at
 * once without reading its arguments, and the DataResult callback it is given is never invoked.
 * Phone binding, TV binding, unbinding and lookup requests all behave the same way here.
 */
package com.ixlalor.membership.sdk.data.repository.member;

import com.ixlalor.membership.sdk.data.DataResult;
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean;
import com.ixlalor.membership.sdk.data.bean.MemberCardBean;
import com.ixlalor.membership.sdk.data.bean.MemberEnableBean;
import com.ixlalor.membership.sdk.data.bean.MemberTitleBean;
import com.ixlalor.membership.sdk.data.bean.TVBindBean;

/**
 * Holds no state, so instances are interchangeable and calls can come in any order.
 */
public class MemberLocalDataSource implements IMemberDataSource {

    @Override
    public void bindPhone(String phone, String code, DataResult<Object> result) {

    }

    @Override
    public void unbindPhone(String phone, String code, DataResult<Object> result) {

    }

    @Override
    public void getMemberEntranceEnable(DataResult<MemberEnableBean> result) {

    }

    @Override
    public void getMemberTitle(String memberId, DataResult<MemberTitleBean> result) {

    }

    @Override
    public void getBindInfoAtTV(String nvc, String channel, String siteId, DataResult<TVBindBean> callback) {

    }

    @Override
    public void getMemberCardAtTV(String memberId, String tvId, String siteId, DataResult<MemberCardBean> callback) {

    }

    @Override
    public void unbindTV(String memberId, String tvid, String siteId, DataResult<Object> callback) {

    }

    /**
     * The String parameter named success is ignored like the others, as the body is empty.
     */
    @Override
    public void bindTV(String success, String nvc, String channel, String userId, String memberId, DataResult<Object> callback) {

    }

    @Override
    public void getDeviceBindResult(String nvc, String userId, String memberId, DataResult<MemberBindResultBean> callback) {

    }


}
