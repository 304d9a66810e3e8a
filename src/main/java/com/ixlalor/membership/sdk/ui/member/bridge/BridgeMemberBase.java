/*
 * Empty abstract class with no members; subclasses gain only the type.
 */
package com.ixlalor.membership.sdk.ui.member.bridge;

public abstract class BridgeMemberBase {
}
