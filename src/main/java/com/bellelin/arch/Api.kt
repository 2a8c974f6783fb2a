/*
 * Retrofit service for the app's server: each suspend function maps to one path relative to
 * BASE_URL, sending query parameters for GET calls and form fields for POST calls. Nearly every
 * call returns the server's ApiResponse envelope, with paged lists nested inside an
 * ApiPagerResponse. getRecognitionJson alone fetches an absolute URL and parses the body straight
 * into its bean. BASE_URL is read once, when the companion object is first used.
 */
package com.bellelin.arch

import com.bellelin.arch.data.UserBean
import com.bellelin.arch.model.TestBean
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.CategoryBean
import com.bellelin.arch.model.bean.CategoryListBean
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.MoreVideoData
import com.bellelin.arch.model.bean.OrderData
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RecognitionJsonBean
import com.bellelin.arch.model.bean.RecommendApkBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.model.bean.VideoBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.Properties

interface Api {
    companion object {
        /**
         * Read from api.properties (key base_url) on the classpath; it must end with "/".
         */
        val BASE_URL: String = Properties().run {
            // The leading slash makes the path absolute from the classpath root. If the file is
            // missing, the stream is null and the !! throws, so the first access to BASE_URL
            // fails; use closes the stream once load has read it.
            Api::class.java.getResourceAsStream("/com/bellelin/arch/api.properties")!!.use { load(it) }
            getProperty("base_url")
        }
    }

    @GET("user/info")
    suspend fun getUserInfo(): ApiResponse<UserBean>

    /**
     * Form-encoded POST: code and sign go in the request body, not the query.
     */
    @FormUrlEncoded
    @POST("user/login/wechat")
    suspend fun loginWithWeChat(@Field("code") code: String, @Field("sign") sign: String): ApiResponse<UserBean>

    /**
     * page is an Int query value; the result is wrapped twice, the envelope around the page.
     */
    @GET("material/videos")
    suspend fun getMaterialVideos(@Query("categoryId") categoryId: Int, @Query("page") page: Int): ApiResponse<ApiPagerResponse<VideoBean>>

    /**
     * Both listings share this route and differ only in the courseType value sent.
     */
    @GET("material/courses")
    suspend fun getMaterialOrCollegeCourses(
        @Query("categoryId") categoryId: Int,
        @Query("courseType") courseType: Int,
        @Query("page") page: Int
    ): ApiResponse<ApiPagerResponse<MaterialCollegeCourseBean>>

    @GET("goods/detail")
    suspend fun getGoodsDetail(@Query("courseId") courseId: Int): ApiResponse<MaterialCollegeCourseBean>

    @GET("material/unify")
    suspend fun getUnifyMaterial(@Query("link") link: String): ApiResponse<VideoAnalysisBean>

    /**
     * Here page is sent as text, unlike the Int page of the other list calls.
     */
    @GET("material/more")
    suspend fun getMoreVideos(@Query("url") url: String, @Query("page") page: String): ApiResponse<MoreVideoData>

    @GET("material/single")
    suspend fun getSingleVideo(@Query("url") url: String): ApiResponse<MoreVideoData>

    @GET("vip/packages")
    suspend fun getVipPackage(@Query("type") type: Int): ApiResponse<MemberPackageData>

    /**
     * courseId defaults to null, and Retrofit leaves a null field out of the form body, so a call
     * without a course sends goodsId alone.
     */
    @FormUrlEncoded
    @POST("pay/wechat")
    suspend fun wechatPay(@Field("goodsId") goodsId: String, @Field("courseId") courseId: String? = null): ApiResponse<PaymentData>

    @FormUrlEncoded
    @POST("pay/alipay")
    suspend fun aliPay(@Field("goodsId") goodsId: String, @Field("courseId") courseId: String? = null): ApiResponse<AlipayBean>

    /**
     * Unlike the two paid routes, courseId is required here, and the data part of the answer is
     * untyped.
     */
    @FormUrlEncoded
    @POST("pay/free")
    suspend fun freePay(@Field("goodsId") goodsId: String, @Field("courseId") courseId: String): ApiResponse<Any?>

    @GET("user/orders")
    suspend fun getUserOrder(@Query("type") type: Int): ApiResponse<ArrayList<OrderData>>

    @GET("user/vipPurchases")
    suspend fun getUserVipPurchaseInfo(@Query("userId") userId: String): ApiResponse<ArrayList<PurchaseInfo>>

    @FormUrlEncoded
    @POST("recognition/submit")
    suspend fun submitRecognitionTask(
        @Field("url") url: String,
        @Field("media") media: String,
        @Field("taskType") taskType: String
    ): ApiResponse<DubbingTaskBean>

    @GET("recognition/query")
    suspend fun queryRecognitionTask(@Query("taskId") taskId: String): ApiResponse<RecognitionBean>

    /**
     * No relative path: the argument is the whole address, and the body maps directly to
     * RecognitionJsonBean without an ApiResponse envelope.
     */
    @GET
    suspend fun getRecognitionJson(@Url url: String): RecognitionJsonBean

    @GET("apk/recommend")
    suspend fun getRecommendApkList(): ApiResponse<List<RecommendApkBean>>

    @GET("material/category")
    suspend fun getMaterialCategory(): ApiResponse<CategoryListBean>

    @GET("categories")
    suspend fun getMaterialOrCollegeCategories(@Query("type") type: Int): ApiResponse<List<CategoryBean>>

    @GET("test/page")
    suspend fun getCoroutineTestData(@Query("page") page: Int): ApiResponse<ApiPagerResponse<TestBean>>
}
