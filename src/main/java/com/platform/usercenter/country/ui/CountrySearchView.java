package com.platform.usercenter.country.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import com.platform.usercenter.countrycode.R;

/** The picker's search field: a SearchView whose query text, focus and hint the panel drives. */
public class CountrySearchView extends FrameLayout {
    private final SearchView searchView;

    public CountrySearchView(Context context) {
        this(context, null);
    }

    public CountrySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchView = new SearchView(context);
        searchView.setIconifiedByDefault(false);
        addView(searchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The hint names countries and regions in the search mode, calling codes otherwise. */
    public void setSearchHint(boolean isSearchMode) {
        searchView.setQueryHint(getContext().getString(isSearchMode
                ? R.string.ac_sdk_select_country_search_hint : R.string.select_country_code_search_tips));
    }

    public void addSearchTextWatcher(TextWatcher watcher) {
        queryText().addTextChangedListener(watcher);
    }

    /** The listener is told with the SearchView as its view. */
    public void setSearchFocusChangeListener(View.OnFocusChangeListener listener) {
        searchView.setOnQueryTextFocusChangeListener(listener);
    }

    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        searchView.clearFocus();
    }

    private EditText queryText() {
        return searchView.findViewById(androidx.appcompat.R.id.search_src_text);
    }
}
