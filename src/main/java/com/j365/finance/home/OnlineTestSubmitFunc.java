/*
 * Builds the answer submission for the current test and returns the submitOnlineTest observable.
 * Each question is numbered from 1, and its answer is read from the JSON under that number as a
 * string key.
 */
package com.j365.finance.home;

import com.j365.module.bean.OnlineTestResp;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

class OnlineTestSubmitFunc implements Func1<JSONObject, Observable<OnlineTestResp>>
{
    final ExerciseActivity activity;

    OnlineTestSubmitFunc(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Observable<OnlineTestResp> call(JSONObject answers)
    {
        Params.OnlineSubmitTest onlineSubmitTestParam = new Params.OnlineSubmitTest();
        onlineSubmitTestParam.titleid = String.valueOf(activity.titleId);
        onlineSubmitTestParam.userid = activity.userInfo.userid;
        onlineSubmitTestParam.token = activity.userInfo.token;
        ArrayList<Params.OnlineSubmitTest.Item> itemList = new ArrayList<>();
        // The count is questions.size(), not the JSON size. With three questions and answers
        // {"1":"A","2":"B"}, items 1 and 2 carry A and B, and item 3 is added with optionname
        // never set, because the JSONException is only printed.
        for (int i = 1, length = activity.questions.size(); i <= length; i++)
        {
            Params.OnlineSubmitTest.Item item = new Params.OnlineSubmitTest.Item();
            item.sortnumber = i;
            try
            {
                item.optionname = answers.getString(String.valueOf(i));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            itemList.add(item);
        }
        onlineSubmitTestParam.appOnlineTestItemOptionlist = itemList;
        return HttpClient.getInstance().getApiService().submitOnlineTest(onlineSubmitTestParam.getReqData());
    }
}
