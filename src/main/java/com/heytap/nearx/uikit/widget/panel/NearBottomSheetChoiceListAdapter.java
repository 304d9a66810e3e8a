/*
 * Feeds a RecyclerView with rows of primary text and an optional summary. Each row carries a
 * NearCheckBox in multi-choice mode or a RadioButton in single-choice mode. Checked state lives in
 * the adapter: multi-choice keeps a set of checked positions, seeded from the checkedItems array,
 * and single choice keeps one checkedPosition. Binding copies that state into the row, and a row
 * click updates the state, refreshes the affected views and reports the position and new state to
 * the OnItemClickListener.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.internal.widget.InnerCheckBox;
import com.heytap.nearx.uikit.widget.NearCheckBox;

import java.util.HashSet;

class NearBottomSheetChoiceListAdapter extends RecyclerView.Adapter<NearBottomSheetChoiceListAdapter.ViewHolder> {
    private Context context;
    private CharSequence[] primaryTexts;
    private CharSequence[] secondaryTexts;
    private int layoutId;
    private OnItemClickListener itemClickListener;
    private boolean multiChoice;
    /**
     * Holds Integer positions; contains(position) and add(position) autobox the int, so lookups
     * match the values stored by initCheckedSet.
     */
    private HashSet checkedSet;
    /**
     * -1 matches no row, so no radio button is checked until a row is clicked or a position is
     * passed in.
     */
    private int checkedPosition = -1;

    /**
     * Single-choice form: no checked array and multiChoice false.
     */
    public NearBottomSheetChoiceListAdapter(Context context, int layoutId, CharSequence[] primaryText, CharSequence[] summary, int checkedPosition) {
        this(context, layoutId, primaryText, summary, checkedPosition, null, false);
    }

    public NearBottomSheetChoiceListAdapter(
            Context context,
            int itemLayoutId,
            CharSequence[] primaryText,
            CharSequence[] secondaryText,
            int checkedPosition,
            boolean[] checkedItems,
            boolean multiChoice
    ) {
        this.context = context;
        this.layoutId = itemLayoutId;
        this.primaryTexts = primaryText;
        this.secondaryTexts = secondaryText;
        this.multiChoice = multiChoice;
        this.checkedSet = new HashSet();
        this.checkedPosition = checkedPosition;

        // A null array leaves the set empty, so every checkbox starts unchecked.
        if (checkedItems != null) {
            initCheckedSet(checkedItems);
        }
    }

    /**
     * The index of each true entry becomes a checked position; for example {false, true, true}
     * yields {1, 2}.
     */
    private void initCheckedSet(boolean[] checkedItems) {
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                this.checkedSet.add(Integer.valueOf(i));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // State is reapplied on every bind because holders are recycled and may still show another
        // row's state.
        if (multiChoice) {
            int checkBoxState = InnerCheckBox.Companion.getUncheckedState();
            if (checkedSet.contains(position)) {
                checkBoxState = InnerCheckBox.Companion.getCheckedState();
            }
            holder.checkBox.setState(checkBoxState);

        } else {
            holder.radioButton.setChecked(this.checkedPosition == position);
        }

        CharSequence primaryText = getPrimaryText(position);
        CharSequence summary = getSecondaryText(position);

        holder.title.setText(primaryText);

        // With no summary the title is centred vertically; otherwise addRule with 0 clears that
        // rule, which a recycled holder may still carry.
        if (TextUtils.isEmpty(summary)) {
            holder.summary.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.title.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.title.setLayoutParams(params);
        } else {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(summary);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.title.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            holder.title.setLayoutParams(params);
        }

        // The click handler is attached only when a listener exists at bind time, so a listener
        // set later affects only rows bound after it.
        if (itemClickListener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int state;
                    if (multiChoice) {
                        // checked is the new state: true when the box is not currently checked, so
                        // each click toggles the row.
                        boolean checked = (holder.checkBox.getState() != InnerCheckBox.Companion.getCheckedState());
                        if (checked) {
                            checkedSet.add(position);
                        } else {
                            checkedSet.remove(position);
                        }

                        // The displayed state is read back from the set, so the view and the set
                        // cannot disagree.
                        int checkBoxState = InnerCheckBox.Companion.getUncheckedState();
                        if (checkedSet.contains(position)) {
                            checkBoxState = InnerCheckBox.Companion.getCheckedState();
                        }
                        holder.checkBox.setState(checkBoxState);
                        state = checkBoxState;
                    } else {
                        // single choice mode
                        if (position == checkedPosition) {
                            // click current checked, so keep check state
                            itemClickListener.onItemClick(v, position, 0);
                            // Clicking the row that is already checked changes nothing and reports
                            // state 0 without refreshing any row.
                            return;
                        }

                        // The radio button is flipped in place so the click shows at once, without
                        // waiting for a rebind.
                        boolean checked = holder.radioButton.isChecked();
                        holder.radioButton.setChecked(!checked);

                        // current checked need cancel
                        notifyItemChanged(checkedPosition);

                        // The old row's rebind runs after this assignment, so that row no longer
                        // equals checkedPosition and binds as unchecked.
                        checkedPosition = position;
                        // Reports 1 when the radio button went from unchecked to checked and 0
                        // otherwise; for example, clicking an unchecked row reports 1.
                        state = checked ? 0 : 1;
                    }

                    itemClickListener.onItemClick(v, position, state);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null primary array gives zero rows; the secondary array may be shorter or null,
        // because the getters return null past its end.
        return primaryTexts == null ? 0 : this.primaryTexts.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public CharSequence getPrimaryText(int position) {
        // Returns null past the end of the array, which binding treats as empty text.
        if (primaryTexts != null && position < primaryTexts.length) {
            return primaryTexts[position];
        }
        return null;
    }

    public CharSequence getSecondaryText(int position) {
        if (secondaryTexts != null && position < secondaryTexts.length) {
            return secondaryTexts[position];
        }
        return null;
    }

    public interface OnItemClickListener {
        /**
         * isChecked is 1 or 0 in single-choice mode, and the InnerCheckBox state value in
         * multi-choice mode.
         */
        void onItemClick(View view, int itemId, int isChecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        NearCheckBox checkBox;
        RadioButton radioButton;
        View rootView;

        /**
         * Reads the adapter's multiChoice flag, so only the matching control is looked up and the
         * other field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(android.R.id.text1);
            this.summary = itemView.findViewById(R.id.summary_text2);
            if (multiChoice) {
                this.checkBox = itemView.findViewById(R.id.checkbox);
            } else {
                this.radioButton = itemView.findViewById(R.id.radio_button);
            }
            this.itemView.setBackground(context.getDrawable(R.drawable.nx_list_selector_background));
            this.rootView = itemView;
        }
    }
}
