package com.ixlalor.membership.sdk.data.bean;

/** Answer of a member-SDK call the app never makes (the local data source leaves it unanswered). */
public class MemberCardBean {
}
