// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android): the real one sends the order to Alipay's
// gateways on the internet when no Alipay app is installed. No payment happens here: every order answers
// unpaid (resultStatus 6001, cancelled), as Alipay does when the user leaves the cashier.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public String getVersion() {
        return "15.8.12";
    }
}
