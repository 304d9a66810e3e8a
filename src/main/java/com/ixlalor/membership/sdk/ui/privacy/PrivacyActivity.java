/*
 * Screen that shows a privacy page in an OPAuthWebView, with the URL passed as an intent extra by
 * startActivity. onCreate stores the context, inflates the layout, reads the URL and then builds
 * the views. The web view is created in code, reports to this activity as its page callback, and
 * is added to a container. An error callback shows a no-network panel whose refresh button reloads
 * the page when connected, and loading progress above 80 hides the panel again when connected.
 * Back presses go to the web view before they close the screen.
 */
package com.ixlalor.membership.sdk.ui.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlalor.membership.sdk.R;
import com.ixlalor.membership.sdk.utils.BarUtils;
import com.ixlalor.membership.sdk.utils.NetWorkUtils;
import com.ixlalor.membership.sdk.utils.OtherUtils;
import com.ixlalor.membership.sdk.utils.SystemUIUtils;
import com.ixlalor.membership.sdk.view.OPAuthWebView;

/**
 * @Package: com.ixlalor.membership.sdk.ui.privacy
 * @ClassName: PrivacyActivity
 * @Description: 隐私协议activity
 *
 */
public class PrivacyActivity extends AppCompatActivity implements OPAuthWebView.onPageCallback {

    private Context mContext;
    private OPAuthWebView mWebView;
    private TextView mRefreshLayout;
    private ViewGroup mNoNetWorkLayout;
    private ViewGroup mToolBar;
    private TextView mActionBar;
    private String mUrl;
    /**
     * This extra key is shared by startActivity, which writes it, and initData, which reads it.
     */
    private static final String KEY_PRIVACY_URL = "privacy_url";

    private void initData() {
        if (getIntent() != null) {
            // mUrl stays null when the extra is absent.
            mUrl = getIntent().getStringExtra(KEY_PRIVACY_URL);
        }
    }

    private void initView() {
        View webLayout = findViewById(R.id.web_layout);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) webLayout.getLayoutParams();
        // Pushes the web layout down by the status bar height so the page starts below the status
        // bar.
        marginLayoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        webLayout.setLayoutParams(marginLayoutParams);

        mNoNetWorkLayout = findViewById(R.id.no_network_layout);

        mRefreshLayout = findViewById(R.id.action_no_connection_refresh);
        // Reloads the original URL only when a network is connected; otherwise a toast explains
        // why nothing happens.
        mRefreshLayout.setOnClickListener(v -> {
                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        mWebView.loadUrl(mUrl);
                    } else {
                        Toast.makeText(mContext, R.string.tip_net_unavailable, Toast.LENGTH_LONG).show();
                    }
                }
        );

        mToolBar = findViewById(R.id.toolbar);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.color_white_nav));

        mActionBar = findViewById(R.id.tv_title);

        View back = findViewById(R.id.iv_member_back);
        back.setOnClickListener(v -> onBackPressed());

        // 设置电池/时间等栏目为黑色
        SystemUIUtils.INSTANCE.setStatusBarLightMode(this, true);

        mWebView = new OPAuthWebView(this);
        // The callback is set before loadUrl so progress, error and title events from this first
        // load reach the activity.
        mWebView.setCallback(this);
        mWebView.loadUrl(mUrl);

        ViewGroup webContainer = findViewById(R.id.web_container);
        webContainer.addView(mWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public static void startActivity(Context context, String privacyUrl) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(KEY_PRIVACY_URL, privacyUrl);
        // A non-Activity context has no task to join, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!OtherUtils.isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default back behaviour only when the web view's onBackPressed returns
        // false.
        if (!mWebView.onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the refresh click handler, which checks the network and shows its toast with
        // this context.
        mContext = this;
        setContentView(R.layout.activity_membership_privacy);
        initData();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home item goes through the same back handling as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChange(int newProgress) {
        // With network, progress 85 hides the panel while progress 60 leaves it as it is; only
        // onShowError shows it again.
        if (newProgress > 80) {
            if (NetWorkUtils.isNetworkConnected(this)) {
                mNoNetWorkLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onShowError() {
        // Skips the update if the views are not yet bound when the callback arrives.
        if (mNoNetWorkLayout != null) {
            mNoNetWorkLayout.setVisibility(View.VISIBLE);
        };
    }

    @Override
    public void showTitle(String title) {
        // Uses the page's title as the toolbar title.
        if (mActionBar != null) {
            mActionBar.setText(title);
        };
    }
}
