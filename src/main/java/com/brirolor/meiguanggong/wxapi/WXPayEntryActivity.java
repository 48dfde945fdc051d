/*
 * Receives a payment result through the WeChat SDK and passes it to a static listener, then closes
 * itself. onCreate and onNewIntent give the intent to handleIntent, which calls back onResp.
 * onResp maps the error code and response type to success, cancel or error. The listener is static
 * and is cleared in onDestroy, so a caller must set it before this activity opens, and it receives
 * at most the result that comes before that.
 */
package com.brirolor.meiguanggong.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.un.utils_.XLogUtils;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public interface WxPayListener {
        void success();

        void cancel();

        void error();
    }

    /**
     * Static so the code that starts the payment can register it before this activity exists.
     */
    public static WxPayListener payListener;

    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLogUtils.d("======WXPayEntryActivity start=======");

        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onDestroy() {
        payListener = null;
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        final int code = baseResp.errCode;

        // With no listener the result is neither logged nor reported, and the activity closes
        // anyway.
        if (payListener == null) {
            this.finish();
            return;
        }
        XLogUtils.d("wx result ===> code = " + baseResp.errCode + ";errStr = " + baseResp.errStr + ";type = " + baseResp.getType());
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a payment-type response counts as success or cancel; the same codes on any
                // other response type are reported as error.
                if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    payListener.error();
                } else {
                    payListener.success();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    payListener.error();
                } else {
                    payListener.cancel();
                }
                break;
            // Auth denied, common errors and any unlisted code all go to error.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_COMM:
            default:
                payListener.error();
                break;
        }
        this.finish();
    }

}
