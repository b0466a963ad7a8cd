package com.j365.module.network;

import b.bc;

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

public interface ApiService {
    @POST("/365cep/common/request")
    Observable<IndentifyCode> getIdentifyCode(@Body Params.BodyReq body);

    @POST("/365cep/common/request")
    Observable<LoginInfo> login(@Body Params.BodyReq body);

    @POST("/365cep/common/request")
    Observable<LoginInfo> loginWithThirdPlatform(@Body Params.BodyReq body);

    @POST("/365cep/common/request")
    Observable<LoginInfo> registerUser(@Body Params.BodyReq body);

    @POST("/365cep/common/request")
    Observable<UserInfo> getUserInfo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OnlineTestData> getOnlineTestData(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CheckMoiblePhoneData> checkMobilePhone(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OrderId> createOrder(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<PayInfo> getPayInfo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OnlineTestResp> submitOnlineTest(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseCategory> getCourseCategories(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseDetail> getCourseDetail(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> removeFavorite(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getCourseList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> changeAvatarInfo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getRecommendCourses(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<AddFavoriteRes> addFavorite(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<FavoriteCourse> getFavoriteCourses(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> changePassword(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> sendFeedback(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CommentList> getComments(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getMyCourses(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> getHotCourses(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> submitEvaluation(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<LeaveWord> getLeaveWords(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<WechatPayInfo> getWechatPayInfo(@Body Params.BodyReq body);
    @POST("/365cep/upload/userPortrait")
    Observable<Bean> uploadUserPortrait(@Body bc body);
    @POST("/365cep/common/request")
    Observable<Bean> updateProfile(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<CourseList> searchCourses(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> cancelOrder(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<IsStoreCourse> checkCourseStored(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> updateItem(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<MLogo> getMLogo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<RecommendCode> getRecommendCode(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<VersionInfo> getVersionInfo(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<ReplyList> getReplyList(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<Bean> submitCommand(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Call<ReplyList> loadReplyListCall(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Call<ReplyList> loadReplyListCallAlt(@Body Params.BodyReq body);
    @POST("/365cep/common/request")
    Observable<OnlineTestRecord> getOnlineTestRecord(@Body Params.BodyReq body);
}
