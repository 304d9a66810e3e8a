/*
 * Shows a searchable country/region picker inside a bottom-sheet panel and hands the chosen
 * country back through a callback. The panel content is built in m: it sets the colours and theme,
 * inflates the layout and wires the search box, touch index bar and dimming overlay. After a 500
 * ms delay it asks the activity-scoped CountryViewModel to load countries, and InfoObserver passes
 * the result to onCountriesLoaded, which installs the full-list adapter. Typing swaps in a
 * filtered adapter built from mCountryList, and clearing the text restores mAdapter;
 * refreshListState and filterCountries switch between loading, list, index-bar and no-result views
 * using the flags shared with the listeners. showAsSheet wraps a panel in
 * MyCOUIBottomSheetDialogFragment, which can hide the navigation bar when it starts.
 */
package com.platform.usercenter.country.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.panel.COUIPanelFragment;
import com.garberex.appcompat.progressbar.COUILottieLoadingView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.touchsearchview.COUITouchSearchView;
import com.garberex.appcompat.utils.COUIDisplayUtil;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.country.adapter.PinnedRecycleViewAdapter;
import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.observer.InfoObserver;
import com.platform.usercenter.country.viewmodel.CountryViewModel;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 选择国家/地区界面 Panel Dialog Fragment
 */
public class SelectCountryPanelFragment extends COUIPanelFragment {
    /**
     * Fade-in time in milliseconds for the no-result text alpha animation built in initViews.
     */
    private static final Long animDuration = 250L;
    private COUIToolbar mToolbar;
    private EffectiveAnimationView mLoadingView;
    private CountrySearchView mCountrySearchView;
    private COUIRecyclerView mRecycleView;
    private PinnedRecycleViewAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private CallBack<Country> activityCallBack;
    private LinearLayout mEmptyLayout;
    private LinearLayout mNoSearchProgress;
    private TextView mNoResultText;
    private ImageView mBackGround;
    private COUITouchSearchView mSpellBar;
    /**
     * True while the search box holds at least one character; set only by afterTextChanged and
     * read by the focus listener so focus changes don't disturb an active search.
     */
    private boolean isHasQueryText = false;
    private boolean mHasFocus = false; // 搜索框是否有焦点
    private boolean isVisibility = false; //无结果提示是否已显示

    /**
     * The combination mIsExp && !mIsOnlyShowAreaName selects the variant that hides the index bar,
     * matches secondary names and uses the alternate favourite-group title and search hint.
     */
    private boolean mIsExp;
    private boolean mIsOnlyShowAreaName;
    ObjectAnimator mAnimator;
    /**
     * Full, unfiltered snapshot taken from the adapter by refreshListState only while this list is
     * empty; filterCountries always searches this copy, never the adapter currently shown.
     */
    private List<CountryHeader> mCountryList;
    private COUILottieLoadingView mPageLoadingView;
    private InfoObserver mObserver;
    /**
     * Maps index-bar keys to adapter positions in the full list; stays null until the first
     * refreshListState after data arrives.
     */
    private Map<CharSequence, Integer> indexMap;

    /**
     * Only UI_MODE_NIGHT_NO counts as light; night mode and an undefined mode both return false,
     * so the dark animation is chosen for them.
     */
    private boolean isLightMode(Context context) {
        boolean isLight = false;
        int flags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (flags) {
            case Configuration.UI_MODE_NIGHT_NO:
                isLight = true;
                break;
        }
        return isLight;
    }

