/*
 * A screen with one button. Once ButterKnife has bound it, the button sends a GetAllCourseCategory
 * request built from the stored user's id and token through ApiClient. CategoryAllFunc and
 * CategoryAllSubscriber handle the call and its result.
 */
package com.j365.finance.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    
    public static final String TAG = TestActivity.class.getSimpleName();
    
    @Bind(R.id.get_category_all) Button mGetCategoryAll;
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        // Binding must follow setContentView so the view exists, and must precede the next line,
        // which would otherwise hit a null field.
        ButterKnife.bind(this);
        mGetCategoryAll.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.get_category_all:
            getCategoryAll();
            break;
        default:
            break;
        }
    }
    
    private void getCategoryAll() {
        FApplication app = (FApplication) getApplication();
        Params.GetAllCourseCategory params = new Params.GetAllCourseCategory();
        // Requires stored user data, since getUserData() is dereferenced here and on the next line
        // without a check.
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        ApiClient.request(params, new CategoryAllFunc(this), new CategoryAllSubscriber(this));
    }
}
