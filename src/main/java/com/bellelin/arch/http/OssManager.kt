package com.bellelin.arch.http

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.bellelin.arch.Api
import com.bellelin.arch.BaseApp

/**
 * The object-storage client the recognition uploads go through. Its endpoint is the app's server
 * (Api.BASE_URL), addressed path-style: PUT <BASE_URL>dubbing-recognition/<objectKey>.
 */
class OssManager private constructor() {
    companion object {
        /** Fixed test credentials; the local server does not check them. */
        private const val ACCESS_KEY_ID = "LOCAL_TEST_ACCESS_KEY_ID"
        private const val ACCESS_KEY_SECRET = "LOCAL_TEST_ACCESS_KEY_SECRET"

        /**
         * Never null in practice: the lazy block always builds an instance.
         */
        val instance: OssManager? by lazy { OssManager() }
    }

    /**
     * Built on first use of instance. It reads BaseApp.mContext, so it works only after the
     * application's onCreate. The endpoint loses its trailing slash.
     */
    val oss: OSS = OSSClient(
        BaseApp.mContext,
        Api.BASE_URL.trimEnd('/'),
        OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET),
        ClientConfiguration().apply {
            // Keep the server's path prefix and put the bucket in the path, not in the host name.
            isCustomPathPrefixEnable = true
            isPathStyleAccessEnable = true
        }
    )
}
