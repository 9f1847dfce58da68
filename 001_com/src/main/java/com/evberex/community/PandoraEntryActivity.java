/*
 * Captures the URI that launched or re-launched this entry activity and keeps its text in a static
 * string that other classes read through getAppLinksParamsStr. onCreate and onNewIntent both run
 * the same parsing after the superclass step. The field holds the URI text of the latest intent
 * that carried data. A non-null intent without data resets it to empty, and a null intent leaves
 * it unchanged.
 */
package com.evberex.community;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import io.dcloud.PandoraEntry;

public class PandoraEntryActivity extends PandoraEntry {
    private static final String TAG = "AppLinksParam";
    // 静态变量：接收并存储App Links参数（供其他类获取）
    public static String appLinksParams = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收并解析App Links参数
        parseIntentParams(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 适配App已运行时的新Intent
        setIntent(intent);
        parseIntentParams(intent);
    }

    /**
     * 解析App Links参数
     */
    private void parseIntentParams(Intent intent) {
        if (intent == null) {
            Log.e(TAG, "Intent为空，无参数可解析");
            return;
        }

        Uri deepLinkUri = intent.getData();
        if (deepLinkUri == null) {
            appLinksParams = "";
            Log.w(TAG, "Intent无Data参数（非App Links唤起）");
            return;
        }
        Log.i(TAG, deepLinkUri.toString());

        try {
            appLinksParams = deepLinkUri.toString();
            Log.d(TAG, "解析App Links参数成功：" + appLinksParams);
        } catch (Exception e) {
            appLinksParams = "";
            Log.e(TAG, "解析参数异常：", e);
        }
    }

    /**
     * 静态方法：供其他类获取解析后的App Links参数
     */
    public static String getAppLinksParamsStr() {
        return appLinksParams;
    }
}
