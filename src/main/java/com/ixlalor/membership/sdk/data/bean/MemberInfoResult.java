package com.ixlalor.membership.sdk.data.bean;

/** rcc/member/get: the member's level (null when not a member). */
public class MemberInfoResult {
    public Integer level;
}