    /**
     * Tapping a key scrolls its section to the top with zero offset; keys missing from indexMap,
     * or any key before data loads, leave the list where it is.
     */
    private final COUITouchSearchView.TouchSearchActionListener mTouchSearchActionListener = new COUITouchSearchView.TouchSearchActionListener() {
        @Override
        public void onKey(@NonNull CharSequence key) {
            if (indexMap != null && indexMap.containsKey(key)) {
                Integer selectIndex = indexMap.get(key);
                if (selectIndex != null) {
                    layoutManager.scrollToPositionWithOffset(selectIndex, 0);
                }
            }
        }

        @Override
        public void onNameClick(@NonNull CharSequence key) {
            mSpellBar.A();
        }

        @Override
        public void onLongKey(@NonNull CharSequence key) {
        }
    };
    /**
     * Passed to every adapter, full or filtered, so a click in either list reaches
     * onCountryClicked.
     */
    private final CallBack<Country> callBack = country -> onCountryClicked(country);
    /**
     * The overlay consumes every touch by returning true, so the list underneath gets none while
     * it is visible; on ACTION_DOWN it ends search mode by restoring the index bar for the current
     * mode, hiding the keyboard and hiding itself.
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.frag_foreground) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSpellBar.setVisibility(!mIsOnlyShowAreaName && mIsExp ? View.GONE : View.VISIBLE);
                    mSpellBar.A();
                    mCountrySearchView.hideKeyboard(requireContext());
                    mBackGround.setVisibility(View.GONE);
                }
                return true;
            }

            return false;
        }
    };

    /**
     * Empty text reinstalls the full adapter before calling refreshListState, which reads the
     * adapter back from the view; the overlay returns only if the box still has focus. Non-empty
     * text hides the overlay and filters.
     */
    private final TextWatcher mWarcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                if (mHasFocus) {
                    mBackGround.setVisibility(View.VISIBLE);
                }
                isHasQueryText = false;
                mRecycleView.setAdapter(mAdapter);
                refreshListState();
            } else {
                isHasQueryText = true;
                mBackGround.setVisibility(View.GONE);
                filterCountries(editable.toString());
            }
        }
    };

    /**
     * Gaining focus with no query shows the overlay and hides the index bar; losing focus with no
     * query reverses this only when the view is a SearchView. While a query exists, focus changes
     * alter nothing.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            mHasFocus = hasFocus;
            if (hasFocus && !isHasQueryText) {
                mBackGround.setVisibility(View.VISIBLE);
                mSpellBar.setVisibility(View.GONE);
            }
            if (!hasFocus && !isHasQueryText && v instanceof SearchView) {
                mSpellBar.setVisibility(!mIsOnlyShowAreaName && mIsExp ? View.GONE : View.VISIBLE);
                mBackGround.setVisibility(View.GONE);
                mSpellBar.A();
            }
        }
    };

    /**
     * The callback is kept until the first country is picked, or until cancel or onDestroy clears
     * it.
     */
    public SelectCountryPanelFragment(boolean isExp, boolean isOnlyShowAreaName, CallBack callBack) {
        super();
        this.mIsExp = isExp;
        this.mIsOnlyShowAreaName = isOnlyShowAreaName;
        this.activityCallBack = callBack;
    }

    /**
     * 方法名称: setImmersiveFlags
     * 功能描述: <p>设置全面屏</p>  <br/>
     *
     * @param window 需要设置的窗口，为空时不处理
     */
    public static void setImmersiveFlags(Window window) {
        if (window == null) {
            return;
        }

        // ORs four immersive flags into the current visibility and writes back only when at least
        // one was missing; if all four are already set, flags equals systemUiVisibility and no
        // call is made.
        final View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();

        int flags = systemUiVisibility;
        flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        flags = flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        flags = flags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (systemUiVisibility != flags) {
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * A panel built this way has both mode flags false and no callback, so a click only dismisses
     * the sheet.
     */
    public SelectCountryPanelFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Secondary-name matching is enabled only in the mIsExp && !mIsOnlyShowAreaName mode and is
     * case-sensitive.
     */
    private boolean matchesSecondaryName(String keyword, CountryHeader header) {
        return !mIsOnlyShowAreaName&&mIsExp &&
                !TextUtils.isEmpty(header.secondaryName) &&
                header.secondaryName.contains(keyword);
    }

    /**
     * Excludes pinned rows and rows whose section title equals the favourite-group string for the
     * current mode, so that group contributes no search results.
     */
    private boolean isSearchableItem(CountryHeader header) {
        return !header.pinned &&
                !getString(mIsExp&&!mIsOnlyShowAreaName ? R.string.ac_sdk_search_country_group_favor : R.string.select_country_code_group_favor).equals(header.sectionTitle);
    }

    /**
     * Tries a case-sensitive contains, then a lower-cased one for a non-empty keyword, then the
     * secondary name; for example "chi" misses "China" on the first test but matches on the
     * second.
     */
    private boolean matchesHeader(String keyword, CountryHeader header) {
        return header.name.contains(keyword) ||
                !TextUtils.isEmpty(keyword) && header.name.toLowerCase().contains(keyword.toLowerCase()) ||
                matchesSecondaryName(keyword, header);
    }

    private void initData() {
        UCLogUtil.info("Select Country:SelectCountryPanelFragment", "Init Data");
        // The ViewModel is scoped to the activity, so its country data is shared with the activity
        // rather than owned by this fragment.
        model = new ViewModelProvider(requireActivity()).get(CountryViewModel.class);

        mObserver = new InfoObserver(requireContext(), mIsExp, mIsOnlyShowAreaName,
                countries -> onCountriesLoaded((ArrayList<CountryHeader>) countries));

        // The observer is bound to the view lifecycle; the load is posted 500 ms later on the list
        // view.
        model.getCountryData().observe(getViewLifecycleOwner(), mObserver);
        mRecycleView.postDelayed(() -> {
            loadCountries();
        }, 500);
    }

    private void loadCountries() {
        // The posted runnable can run after the fragment is detached, when requireContext would
        // throw; isAdded skips the load in that case.
        if (!isAdded()) {
            return;
        }
        model.loadCountries(requireContext(), mIsExp&&!mIsOnlyShowAreaName);
    }

    private CountryViewModel model;

    /**
     * Each delivered list builds a new full adapter that replaces mAdapter; the false argument
     * marks it as not being a search result.
     */
    private void onCountriesLoaded(ArrayList<CountryHeader> countries) {
        mAdapter = new PinnedRecycleViewAdapter(mIsExp, mIsOnlyShowAreaName, countries, requireContext(), false, callBack);
        mRecycleView.setAdapter(mAdapter);
        refreshListState();
    }

    /**
     * The screen starts in its loading state, with the empty layout and page loader visible and
     * the list and index bar gone, until refreshListState finds an adapter.
     */
    private void initViews(View rootContentView) {
        UCLogUtil.info("Select Country:SelectCountryPanelFragment", "Init View");
        initToolbar(rootContentView);
        mBackGround = rootContentView.findViewById(R.id.frag_foreground);
        mBackGround.setOnTouchListener(mOnTouchListener);
        mCountrySearchView = rootContentView.findViewById(R.id.country_search_view);
        mCountrySearchView.setSearchHint(mIsExp && !mIsOnlyShowAreaName);
        mNoResultText = rootContentView.findViewById(R.id.no_result_text);
        // refreshListState and filterCountries reset the text alpha to 0 so this 0-to-1 fade can
        // play again on the next empty result.
        mAnimator = ObjectAnimator.ofFloat(mNoResultText, "alpha", 0.0f, 1.0f);
        mAnimator.setDuration(animDuration);
        mRecycleView = rootContentView.findViewById(R.id.frag_country_account_pinned_recycleview);
        mRecycleView.addItemDecoration(new COUIRecyclerView.COUIRecyclerViewItemDecoration(getContext()));
        mSpellBar = rootContentView.findViewById(R.id.frag_country_ht_spell_bar);
        mNoSearchProgress = rootContentView.findViewById(R.id.ll_no_search_progress);
        mLoadingView = rootContentView.findViewById(R.id.no_search_result_progress);
        if (isLightMode(getActivity())) {
            mLoadingView.setAnimation("ac_no_search_result_light.json");
        } else {
            mLoadingView.setAnimation("ac_no_search_result_dark.json");
        }
        // onListTouch always returns false, so the RecyclerView still scrolls normally.
        mRecycleView.setOnTouchListener((v, event) -> onListTouch(v, event));
        layoutManager = new LinearLayoutManager(requireContext());
        mCountryList = new ArrayList<>();
        mRecycleView.setLayoutManager(layoutManager);
        mEmptyLayout = rootContentView.findViewById(R.id.frag_country_empty_layout);
        mPageLoadingView = rootContentView.findViewById(R.id.page_loading_view);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mPageLoadingView.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        mSpellBar.setVisibility(View.GONE);

        List<COUITouchSearchView.IndexIndicationKey> keys = new ArrayList<>();

        // Builds one index key per string in normal_touchsearch_keys, in array order.
        String[] normalKeys = getResources().getStringArray(R.array.normal_touchsearch_keys);
        for (String key : normalKeys) {
            COUITouchSearchView.IndexIndicationKey item = new COUITouchSearchView.IndexIndicationKey();
            item.a = key;
            item.b = true;
            keys.add(item);
        }

        mSpellBar.o0(keys, "#");
        mSpellBar.setTouchSearchActionListener(mTouchSearchActionListener);
        mCountrySearchView.addSearchTextWatcher(mWarcher);
        mCountrySearchView.setSearchFocusChangeListener(mOnFocusChangeListener);

    }

    private void initToolbar(View rootView) {
        mToolbar = rootView.findViewById(R.id.country_panel_toolbar);
        mToolbar.setTitle(R.string.ac_sdk_select_country_search_hint);
        mToolbar.setIsTitleCenterStyle(true);
        mToolbar.inflateMenu(R.menu.account_country_cancel);
        mToolbar.getMenu().findItem(R.id.cancel_button).setOnMenuItemClickListener(item -> onCancelMenuItem(item));
    }

    /**
     * Sets the panel background and gives the parent sheet's dialog the same colour, then inflates
     * the layout under a theme chosen from the runtime flags (red, then orange, else green).
     * initViews must run before initData because initData posts on mRecycleView and installs
     * adapters on it. The view is inflated without a parent and then added to the content view.
     */
    @Override
    public void m(View contentView) {
        int bgBlur = ContextCompat.getColor(requireContext(), R.color.country_color_panel_bg);
        contentView.setBackgroundColor(bgBlur);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof COUIBottomSheetDialogFragment) {
            COUIBottomSheetDialog dialog = ((COUIBottomSheetDialogFragment) parentFragment).n();
            if (dialog != null) {
                dialog.A2(bgBlur);
            }
        }
        LayoutInflater inflater;
        View rootContentView;
        if (UCRuntimeEnvironment.isRedTheme) {
            inflater = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.HeytapCountryRedTheme));
        } else if (UCRuntimeEnvironment.isOrangeTheme) {
            inflater = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.HeytapCountryOrangeTheme));
        } else {
            inflater = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.HeytapCountryGreenTheme));
        }
        rootContentView = inflater.inflate(R.layout.fragment_select_country_panel, null, false);
        initViews(rootContentView);
        l();
        initData();
        ((ViewGroup) getContentView()).addView(rootContentView);
    }

    /**
     * Only when hosted in a bottom sheet: dismisses it, drops the callback without calling it, and
     * finishes the activity. Always returns true, consuming the click.
     */
    private boolean onCancelMenuItem(MenuItem item) {
        // 关闭选择国家界面
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof COUIBottomSheetDialogFragment) {
            COUIBottomSheetDialogFragment sheetDialogFragment = (COUIBottomSheetDialogFragment) parentFragment;
            sheetDialogFragment.dismiss();
            if (this.activityCallBack != null) {
                this.activityCallBack = null;
            }
            requireActivity().finish();
        }
        return true;
    }

    /**
     * Only ACTION_MOVE is acted on; returning false leaves the event to the list.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mSpellBar.A();
        }
        return false;
    }

    /**
     * The callback fires at most once because it is cleared after the first call, so a second tap
     * before the sheet closes delivers nothing; the sheet is dismissed either way.
     */
    private void onCountryClicked(Country country) {
        UCLogUtil.info("Select Country:SelectCountryPanelFragment", "CallBack of item click");
        if (activityCallBack != null) {
            activityCallBack.callback(country);
            activityCallBack = null;
        }
        // 关闭面板
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof COUIBottomSheetDialogFragment) {
            COUIBottomSheetDialogFragment sheetDialogFragment = (COUIBottomSheetDialogFragment) parentFragment;
            sheetDialogFragment.dismiss();
        }
    }

    /**
     * The hide-navigation choice travels in the arguments Bundle, which is read back in onCreate.
     * The screen width is converted from pixels to dp before it is passed to the sheet.
     */
    public static void showAsSheet(Context context, COUIPanelFragment fragment, FragmentManager childFragmentManager, boolean needHideNavigationBar) {
        MyCOUIBottomSheetDialogFragment sheetDialogFragment = new MyCOUIBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_need_hide_navigation_bar", needHideNavigationBar);
        sheetDialogFragment.setArguments(args);
        sheetDialogFragment.x(fragment);
        sheetDialogFragment.u(false);
        sheetDialogFragment.E(COUIDisplayUtil.pxToDp(context, COUIDisplayUtil.getScreenSize(context)[0]));
        sheetDialogFragment.z(() -> dismissSheet(sheetDialogFragment));
        sheetDialogFragment.show(childFragmentManager, "bottom sheet");
    }

    private static void dismissSheet(MyCOUIBottomSheetDialogFragment sheetDialogFragment) {
        sheetDialogFragment.m();
    }

    /**
     * Destroying the panel drops the callback and always finishes the host activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityCallBack != null) {
            activityCallBack = null;
        }
        requireActivity().finish(); // 关闭所在的 Activity

    }

    public void refreshListState() {
        // mAdapter is reread from the view, so callers must have installed the full adapter first,
        // as onCountriesLoaded and the empty-text branch do. Otherwise mAdapter would point to a
        // filtered adapter.
        mAdapter = (PinnedRecycleViewAdapter) mRecycleView.getAdapter();
        mNoSearchProgress.setVisibility(View.GONE);
        mNoResultText.setAlpha(0);
        mNoResultText.setVisibility(View.GONE);
        isVisibility = false;
        if (mAdapter != null) {
            // 重新开始搜索之前，必需重新填充数组，
            if (mCountryList == null || mCountryList.isEmpty()) {
                mCountryList = mAdapter.getCountries();
                indexMap = mObserver.getSectionIndex();
            }
            mRecycleView.setVisibility(View.VISIBLE);
            // While the search box has focus the index bar stays hidden, matching the focus
            // listener.
            if (!mHasFocus) {
                mSpellBar.setVisibility(!mIsOnlyShowAreaName && mIsExp ? View.GONE : View.VISIBLE);
            }
            mEmptyLayout.setVisibility(View.GONE);
            if (mPageLoadingView.getLoadingView() != null) {
                mPageLoadingView.getLoadingView().cancelAnimation();
            }
        }
    }

    private void filterCountries(String keyword) {
        // An empty keyword, or no data loaded yet, leaves the current list untouched.
        if (TextUtils.isEmpty(keyword) || mAdapter == null) {
            // 不要刷新数据
            return;
        }
        // LinkedHashSet keeps the original list order and drops repeated equal headers.
        Set<CountryHeader> searchResult = new LinkedHashSet<>();
        for (CountryHeader header : mCountryList) {
            // 不需要match“最近”（标题）
            boolean searchable = isSearchableItem(header);
            boolean match = searchable
                    &&(!TextUtils.isEmpty(header.name) && matchesHeader(keyword, header) ||
                    matchesSecondaryName(keyword, header));
            if (match) {
                searchResult.add(header);
            }
        }
        // The no-result animation starts only on the first transition to no results; for example,
        // typing "zz" and then "zzz" with no matches starts it once, because isVisibility stays
        // true.
        if (searchResult.isEmpty()) {
            mSpellBar.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.GONE);
            if (!isVisibility) {
                mNoSearchProgress.setVisibility(View.VISIBLE);
                mNoResultText.setVisibility(View.VISIBLE);
                mLoadingView.playAnimation();
                mLoadingView.resumeAnimation();
                mAnimator.start();
                isVisibility = true;
            }
            return;
        }
        // 更新适配器
        PinnedRecycleViewAdapter adapter = new PinnedRecycleViewAdapter(mIsExp,mIsOnlyShowAreaName, new ArrayList<>(searchResult), getContext(), isHasQueryText, callBack);
        mRecycleView.setAdapter(adapter);

        mNoSearchProgress.setVisibility(View.GONE);
        mNoResultText.setAlpha(0);
        mNoResultText.setVisibility(View.GONE);
        isVisibility = false;

        // The index bar is hidden during results because indexMap positions refer to the full
        // list, not the filtered one.
        mSpellBar.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
    }

    /**
     * 在 onStart 中按参数决定是否隐藏导航栏
     */
    public static class MyCOUIBottomSheetDialogFragment extends COUIBottomSheetDialogFragment {

        /**
         * Read from the arguments in onCreate; defaults to false when it is absent.
         */
        private boolean hideNavigationBar;
        private boolean lastConfigValue;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.hideNavigationBar = arguments.getBoolean("extra_need_hide_navigation_bar", false);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Applied on every onStart, and only when a dialog exists, so the flags are set again
            // each time the sheet becomes visible.
            if (getDialog() != null && hideNavigationBar) {
                setImmersiveFlags(getDialog().getWindow());
            }
        }

        @Override
        public void w(boolean enable) {
            super.w(enable);
            lastConfigValue = enable;
        }
    }
}
