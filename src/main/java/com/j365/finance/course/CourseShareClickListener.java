/*
 * Shares the current course as a web page to the WX timeline, then hides the share popup. The link
 * carries the course id and any recommend code, and the title and description come from the loaded
 * course detail.
 */
package com.j365.finance.course;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class CourseShareClickListener implements View.OnClickListener{
    final CourseDetailFragment fragment;

    CourseShareClickListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wxApi == null)
        {
            // The API object is created once and kept on the fragment for later clicks.
            fragment.wxApi = WXAPIFactory.createWXAPI(fragment.getActivity(), "YOUR_WX_APP_ID", false);
        }
        fragment.wxApi.registerApp("YOUR_WX_APP_ID");

        WXWebpageObject webpageObject = new WXWebpageObject();

        // With no recommendCode the link carries only the course id; otherwise the code is added
        // as a second query parameter.
        if (TextUtils.isEmpty(fragment.recommendCode))
        {
            webpageObject.webpageUrl = String.format("http://www.course-share.example:8965/edumanage/wx/wxCourseIndex.do?courseId=%s", fragment.courseId);
        }
        else
        {
            webpageObject.webpageUrl = String.format("http://www.course-share.example:8965/edumanage/wx/wxCourseIndex.do?courseId=%s&recommcodecontent=%s", fragment.courseId, fragment.recommendCode);
        }

        WXMediaMessage message = new WXMediaMessage(webpageObject);
        // courseDetail and its appCourse must already be loaded when share is clicked.
        message.title = fragment.courseDetail.data.appCourse.coursename;
        message.description = fragment.courseDetail.data.appCourse.coursedesc;
        Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.ic_launcher);
        message.thumbData = Utils.bitmapToBytes(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A unique transaction string lets the SDK's reply be matched to this request.
        req.transaction = fragment.makeUniqueKey("webpage");
        req.message = message;
        // The timeline scene posts to the user's feed rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        fragment.wxApi.sendReq(req);
        // With an animator, reversing slides the popup back down and SlideInAnimatorListener
        // dismisses it at the end; without one, it is dismissed at once.
        if (fragment.animator != null)
        {
            fragment.animator.reverse();
        }
        else
        {
            fragment.sharePopup.dismiss();
        }
    }
}
