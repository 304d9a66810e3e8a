/*
 * Shows a reward panel built from a JSON payload. setData checks the status, picks the reward list
 * and keeps only type 0 rewards (for received data, only those with couponStatus 1). It then posts
 * the work of filling in the title, button text and formatted total, and picks one of three
 * layouts by count: one reward fills a single text, two fill a pair, and three or more go into a
 * horizontal RecyclerView through MAdapter. init measures the screen width in dp once and sets
 * scale and sizeLevel, which the resize methods and item layouts later read for larger screens.
 * The listener hears about no data, button clicks and the first scroll left and right, and the
 * event-param methods build analytics maps.
 */
package com.ixlalor.store.base.component.newbie;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalor.servicehelper.AppServiceHelper;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.utils.NewBieUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles both use buttons itself, so clicks reach the listener only through onClick below.
 */
public class NewBieView2 extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private View forOneView;
    private TextView oneText;
    private LinearLayout oneRightLayout;
    private TextView twoLeftText;
    private TextView twoRightText;
    private TextView twoLeftRightText;
    private TextView twoRightRightText;
    private View forTwoView;
    private View forMoreView;
    private TextView totalText;
    private TextView titleText;
    private TextView useButton;
    private TextView useButton2;
    private RecyclerView recyclerView;
    private Context context;
    private NewBieListener listener;
    private MAdapter adapter;
    /**
     * Screen density from NewBieUtils, multiplied by dp sizes to get pixels; for example 80 dp at
     * density 3.0 gives 240 px.
     */
    private float scale;
    /**
     * Set only once a listener has received the leftward scroll event and never cleared, so each
     * direction is reported at most once for the life of this view.
     */
    private boolean leftScrollReported = false;
    private boolean rightScrollReported = false;
    private boolean receiveReward = false;
    //0: screen width <= 360dp
    //1: screen width <= 1023dp
    //2: wider screens
    private int sizeLevel = 0;

    public NewBieView2(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NewBieView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewBieView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * For received data, both hasNewbie and status 2 are required; otherwise status 2 alone
     * decides. A missing hasNewbie counts as false, but a missing status makes get return null and
     * the call throws out of setData.
     */
    private boolean isNewbieAvailable(JsonObject jsonObject, boolean receiver) {
        boolean avaible = false;
        boolean hasNewbie = jsonObject.get("hasNewbie")!= null && jsonObject.get("hasNewbie").getAsBoolean();
        int status = jsonObject.get("status").getAsInt();
        if (receiver) {
            avaible = hasNewbie && (status == 2);
        } else {
            avaible = (status == 2);
        }
        return avaible;
    }
    /**
     * Parses on the calling thread and sets the text through a post. Type 1 shows the integer
     * score; any other type shows amount formatted with currencySymbol, with missing keys read as
     * empty strings. A parse failure is logged and leaves the text unchanged.
     */
    private void setRewardText(final TextView textView, JsonElement element) {
        try {
            final JsonObject json = element.getAsJsonObject();
            int type = json.get("rewardType").getAsInt();
            if (type == 1) {
                final int b = json.get("score").getAsInt();
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(String.valueOf(b));
                    }
                });
            } else {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        String m = getStringOrEmpty("amount", json);
                        String symbol = getStringOrEmpty("currencySymbol", json);
                        if (symbol == null) {
                            symbol = "";
                        }
                        String formatData = AppServiceHelper.Companion.formatPriceAndCurrencySymbol(m, symbol);
                        textView.setText(formatData);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("duandroid", "json e = " + e.toString());
        }
    }
    /**
     * Takes effect only when sizeLevel is above 0. The container is 398 dp wide and its two halves
     * are 260 + 138 = 398 dp, so they fill it exactly; at density 2.0 the height becomes 160 px
     * and the width 796 px.
     */
    private void resizeOneItem() {
        if (sizeLevel > 0) {
            ViewGroup.LayoutParams params = forOneView.getLayoutParams();
            if (params == null) {
                // A view with no params yet gets wrap_content defaults, whose size is then
                // overwritten below.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = (int) (80 * scale);
            params.width = (int) (398 * scale);
            forOneView.setLayoutParams(params);

            ViewGroup.LayoutParams textParas = oneText.getLayoutParams();
            if (textParas == null) {
                textParas = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            textParas.height = (int) (80 * scale);
            textParas.width = (int) (260 * scale);
            oneText.setLayoutParams(textParas);
            oneText.setBackgroundResource(R.drawable.new_bie_for_one_left_big);

            ViewGroup.LayoutParams linearParams = oneRightLayout.getLayoutParams();
            if (linearParams == null) {
                linearParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            linearParams.height = (int) (80 * scale);
            linearParams.width = (int) (138 * scale);
            oneRightLayout.setLayoutParams(linearParams);
            oneRightLayout.setBackgroundResource(R.drawable.new_bie_for_one_right_big);
        }
    }
    /**
     * Used for each half of the two-reward layout on larger screens: a 146 dp value text beside a
     * 49 dp end piece, both 80 dp high.
     */
    private void resizeTwoItems(TextView textView, TextView rightText) {
        if (sizeLevel > 0) {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = (int) (80 * scale);
            params.width = (int) (146 * scale);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(R.drawable.new_bie_for_two_left_big);

            ViewGroup.LayoutParams rightTextParams = rightText.getLayoutParams();
            if (rightTextParams == null) {
                rightTextParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            rightTextParams.height = (int) (80 * scale);
            rightTextParams.width = (int) (49 * scale);
            rightText.setLayoutParams(rightTextParams);
            rightText.setBackgroundResource(R.drawable.new_bie_for_two_right_big);
        }
    }
    /**
     * Must run before setupRecyclerView and any resizing, since those read scale and sizeLevel.
     * Width in dp is pixels divided by density; for example 1080 px at 3.0 gives 360 dp, which is
     * level 0, and 1440 px at 3.0 gives 480 dp, which is level 1.
     */
    private void initScreenMetrics() {
        scale = NewBieUtils.getDensity(context);
        int[] arr = NewBieUtils.getScreenSize(context);
        float widtScreen = arr[0] / scale;
        if (widtScreen <= 360) {
            sizeLevel = 0;
        } else if (widtScreen <= 1023) {
            sizeLevel = 1;
        } else {
            sizeLevel = 2;
        }
    }
    /**
     * Builds a new array and leaves the input unchanged. With fromReceive, the entries [type 0
     * status 1, type 1, type 0 status 0] give one result; without it, they give two. Any
     * exception, including a null input, stops the loop, and the entries kept so far are returned.
     */
    private JsonArray filterRewards(JsonArray rewards, boolean fromReceive) {
        JsonArray rt = new JsonArray();
        try {
            for (int i = 0; i < rewards.size(); i++) {
                JsonElement element = rewards.get(i);
                JsonObject object = element.getAsJsonObject();
                int type = object.get("rewardType").getAsInt();
                if (type == 0) {
                    if (fromReceive && object.get("couponStatus").getAsInt() != 1) {
                        continue;
                    }
                    rt.add(element);
                }
            }
        } catch (Exception e) {
            Log.e("duandroid", "setData exception e = " + e.toString());
        }
        return rt;
    }
    /**
     * A null list hides the whole view. Counts of 1, 2 and 3 or more each show exactly one of the
     * three layouts, and useButton is hidden only for the single layout. A count of 0 changes
     * nothing, but setData never passes one.
     */
    private void setShow(JsonArray rewards) {
        if (rewards == null) {
            setVisibility(View.GONE);
        } else {
            int size = rewards.size();
            if (size == 1) {
                forOneView.setVisibility(View.VISIBLE);
                forTwoView.setVisibility(View.GONE);
                forMoreView.setVisibility(View.GONE);
                useButton.setVisibility(View.GONE);
            } else if (size == 2) {
                forTwoView.setVisibility(View.VISIBLE);
                forOneView.setVisibility(View.GONE);
                forMoreView.setVisibility(View.GONE);
                useButton.setVisibility(View.VISIBLE);
            } else if (size >= 3) {
                forMoreView.setVisibility(View.VISIBLE);
                forOneView.setVisibility(View.GONE);
                forTwoView.setVisibility(View.GONE);
                useButton.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Uses the same count thresholds as setShow and runs after it, so only the visible layout gets
     * filled. Three or more rewards create a new adapter that replaces any earlier one.
     */
    private void setValue(JsonArray rewards) {
        if (rewards.size() == 1) {
            setRewardText(oneText, rewards.get(0));
            resizeOneItem();
        } else if (rewards.size() == 2) {
            setRewardText(twoLeftText, rewards.get(0));
            setRewardText(twoRightText, rewards.get(1));
            resizeTwoItems(twoLeftText, twoLeftRightText);
            resizeTwoItems(twoRightText, twoRightRightText);
        } else if (rewards.size() > 2) {
            adapter = new MAdapter(rewards);
            recyclerView.setAdapter(adapter);
        }
    }
    private void bindViews() {
        forOneView = rootView.findViewById(R.id.for_one);
        oneRightLayout = rootView.findViewById(R.id.newbieview_layout_oneRight);
        forTwoView = rootView.findViewById(R.id.for_two);
        forMoreView = rootView.findViewById(R.id.for_more);
        totalText = rootView.findViewById(R.id.newBieView_tv_total);
        titleText = rootView.findViewById(R.id.newbie_comp_tv_title);
        useButton = rootView.findViewById(R.id.newBieView_tv_touse);
        useButton.setOnClickListener(this);
        useButton2 = rootView.findViewById(R.id.newBieView_tv_touse2);
        useButton2.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.newBiecomponent_rv_data);

        oneText = rootView.findViewById(R.id.newbieview_tv_one);
        twoLeftText = rootView.findViewById(R.id.newbieview_tv_two_left);
        twoLeftRightText = rootView.findViewById(R.id.newbieview_tv_two_left_right);
        twoRightText = rootView.findViewById(R.id.newbieview_tv_two_right);
        twoRightRightText = rootView.findViewById(R.id.newbieview_tv_two_right_right);
    }
    /**
     * A missing key makes get return null, and a non-primitive value makes getAsString throw; both
     * are caught and give "".
     */
    private String getStringOrEmpty(String key, JsonObject json) {
        String str = "";
        try {
            str = json.get(key).getAsString();
        } catch (Exception e) {
            //Missing or invalid value, return "";
        }
        return str;
    }
    /**
     * Reads newbieActivityRuleDTO.newbiePageConfig.newbieTop.totalValue; a missing level anywhere
     * on that path is logged and gives "".
     */
    private String getTotalValue(JsonObject rootJsonObject) {
        String totalMoney = "";
        try {
            JsonObject newbieActivityRuleDTO = rootJsonObject.getAsJsonObject("newbieActivityRuleDTO");
            JsonObject newbiePageConfig = newbieActivityRuleDTO.getAsJsonObject("newbiePageConfig");
            JsonObject newbieTop = newbiePageConfig.getAsJsonObject("newbieTop");
            totalMoney = newbieTop.get("totalValue").getAsString();
        } catch (Exception e) {
            Log.e("duandroid", "getTotalMoney e = " + e.toString());
        }
        return totalMoney;
    }
    /**
     * Posted so that hiding and onNoData run after any runnables already queued on the view.
     */
    private void showNoData() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                if (listener != null) {
                    listener.onNoData();
                }
            }
        });
    }

    /**
     * The order matters: bindViews must find recyclerView, and initScreenMetrics must set
     * sizeLevel and scale, before setupRecyclerView uses them.
     */
    private void init(Context context) {
        this.context = context;
        // Inflating without a parent drops the layout's root params, which is why explicit
        // MATCH_PARENT params are added here.
        rootView = LayoutInflater.from(context).inflate(R.layout.new_bie_component, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(rootView, params);
        //Init screen metrics
        initScreenMetrics();
        //Init views
        bindViews();
        //Set recyclerview layout manager
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Items are inflated without a parent and carry no params, so RecyclerView falls back to
        // these and each item is sized to its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx < 0 && !leftScrollReported) {
                    if (listener != null) {
                        listener.onScroll(true);
                        leftScrollReported = true;
                    }
                }
                if (dx > 0 && !rightScrollReported) {
                    if (listener != null) {
                        listener.onScroll(false);
                        rightScrollReported = true;
                    }
                }
            }
        });
        //Reset RecyclerView height for big screen
        if (sizeLevel > 0) {
            // On larger screens the list is fixed at 80 dp high, matching the item heights used by
            // the resize methods.
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = (int) (80 * scale);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * The list key depends on isReceiveData, and the same flag also switches on the couponStatus
     * filter and the hasNewbie check. Visible changes are posted, while parsing and filtering run
     * on the calling thread.
     */
    public void setData(final JsonObject data, boolean isReceiveData, final JsonObject config) {
        receiveReward = isReceiveData;
        Log.e("duandroid", "setData data = " + data);
        //Check whether has new bie
        if (!isNewbieAvailable(data, isReceiveData)) {
            showNoData();
        } else {
            JsonArray rewards = new JsonArray();
            //Start filter the valid data for newbie
            String key = "receiveRewardList";
            if (isReceiveData == false) {
                key = "rewardList";
            }
            try {
                // A value that is not an array throws here, and the listener then gets onNoData
                // followed by onDataLoaded without the view being hidden. A missing key returns
                // null, which filterRewards turns into an empty result and so into showNoData.
                rewards = data.getAsJsonArray(key);
            } catch (Exception e) {
                Log.e("duandroid", "setData e = " + e.toString());
                if (listener != null) {
                    listener.onNoData();
                    listener.onDataLoaded();
                }
                return;
            }
            //Filter data depending on type and couponStatus
            final JsonArray validData = filterRewards(rewards, isReceiveData);
            if (validData.size() > 0) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(VISIBLE);
                        String symbol = "";
                        // These reads share one try, so a missing title also skips the button text
                        // and the symbol; the total is still shown, formatted with an empty
                        // symbol.
                        try {
                            String title = config.get("title").getAsString();
                            titleText.setText(title);
                            String btnText = config.get("buttonText").getAsString();
                            useButton.setText(btnText);
                            useButton2.setText(btnText);
                            symbol = data.get("currencySymbol").getAsString();
                        } catch (Exception e) {
                            Log.e("duandroid", "setData e == " + e.toString());
                        }
                        String money = getTotalValue(data);
                        Log.e("duandroid","money = " + money);
                        String formatData = AppServiceHelper.Companion.formatPriceAndCurrencySymbol(money, symbol);
                        Log.e("duandroid","formatData = " + formatData);
                        totalText.setText(formatData);
                        // setShow picks the layout before setValue fills it.
                        setShow(validData);
                        //Fill value
                        setValue(validData);
                    }
                });
            } else {
                //Filter done, but no valid data
                showNoData();
            }
        }
    }

    //Get event params for button click
    public Map<String, String> getBtnEventParams() {
        // Starts from the show params and adds button_name, so click events carry the same screen,
        // module and nav fields.
        Map<String, String> maps = getShowEventParams();
        maps.put("button_name", "Use now");
        return maps;
    }

    //Get event params for show
    public Map<String, String> getShowEventParams() {
        // Returns a new map on each call, so callers may add keys without affecting one another.
        Map<String, String> maps = new HashMap<>();
        maps.put("current_screen", "Home");
        maps.put("module", "Enter");
        maps.put("nav_name", "APP");
        return maps;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Either use button gives the same onBtnClick; clicks on other views are ignored.
        if (viewId == R.id.newBieView_tv_touse || viewId == R.id.newBieView_tv_touse2) {
            if (listener != null) {
                listener.onBtnClick();
            }
        }
    }

    public void setNewBieListener(NewBieListener listener) {
        this.listener = listener;
    }

    public Map<String, String> getFunctionTypeParams(Boolean isLeft) {
        Map<String, String> params = getShowEventParams();
        String value = "left";
        // A null isLeft throws when unboxed here; true gives "left" and false gives "right".
        if (!isLeft) {
            value = "right";
        }
        params.put("function_type", value);
        return params;
    }

    /**
     * Used only for three or more rewards, so the first and last positions are always different
     * items.
     */
    class MAdapter extends RecyclerView.Adapter<MHolder> {
        private JsonArray items;
        public MAdapter(JsonArray items) {
            super();
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull MHolder holder, int position) {
            setRewardText(holder.valueText, items.get(position));
            // Padding gives a 16 dp margin at both ends and 8 dp between items; at density 2.0 the
            // first item gets 32 px on the left, and the last gets 16 px on the left and 32 px on
            // the right.
            if (position == 0) {
                holder.itemView.setPadding((int) (16 * scale), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.itemView.setPadding((int) (8 * scale), 0, (int) (16 * scale), 0);
            } else {
                holder.itemView.setPadding((int) (8 * scale), 0, 0, 0);
            }
        }

        @NonNull
        @Override
        public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = null;
            // Larger screens get the big item layout, which matches the 80 dp list height set in
            // setupRecyclerView.
            if (sizeLevel > 0) {
                v = LayoutInflater.from(context).inflate(R.layout.new_bie_component_item_big, null, false);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.new_bie_component_item, null, false);
            }
            return new MHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    class MHolder extends RecyclerView.ViewHolder {
        TextView valueText;
        /**
         * Holds the same view that the ViewHolder superclass already stores as itemView.
         */
        View itemView;
        public MHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            valueText = itemView.findViewById(R.id.newbieview_tv_itemValue);
        }
    }
}
