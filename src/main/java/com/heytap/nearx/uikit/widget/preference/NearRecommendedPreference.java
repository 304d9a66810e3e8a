/*
 * Shows a preference row whose whole item view is a RecyclerView on a rounded card background,
 * listing a header title followed by caller-supplied RecommendedEntity rows. Card radius, card
 * color and header title come from styled attributes with resource defaults, and are read once in
 * the constructor. setRecommendedList stores the list and calls notifyChanged, which leads to
 * onBindViewHolder. The first bind of a view configures the RecyclerView and installs a
 * RecommendedAdapter; later binds pass the same list and title to that adapter's updateEntities.
 * Row clicks reach the listener set on each entity.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class NearRecommendedPreference extends Preference {

    private float cardRadius;
    private int cardBgColor;
    private String headerTitle;
    /**
     * Raw list that stays null until setRecommendedList runs; the adapter reads its elements back
     * as RecommendedEntity.
     */
    private List recommendedList;
    private NearRecommendedDrawable cardDrawable;

    public NearRecommendedPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxRecommendedPreferenceStyle);
    }

    public NearRecommendedPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearRecommendedPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.nx_recommended_preference_layout);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NearRecommendedPreference, defStyleAttr, 0);
        this.cardRadius = typedArray.getDimension(R.styleable.NearRecommendedPreference_nxRecommendedCardBgRadius, getContext().getResources().getDimension(R.dimen.nx_recommended_preference_list_card_radius));
        this.cardBgColor = typedArray.getColor(R.styleable.NearRecommendedPreference_nxRecommendedCardBgColor, getContext().getResources().getColor(R.color.nx_bottom_recommended_recycler_view_bg));
        this.cardDrawable = new NearRecommendedDrawable(this.cardRadius, this.cardBgColor);
        this.headerTitle = typedArray.getString(R.styleable.NearRecommendedPreference_nxRecommendedHeaderTitle);
        // getString returns null when the attribute is absent, so the built-in header title is
        // used instead.
        if (headerTitle == null) {
            this.headerTitle = getContext().getResources().getString(R.string.nx_bottom_recommended_header_title);
        }
        typedArray.recycle();
    }

    /**
     * With null, the adapter ends up with no rows at all, not even the header, because
     * updateEntities adds the header only for a non-null list.
     */
    public void setRecommendedList(List list) {
        this.recommendedList = list;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The layout root must be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        recyclerView.setBackground(cardDrawable);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();


        // A null adapter marks a view that has not been set up yet, so it is configured once here;
        // rebinding the same view reuses its RecommendedAdapter and only refreshes the data.
        if (adapter == null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new RecommendedAdapter(getContext(), recommendedList, headerTitle));
        } else {
            ((RecommendedAdapter) adapter).updateEntities(recommendedList, headerTitle);
        }

        recyclerView.setFocusable(false);

        // clear the start and end padding of the list
        recyclerView.setPaddingRelative(0, recyclerView.getPaddingTop(),
                0, recyclerView.getPaddingBottom());
    }

    /**
     * Row 0 is the header built from headerTitle, and the caller's entities follow in order.
     * getItemViewType gives 0 for the header, 2 for the last row and 1 otherwise;
     * onCreateViewHolder inflates the header layout for type 0 and the common layout for the other
     * two. Example: three entities give getItemCount 4 and types 0, 1, 1, 2.
     */
    private static class RecommendedAdapter extends RecyclerView.Adapter<RecommendedVH> {

        private Context context;
        private List<RecommendedEntity> entities = new ArrayList<>();

        public RecommendedAdapter(Context context, List list, String headerTitle) {
            this.context = context;
            updateEntities(list, headerTitle);
        }

        @Override
        public void onBindViewHolder(RecommendedVH holder, int position) {
            final RecommendedEntity entity = entities.get(position);
            holder.contentView.setText(entity.title);

            // The header is made non-clickable. Every later row forwards clicks to its entity's
            // listener when one is set, and only the last row also gets extra bottom padding and
            // the last-row background.
            if (position > 0) {
                if (position == this.getItemCount() - 1) {
                    holder.itemLayout.setPaddingRelative(holder.itemLayout.getPaddingStart(),
                            holder.itemLayout.getPaddingTop(),
                            holder.itemLayout.getPaddingEnd(),
                            this.context.getResources().getDimensionPixelOffset(R.dimen.nx_recommended_recyclerView_padding_bottom));
                    holder.itemLayout.setBackgroundAnimationDrawable(AppCompatResources.getDrawable(this.context, R.drawable.nx_recommended_last_bg));
                }

                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.clickListener != null) {
                            entity.clickListener.onRecommendedClick(view);
                        }
                    }
                });
            } else if (position == 0) {
                holder.itemLayout.setClickable(false);
            }
        }

        @Override
        public RecommendedVH onCreateViewHolder(ViewGroup parent, int viewType) {
            RecommendedVH holder;
            if (viewType == 0) {
                holder = new RecommendedVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nx_item_recommended_head_textview, parent, false));
            } else {
                holder = new RecommendedVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nx_item_recommended_common_textview, parent, false));
            }
            return holder;
        }

        public void updateEntities(List list, String headerTitle) {
            // Clears and refills the list in place, then inserts the header at index 0 so the
            // caller's items move to positions 1..n. An empty non-null list yields only the
            // header.
            entities.clear();
            if (list != null) {
                entities.addAll(list);
                entities.add(0, new RecommendedEntity(headerTitle));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : (position == getItemCount() - 1 ? 2 : 1);
        }
    }

    private static class RecommendedVH extends RecyclerView.ViewHolder {

        private NearListSelectedItemLayout itemLayout;
        private TextView contentView;

        public RecommendedVH(View itemView) {
            super(itemView);
            // The root of both item layouts must be a NearListSelectedItemLayout holding a
            // TextView with id txt_content.
            this.itemLayout = (NearListSelectedItemLayout) itemView;
            this.contentView = (TextView) itemView.findViewById(R.id.txt_content);
            this.itemLayout.setClickable(true);
        }
    }

    /**
     * One row, made of its displayed title and an optional click listener; the header row is also
     * a RecommendedEntity, and it has no listener.
     */
    public static class RecommendedEntity {

        private String title;

        private OnRecommendedClickListener clickListener;

        public RecommendedEntity(String title) {
            this.title = title;
        }

        public void setOnRecommendedClickListener(OnRecommendedClickListener listener) {
            this.clickListener = listener;
        }
    }

    public interface OnRecommendedClickListener {
        void onRecommendedClick(View view);
    }
}
