/*
 * Defines the request objects the app builds for its server calls, each pairing an endpoint path
 * with the fields sent as its body. Every request type except UploadAvatar extends ReqParams,
 * whose getReqData asks the subclass for a ReqHead and wraps that head together with the request
 * object itself in a ReqData inside a BodyReq. The shared userid, token, currentPage and pageSize
 * on ReqParams must be set before getReqData is called, because heads are built from them at that
 * moment. Paged requests copy the last two into a Page attached to the head. BodyReq's second
 * constructor builds the same envelope from a bare action and body, without any ReqParams
 * subclass.
 */
package com.j365.module.bean;

import java.io.File;
import java.util.ArrayList;

public interface Params {
    /**
     * Abstract base for every request: the subclass names its endpoint in getReqHead, and its own
     * non-transient fields become the body, since getReqData sends the object itself as the body.
     */
    abstract class ReqParams {
        /**
         * Marked transient, so a serializer that skips transient fields leaves these out of the
         * body. Subclasses that want a session copy them into the head instead.
         */
        public transient String token;
        public transient String userid;

        /**
         * 得到请求完整信息，head,body
         *
         * @return
         */
        public BodyReq getReqData() {
            // A new head is built on each call, so later changes to userid, token or paging show
            // up only in envelopes built afterwards. The body is this same object, not a snapshot,
            // so its subclass fields at send time are what the server sees.
            ReqData data = new ReqData();
            data.head = getReqHead();
            data.body = this;

            return new BodyReq(data);
        }

        /**
         * Each subclass returns a new head naming its path. Those passing userid and token carry
         * the session; those using the one-argument constructor send neither, and paged ones also
         * attach a Page.
         */
        protected abstract ReqHead getReqHead();
        /**
         * Paging starts at page 1 with 10 items. These values reach the server only through
         * subclasses that copy them into head.page. They are transient for the same reason as
         * token.
         */
        public transient int currentPage = 1;
        public transient int pageSize = 10;
    }

    /**
     * The outermost wrapper, holding exactly one ReqData that is set once in a constructor and
     * never reassigned.
     */
    class BodyReq {
        public BodyReq(ReqData reqData) {
            this.reqData = reqData;
        }

        /**
         * Builds an envelope for any body object with only an action in the head, so userid, token
         * and page stay null.
         */
        public BodyReq(String action, Object body) {
            reqData = new ReqData();
            reqData.head = new ReqHead(action);
            reqData.body = body;
        }


        private final ReqData reqData;
    }

    /**
     * Head and body are package-private and are filled by ReqParams.getReqData or BodyReq in this
     * package. The no-argument constructor leaves both null until they are assigned.
     */
    class ReqData {
        public ReqData(ReqHead head, Object body) {
            this.head = head;
            this.body = body;
        }

        public ReqData() {
        }

        ReqHead head;
        Object body;
    }

    /**
     * The constructors fill action, then optionally userid and token. Page stays null unless a
     * paged request assigns it after construction.
     */
    class ReqHead {
        public String action;
        public String userid;
        public String token;
        public Page page;

        public ReqHead(String action) {
            this.action = action;
        }

        public ReqHead(String action, String userid) {
            this.action = action;
            this.userid = userid;
        }

        public ReqHead(String action, String userid, String token) {
            this.action = action;
            this.userid = userid;
            this.token = token;
        }
    }

    /**
     * Plain holder with no range checks, so values such as 0 or negative numbers pass through
     * exactly as given.
     */
    class Page {
        public int currentPage;
        public int pageSize;
    }

