/*
 * Supplies the app's Api implementation over one shared Retrofit instance. getInstance builds the
 * manager on its first call. Construction then creates Retrofit with Gson conversion and a custom
 * OkHttp client, and apiService is generated from it. Each outgoing request passes through an
 * interceptor that adds app, user and device headers read at send time.
 */
package com.bellelin.arch.http

import com.bellelin.arch.Api
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.getAppPackageName
import com.bellelin.arch.utils.getChannel
import com.bellelin.arch.utils.getDeviceBrand
import com.bellelin.arch.utils.getDeviceModel
import com.bellelin.arch.utils.getDeviceOS
import com.bellelin.arch.utils.getDeviceOSVersion
import com.bellelin.arch.utils.getPackageVersion
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Lazily built singleton holding the app's one Retrofit client; its base URL is fixed at
 * construction from Api.BASE_URL.
 */
class RetrofitManager private constructor(baseUrl: String) {
    //单例模式里定义了一个私有的静态成员mRetrofitManager，这个成员没有直接对它初始化，
    // 这里体现出了单例当中的一种写法：懒汉模式，即当这个成员需要被调用的时候才去初始化。
    companion object {
        private var mRetrofitManager: RetrofitManager? = null

        @JvmStatic
        fun getInstance(): RetrofitManager? {
            if (mRetrofitManager == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a manager. The lock is a process-wide class object.
                synchronized(Any::class.java) {
                    if (mRetrofitManager == null) {
                        mRetrofitManager = RetrofitManager(Api.BASE_URL)
                    }
                }
            }
            return mRetrofitManager
        }

    }

    private val TAG = "RetrofitManager->"

    private val mRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(buildOkhttpClient())
        .build()

    /**
     * Property initializers run in declaration order, so this must stay below mRetrofit, or create
     * would be called on an uninitialized field.
     */
    val apiService: Api = mRetrofit.create(Api::class.java)

    private fun buildOkhttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BODY level would log full request and response bodies, but the interceptor is not added
        // to the client below, so nothing is logged.
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        // Connection setup may take up to 15 seconds and each read up to 20, while the write
        // timeout keeps OkHttp's default.
        return OkHttpClient.Builder()
            // 超时时间 设置为15秒
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                // User values come from SPUtils on every call, so a login or logout changes later
                // requests without rebuilding the client. With no stored user, the userId header
                // becomes the text "null" and the token is empty.
                override fun intercept(chain: Interceptor.Chain): Response {
                    //添加自己需要添加的请求头
                    val request: Request = chain.request()
                        .newBuilder()
                        .addHeader("packageName", this@RetrofitManager.getAppPackageName())
                        .addHeader("packageVersion", this@RetrofitManager.getPackageVersion(BaseApp.mContext) ?: "")
                        .addHeader("channel", this@RetrofitManager.getChannel(BaseApp.mContext) ?: "")
                        .addHeader("userId",  SPUtils.user?.userId.toString())
                        .addHeader("token", SPUtils.user?.token ?: "")
                        .addHeader("deviceType", this@RetrofitManager.getDeviceBrand())
                        .addHeader("phoneModel", this@RetrofitManager.getDeviceModel())
                        .addHeader("phoneOs", this@RetrofitManager.getDeviceOS())
                        .addHeader("phoneOsVersion", this@RetrofitManager.getDeviceOSVersion())
                        .build()
                    return chain.proceed(request)
                }
            })
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

}
