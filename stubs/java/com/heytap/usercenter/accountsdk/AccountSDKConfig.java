// Stand-in for the HeyTap account SDK configuration (no public artifact).
package com.heytap.usercenter.accountsdk;

import android.content.Context;

public final class AccountSDKConfig {
    public enum ENV { ENV_OP_RELEASE, ENV_OP_TEST_1 }

    public final Context context;
    public final ENV env;

    private AccountSDKConfig(Builder b) {
        this.context = b.context;
        this.env = b.env;
    }

    public static final class Builder {
        private Context context;
        private ENV env = ENV.ENV_OP_RELEASE;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder env(ENV env) {
            this.env = env;
            return this;
        }

        public AccountSDKConfig create() {
            return new AccountSDKConfig(this);
        }
    }
}