    class SaveCourseScan extends ReqParams {
        public String courseid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/course/saveCourseScan", userid, token);
        }
    }

    /**
     * Has no body fields of its own, so only the paged head carries information. For example,
     * currentPage = 2 with the default page size yields head.page of {2, 10}.
     */
    class QueryCourseScan extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/course/queryCourseScan", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    /**
     * Callers can set only mobilephone and usertype; the template type below cannot be changed
     * from outside.
     */
    class SendForgetPwdMsg extends ReqParams {
        public String mobilephone;
        public int usertype;
        /**
         * Fixed at GetIdentifyCode.MODIFY_PWD. The caller cannot change it.
         */
        private final int smstemplatetype = GetIdentifyCode.MODIFY_PWD;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/base/appUser/forgetPwdSend", userid, token);
        }
    }

    class AddComment extends ReqParams {
        /**
         * Score is a float, so fractional ratings are kept as given; nothing here bounds its
         * range.
         */
        public String commentobjid;
        public float score;
        public String commentobjcontent;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/comments/submit", userid, token);
        }
    }

    /**
     * 登录
     */
    class Login extends ReqParams {
        /**
         * Usertype is not set here, so it stays 0 unless assigned afterwards. That value matches
         * none of the TYPE_ constants, which run from 1 to 4.
         */
        public Login(String mobilephone, String password) {
            this.mobilephone = mobilephone;
            this.password = password;
        }

        public String mobilephone;
        public String password;
        public int usertype;

        /**
         * These are mutable static fields that hide the final interface constants of the same
         * names inside Login. They start with equal values, but unlike those constants they can be
         * reassigned.
         */
        public static int TYPE_USER = 1;
        public static int TYPE_TEACHER = 2;
        public static int TYPE_SALEMAN = 3;
        public static int TYPE_ORG = 4;

        @Override
        protected ReqHead getReqHead() {
            // Only the action goes into the head, so userid and token are not sent even if set.
            return new ReqHead("/base/appUser/login");
        }
    }

    /**
     * Interface fields are implicitly public, static and final, so these values cannot change at
     * run time.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_TEACHER = 2;
    public static final int TYPE_SALEMAN = 3;
    public static final int TYPE_ORG = 4;

    /**
     * 注册
     */
    class Register extends ReqParams {
        public String mobilephone;
        public String password;
        public String msgcode;
        public String recommcode;
        public int usertype;
        /**
         * Always CheckVersion.DEVICE_ANDROID.
         */
        public final int devicetype = CheckVersion.DEVICE_ANDROID;

        /**
         * Leaves recommcode null unless the caller assigns it before building the request.
         */
        public Register(String mobilephone, String password, String msgcode, int usertype) {
            this.mobilephone = mobilephone;
            this.password = password;
            this.msgcode = msgcode;
            this.usertype = usertype;
        }

        @Override
        protected ReqHead getReqHead() {
            // As with Login, the head carries only the action.
            return new ReqHead("/base/appUser/registerUser");
        }
    }

    /**
     * 修改个人密码
     */
    class ModifyPassword extends ReqParams {
        /**
         * Usertype is final, so it is fixed for the life of this request and must be given here.
         */
        public ModifyPassword(int usertype) {
            this.usertype = usertype;
        }

        public String mobilephone;
        public final int usertype;
        public String password;
        public String msgcode;


        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/appUser/modifyAppuserPwd", userid, token);
        }
    }

    /**
     * 获取个人信息
     */
    class GetUserInfo extends ReqParams {
        /**
         * This form leaves userid and token for the caller to fill. Both constructors get usertype
         * TYPE_USER from the field initializer, which runs before either constructor body.
         */
        public GetUserInfo() {
        }

        /**
         * Defaults to TYPE_USER.
         */
        public int usertype = TYPE_USER;

        public GetUserInfo(String userid, String token) {
            this.userid = userid;
            this.token = token;
        }

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/appUser/getUserInfo", userid, token);
        }
    }

    /**
     * 获取账户信息
     */
    class GetAccount extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/account/getAccount", userid, token);
        }
    }

    /**
     * 获取课程分类列表
     */
    class GetAllCourseCategory extends ReqParams {


        @Override
        protected ReqHead getReqHead() {
            // Paged like the other list requests: the current paging values are copied into a new
            // Page on each call.
            ReqHead head = new ReqHead("/category/getCategoryAll", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    /**
     * 获取课程列表
     */
    class GetCourseListByCategory extends ReqParams {
        public String coursecategoryname;
        public String coursegradeid;


        @Override
        protected ReqHead getReqHead() {
            // The body carries coursecategoryname and coursegradeid, while the paging travels in
            // the head. The order of the two paging assignments does not matter.
            ReqHead head = new ReqHead("/course/getCourseByCategoryType", userid, token);
            Page page = new Page();
            page.pageSize = pageSize;
            page.currentPage = currentPage;
            head.page = page;
            return head;
        }
    }

    class GetCourseListByCoach extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/coach/getCourseByCoach", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    /**
     * 搜索课程
     */
    class SearchCourse extends ReqParams {

        public String coursename;

        @Override
        protected ReqHead getReqHead() {

            // Sends coursename as the body together with the current page.
            ReqHead head = new ReqHead("/course/getCourseByCourseName", userid, token);
            Page page = new Page();
            page.pageSize = pageSize;//10
            page.currentPage = currentPage;
            head.page = page;
            return head;
        }
    }

    /**
     * 课程详情
     */
    class GetCourseDetail extends ReqParams {
        public String courseid;


        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/course/getCourse", userid, token);
        }
    }

    /**
     * 导师列表
     */
    class GetCoachReplyList extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/reply/getCoachReply", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    class GetCustomerReplyList extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/reply/getCustomerReply", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    class GetReplyDetail extends ReqParams {
        public String replyuserid;
        public String reviewobjid;

        /**
         * Transient and mutable, so a caller can point this request at a different reply-detail
         * path before calling getReqData. The path itself is not placed in the body.
         */
        public transient String action = "/reply/getCoachReplyDetail";

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead(action, userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    /**
     * 某课程的点评列表
     */
    class GetCommentList extends ReqParams {
        public String commentobjid;

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/comments/getComments", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    /**
     * 新增回复
     */
    class AddReply extends ReqParams {

        public String reviewobjid;
        public String reviewcontent;
        public int replytype;
        public String replycontent;
        public String reviewuserid;

        /**
         * Values for replytype; the field itself defaults to 0, which is neither of them.
         */
        public static final int REPLY_TYPE_USER = 1;
        public static final int REPLY_TYPE_TEACHER = 2;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/reply/addReply", userid, token);
        }
    }

    /**
     * 修改个人信息（昵称，邮箱，签名等）
     */
    class ModifyAccountInfo extends ReqParams {
        public String signature;
        public String email;
        public String nickname;
        public String district;

        /**
         * Sets userid but not token, so token must be assigned separately before getReqData if the
         * head is to carry it.
         */
        public ModifyAccountInfo(String userid, String signature, String email, String nickname, String district) {
            this.userid = userid;
            this.signature = signature;
            this.email = email;
            this.nickname = nickname;
            this.district = district;

        }

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/appUser/modifyAppuserBaseInfo", userid, token);
        }


    }

    /**
     * 得到获取验证码短信
     */
    class GetIdentifyCode extends ReqParams {

        /**
         * Smstemplatetype starts as REGISTER but is public, so a caller can switch it to
         * MODIFY_PWD. SendForgetPwdMsg instead fixes that value.
         */
        public GetIdentifyCode(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        @Override
        protected ReqHead getReqHead() {
            // The head carries only the action, with no session.
            return new ReqHead("/sms/sendMsg");
        }

        public static final int REGISTER = 1;
        public static final int MODIFY_PWD = 2;
        public int smstemplatetype = REGISTER;
        public String mobilephone;
    }

    class AddPlayTimes extends ReqParams {
        public String courseid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/pv/addPlayTimes", userid, token);
        }
    }

    class AddBrowseTimes extends ReqParams {
        public String courseid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/pv/addBrowesTimes", userid, token);
        }

        /**
         * Private and final, so every browse request sends a playtimes of 1 and callers cannot
         * change it.
         */
        private final int playtimes = 1;

    }

    class GetOnlineTestRecord extends ReqParams {
        /**
         * Here titleid is an int, while OnlineSubmitTest declares it as a String, so the same id
         * is sent as different JSON-like types depending on the request.
         */
        public int titleid;


        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/online/getRecord", userid, token);
            Page page = new Page();
            page.pageSize = pageSize;
            page.currentPage = currentPage;
            head.page = page;
            return head;
        }
    }

    /**
     * 进入考试
     */
    class OnlineTest extends ReqParams {
        public int titleid;

        /**
         * Sets userid but not token, so token must be assigned before sending if the endpoint
         * needs it.
         */
        public OnlineTest(String userid, int titleid) {
            this.titleid = titleid;
            this.userid = userid;
        }

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/online/test", userid, token);
        }
    }

    class OnlineSubmitTest extends ReqParams {
        public String titleid;
        /**
         * Each Item pairs a sortnumber with an optionname. The list starts null until the caller
         * supplies it.
         */
        public ArrayList<Item> appOnlineTestItemOptionlist;

        public static class Item {
            public int sortnumber;
            public String optionname;
        }


        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/online/submitTest", userid, token);
        }
    }

    /**
     * Being an interface field, this is implicitly static and final: 365.00f * 100 evaluates to
     * 36500.0f. It is the default amount copied into OrderCreate, PayWeixin and PayAlipaySign when
     * each is constructed.
     */
    public static float AMOUNT = 365.00f * 100;

    /**
     * 创建订单
     */
    class OrderCreate extends ReqParams {


        public String orderid;
        /**
         * A default content string that callers may overwrite, because the field is public and not
         * final.
         */
        public String ordercontent = "你好，欢迎购买365财商课程";
        public float amount = AMOUNT;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/order/create", userid, token);
        }
    }

    class PayWeixin extends ReqParams {

        /**
         * The snake_case field names are kept as they stand, since the field names are the body
         * keys. Total_fee defaults to AMOUNT, which is 36500.0f.
         */
        public float total_fee = AMOUNT;
        public String out_trade_no;
        public String body = "欢迎您成为指尖财商会员";
        public String detail = "你好，欢迎购买365财商课程";
        public String spbill_create_ip;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/pay/wxpay/sign", userid, token);
        }
    }

    /**
     * 免费课程列表
     */
    class GetFreeCourseList extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/share/queryFreeCoureses", userid, token);
        }
    }

    class PayAlipaySign extends ReqParams {


        /**
         * The explicit empty constructor leaves subject, body and amount at the defaults declared
         * below, with orderid null.
         */
        public PayAlipaySign() {
        }

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/pay/alipay/sign", userid, token);
        }

        public String orderid;
        public String subject = "365财商课程";
        public String body = "欢迎您成为指尖财商会员";
        public float amount = AMOUNT;

    }

    class VerifyEmail extends ReqParams {
        public String email;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/email/verify", userid, token);
        }
    }

    /**
     * 获取等级课程列表
     */
    class GetGradeCourseList extends ReqParams {
        public String coursegradeid;
        public String coursegradename;

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/course/getCourseByCourseGrade", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    class AddFavorite extends ReqParams {
        public String courseid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/store/addStore", userid, token);
        }
    }

    class CheckIsStore extends ReqParams {
        public String courseid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/store/isChecKStore", userid, token);
        }
    }

    class DeleteFavorite extends ReqParams {
        public String storeid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/store/delStore", userid, token);
        }
    }

    class GetFavoriteList extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/store/queryStoreAll", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    public class GetLogo extends ReqParams {
        /**
         * Attachtype defaults to 1 and is public, so callers may change it before sending.
         */
        public int attachtype = 1;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/logo/getLogo", userid, token);
        }
    }

    class LoginWithThirdPlatform extends ReqParams {
        /**
         * Openid and usertype are private with no setters: openid comes only from the constructor,
         * and usertype is always 4, the same number as TYPE_ORG.
         */
        private String openid;
        private int usertype = 4;

        public LoginWithThirdPlatform(String openid) {
            this.openid = openid;
        }

        public String username;
        public String nickname;
        public String portrait;
        public String signature;
        public String district;
        public String recommcode;
        public int devicetype = CheckVersion.DEVICE_ANDROID;

        @Override
        protected ReqHead getReqHead() {
            // The head carries only the action, like the other login and registration requests.
            return new ReqHead("/base/appUser/third/login");
        }
    }

    class GetLeaveWordList extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/word/getLeaveWord", userid, token);
            Page page = new Page();
            // Paged: the current page and size go into head.page.
            page.pageSize = pageSize;
            page.currentPage = currentPage;
            head.page = page;
            return head;
        }
    }

    class SubmitLeaveWord extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/word/submit", userid, token);
        }

        public String lwcontent;
    }

    class AddCoachInfo extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/coach/addCoachInfo", userid, token);
        }

        public String coachname;
        public String coachstatus;
        public String schoolstatus;
        public String isconsultant;
        public String haveolcourse;
    }

    class CheckMobilePhone extends ReqParams {
        public String mobilephone;

        public CheckMobilePhone(String phone) {
            this.mobilephone = phone;
        }

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/base/appUser/checkMobilePhone", userid, token);
        }

        public int usertype;
    }

    /**
     * 营销版
     */
    class CashMoney extends ReqParams {
        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/salesUser/withdrawCash", userid, token);
        }

        /**
         * A float amount with no range check; whatever the caller sets is sent.
         */
        public float cashamount;
    }

    class GetBills extends ReqParams {
        public static final int INCOME = 0;
        public static final int CASH = 1;

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/bill/getSalesBills", userid, token);
            Page page = new Page();
            page.pageSize = pageSize;
            page.currentPage = currentPage;
            head.page = page;
            return head;
        }

        /**
         * Defaults to INCOME, which is 0; set it to CASH, which is 1, to request the other kind of
         * bill.
         */
        public int entryorexit = INCOME;

    }

    class GetRecommendCode extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/salesUser/getRecommCode", userid, token);
        }
    }

    class CheckVersion extends ReqParams {
        /**
         * These type values are numbered differently from the interface-level TYPE_ constants:
         * teacher is 3 here but 2 there. Values from the two sets should not be mixed.
         */
        public static final int TYPE_USER = 1;
        public static final int TYPE_SALES = 2;
        public static final int TYPE_TEACHER = 3;

        /**
         * DEVICE_ANDROID is also the fixed devicetype default in Register and
         * LoginWithThirdPlatform.
         */
        public static final int DEVICE_ANDROID = 1;
        public static final int DEVICE_IOS = 2;

        public int devicetype = DEVICE_ANDROID;
        public int type;
        public String versionno;


        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/version/checkVersion", userid, token);
        }
    }

    class GetRecommendCodeByUserId extends ReqParams {
        public String salesuserid;

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/base/appUser/getRecommcodecontentByUserId", userid, token);
        }
    }

    /**
     * This class does not extend ReqParams, so it has no head and no getReqData envelope. All four
     * fields are final and set once in the constructor.
     */
    class UploadAvatar {
        public final String userid;
        public final String name;
        public final String filename;
        public final File file;

        public UploadAvatar(String userid, String name, String filename, File file) {
            this.userid = userid;
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }

    class GetVerifyInfo extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/salesUser/getUploadFile", userid, token);
        }
    }

    class GetAuthentication extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            return new ReqHead("/salesUser/getAuthentication", userid, token);
        }
    }

    class GetOnCashBillList extends ReqParams {


        @Override
        protected ReqHead getReqHead() {
            // No Page is attached here, unlike GetBills, so currentPage and pageSize have no
            // effect on this request.
            return new ReqHead("/bill/getWatingWithdraw", userid, token);
        }
    }

    class GetBindCustomer extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            // Also unpaged; only the session goes in the head.
            return new ReqHead("/salesUser/getBindCustomer", userid, token);
        }
    }

    class GetNopayedCustomerList extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            // Paged; this and the payed and all-customer requests differ only in their paths.
            ReqHead head = new ReqHead("/salesUser/getBindNoPayCustomerDetail", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    class GetPayedCustomerList extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/salesUser/getBindPayCustomerDetail", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }

    class GetAllCustomerList extends ReqParams {

        @Override
        protected ReqHead getReqHead() {
            ReqHead head = new ReqHead("/salesUser/getBindAllCustomer", userid, token);
            Page page = new Page();
            page.currentPage = currentPage;
            page.pageSize = pageSize;
            head.page = page;
            return head;
        }
    }
}
