package com.platform.usercenter.sdk.verifysystembasic.data.request;

import com.platform.usercenter.network.header.UCDefaultBizHeader;

/** Business headers of the verification requests: the user-centre defaults. */
public class VerifySysHeader extends UCDefaultBizHeader {
}
