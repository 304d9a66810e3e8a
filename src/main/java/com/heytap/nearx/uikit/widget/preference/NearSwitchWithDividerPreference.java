/*
 * A switch preference whose row is split into a main area and a switch area, and each area gets
 * its own click handling on every bind. Clicks on the main area go only to the
 * OnMainLayoutClickListener, when one is set. Clicks on the switch area run the click handling
 * inherited from NearSwitchPreference. Both areas are clickable only while the preference is
 * selectable, and an area is skipped if the bound layout has no view with its id.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.PreferenceViewHolder;

import com.heytap.nearx.uikit.R;

public class NearSwitchWithDividerPreference extends NearSwitchPreference {

    private LinearLayout mainLayout;
    private LinearLayout switchLayout;

    private OnMainLayoutClickListener mainLayoutClickListener;

    public NearSwitchWithDividerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxSwitchWithDividerPreferenceStyle);
    }

    public NearSwitchWithDividerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearSwitchWithDividerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mainLayout = (LinearLayout) holder.itemView.findViewById(R.id.main_layout);
        if (mainLayout != null) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainLayoutClickListener != null) {
                        mainLayoutClickListener.onMainLayoutClick();
                    }
                }
            });
            // The clickable flag is set again on each bind, so it follows the current isSelectable
            // value.
            mainLayout.setClickable(isSelectable());
        }

        switchLayout = (LinearLayout) holder.itemView.findViewById(R.id.switch_layout);
        if (switchLayout != null) {
            switchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The qualified super call is required because, inside the anonymous listener,
                    // a plain onClick() would resolve to the listener's own onClick(View) and not
                    // compile.
                    NearSwitchWithDividerPreference.super.onClick();
                }
            });
            switchLayout.setClickable(isSelectable());
        }
    }

    public void setOnMainLayoutClickListener(OnMainLayoutClickListener listener) {
        mainLayoutClickListener = listener;
    }

    public interface OnMainLayoutClickListener {
        void onMainLayoutClick();
    }
}
