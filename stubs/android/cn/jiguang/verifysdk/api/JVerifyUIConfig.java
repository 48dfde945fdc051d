/* Plain stand-in for JiGuang JVerification's JVerifyUIConfig (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

import android.view.View;

public class JVerifyUIConfig {
    /**
     * Setters ignore their arguments here, unlike the SDK, whose builder keeps them.
     */
    public static class Builder {
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setPrivacyState(boolean state) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
