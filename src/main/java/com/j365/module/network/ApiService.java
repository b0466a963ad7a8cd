/*
 * Declares the Retrofit endpoints of the backend. Each is a JSON POST whose body is a
 * Params.BodyReq and whose reply Gson maps into the declared bean. Almost all share one path, so
 * the method name never reaches the server and the request body alone selects the operation.
 * Observable returns rely on the RxJava call adapter that HttpClient registers, so nothing is sent
 * until a subscription. The leading slash makes each path resolve from the host root of the base
 * URL.
 */
package com.j365.module.network;

import okhttp3.RequestBody;

import com.j365.module.bean.AddFavoriteRes;
import com.j365.module.bean.Bean;
import com.j365.module.bean.CheckMoiblePhoneData;
import com.j365.module.bean.CommentList;
import com.j365.module.bean.CourseCategory;
import com.j365.module.bean.CourseDetail;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.FavoriteCourse;
import com.j365.module.bean.IndentifyCode;
import com.j365.module.bean.IsStoreCourse;
import com.j365.module.bean.LeaveWord;
import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.MLogo;
import com.j365.module.bean.OnlineTestData;
import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.OnlineTestResp;
import com.j365.module.bean.OrderId;
import com.j365.module.bean.Params;
import com.j365.module.bean.PayInfo;
import com.j365.module.bean.RecommendCode;
import com.j365.module.bean.ReplyList;
import com.j365.module.bean.UserInfo;
import com.j365.module.bean.VersionInfo;
import com.j365.module.bean.WechatPayInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Implemented at runtime by Retrofit.create in HttpClient.getApiService, which caches the one
 * proxy instance.
 */
public interface ApiService {
    @POST("/365cep/common/request")
    Observable<IndentifyCode> getIdentifyCode(@Body Params.BodyReq body);

    /**
     * The LoginInfo returned here is what LoginSubscriber tests with HttpClient.isSuccessCode
     * before the profile is requested through getUserInfo.
     */
    @POST("/365cep/common/request")
    Observable<LoginInfo> login(@Body Params.BodyReq body);

    /**
     * Same path and reply type as login and register; only the body contents tell the three apart.
     */
    @POST("/365cep/common/request")
    Observable<LoginInfo> loginWithThirdPlatform(@Body Params.BodyReq body);

    @POST("/365cep/common/request")
    Observable<LoginInfo> register(@Body Params.BodyReq body);

    /**
     * UserInfoSubscriber merges this reply with the earlier LoginInfo's userid and token before
     * saving it.
     */
    @POST("/365cep/common/request")
    Observable<UserInfo> getUserInfo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OnlineTestData> onlineTest(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CheckMoiblePhoneData> checkMobilePhone(@Body Params.BodyReq body);
    /**
     * The reply type only fixes how Gson reads the JSON: fields absent from the reply keep their
     * defaults, and extra fields are ignored.
     */
    @POST("/365cep/common/request")
    Observable<OrderId> createOrder(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<PayInfo> alipaySign(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OnlineTestResp> submitOnlineTest(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseCategory> getAllCourseCategory(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseDetail> getCourseDetail(@Body Params.BodyReq body);
    /**
     * Operations that return no payload beyond a status decode into the plain Bean type.
     */
    @POST("/365cep/common/request")
    Observable<Bean> deleteFavorite(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getCourseListByCategory(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> addBrowseTimes(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> gradeCourseList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<AddFavoriteRes> addFavorite(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<FavoriteCourse> getFavoriteList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> modifyPassword(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> submitLeaveWord(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CommentList> getCommentList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> queryCourseScan(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getGradeCourseList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> addComment(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<LeaveWord> getLeaveWordList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<WechatPayInfo> getWechatPayInfo(@Body Params.BodyReq body);
    /**
     * The only endpoint with its own path and a raw RequestBody instead of a BodyReq, such as the
     * multipart body that HttpClient.createMultipartBody builds.
     */
    @POST("/365cep/upload/userPortrait")
    Observable<Bean> uploadAccountInfo(@Body RequestBody body);
    @POST("/365cep/common/request")
    Observable<Bean> modifyAccountInfo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> searchCourse(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> saveCourseScan(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<IsStoreCourse> checkIsStore(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> addPlayTimes(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<MLogo> getLogo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<RecommendCode> getRecommendCodeByUserId(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<VersionInfo> checkVersion(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<ReplyList> getCustomerReplyList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> addReply(@Body Params.BodyReq body);
    /**
     * Unlike the others, these two return a Retrofit Call, which sends only when the caller runs
     * execute or enqueue.
     */
    @POST("/365cep/common/request")
    Call<ReplyList> getReplyList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Call<ReplyList> getReplyDetail(@Body Params.BodyReq body);
    /**
     * getOnlineTestRecord and onlineTestRecord share path, body type and reply type, so only the
     * body passed decides what comes back.
     */
    @POST("/365cep/common/request")
    Observable<OnlineTestRecord> getOnlineTestRecord(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OnlineTestRecord> onlineTestRecord(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getFreeCourseList(@Body Params.BodyReq body);
}
