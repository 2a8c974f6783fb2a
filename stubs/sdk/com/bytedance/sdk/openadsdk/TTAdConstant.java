// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_LIGHT = 0;
    int TITLE_BAR_THEME_DARK = 1;

    int NETWORK_STATE_WIFI = 4;
    int NETWORK_STATE_4G = 5;

    int INTERACTION_TYPE_DOWNLOAD = 4;

    int VERTICAL = 1;
    int HORIZONTAL = 2;
}
