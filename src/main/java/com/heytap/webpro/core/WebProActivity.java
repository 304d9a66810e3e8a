/*
 * Builds a FrameLayout with a generated id as the content view and, on a fresh start only, adds
 * the fragment from createFragment into it. After recreation the FragmentManager restores the
 * earlier fragment instead, which is why the id is saved in onSaveInstanceState.
 */
package com.heytap.webpro.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts a web page: the fragment class of the style named by the "$webext_style" extra (StyleRegister),
 * else a plain WebProFragment, with the intent extras as its arguments.
 */
public class WebProActivity extends AppCompatActivity {
    public static final String KEY_STYLE = "$webext_style";
    private static final String KEY_CONTAINER_ID = "container_id";
    private Fragment fragment;
    private int containerId = View.NO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A recreated activity keeps the id its restored fragment was added to.
        container.setId(savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId()) : View.generateViewId());
        containerId = container.getId();
        setContentView(container);
        if (savedInstanceState == null) {
            fragment = createFragment();
            if (fragment != null) {
                // Every intent extra, including $webext_style and WebProFragment's $webext_url,
                // becomes one of the fragment's arguments.
                fragment.setArguments(getIntent().getExtras());
                // commitNow runs the transaction at once, so the fragment is added before onCreate
                // returns.
                getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    protected Fragment createFragment() {
        String style = getIntent().getStringExtra(KEY_STYLE);
        // An empty or missing style, or a style with no registered class, falls back to a plain
        // WebProFragment.
        Class<? extends Fragment> type = TextUtils.isEmpty(style) ? null : StyleRegister.getFragment(style);
        try {
            return type != null ? type.getDeclaredConstructor().newInstance() : new WebProFragment();
        } catch (Exception e) {
            // A registered class with no usable no-arg constructor, or one whose constructor
            // throws, also yields a plain WebProFragment.
            return new WebProFragment();
        }
    }

    public Fragment getFragment() {
        return fragment;
    }
}
