// Stand-in for TalkingData analytics (com.tendcloud.tenddata.TCAgent, not served by any registry): keeps what it
// is handed in memory; sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {
    private static String appKey;
    private static String channel;
    private static boolean reportUncaughtExceptions;

    private TCAgent() {
    }

    public static void init(Context context, String appKey, String channel) {
        TCAgent.appKey = appKey;
        TCAgent.channel = channel;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isReportUncaughtExceptions() {
        return reportUncaughtExceptions;
    }
}
