/*
 * Builds and shows a popup dialog that lists newbie rewards parsed from a JSON payload, and
 * reports user actions to a NewBieWindowListener. The constructor reads screen width, density and
 * device level, inflates the content view, binds its views and creates the AlertDialog. setData
 * then parses the reward array, sizes the RecyclerView and installs a fresh adapter, and posts the
 * title, button and description texts. show displays the dialog only for a live Activity context,
 * then positions and widens its window. The build*Params methods return fresh maps of fixed event
 * keys for the caller.
 */
package com.ixlalor.store.base.component.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlalor.servicehelper.AppServiceHelper;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.utils.NewBieUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewBieWindow implements View.OnClickListener {
    private View contentView;
    private Context context;
    private AlertDialog dialog;

    private ImageView closeIcon;
    private TextView useNowButton;
    private TextView totalValueView;
    private TextView descView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ImageView rvBackIcon;

    /**
     * Holds the parsed reward entities, plus one blank trailing entry when there are more than
     * three; loadRewards replaces it wholesale and the adapter reads it.
     */
    private List entities = new ArrayList();
    /**
     * Filled from NewBieUtils in init; index 0 is used as the screen width when centering the
     * window.
     */
    private int[] screenSize = new int[2];
    /**
     * Density multiplier applied to every size constant here, so 90 becomes 180 pixels at a scale
     * of 2.
     */
    private float scale = 1.0f;
    /**
     * Each flag is set on the first scroll report in its direction and never cleared, so each
     * direction reaches the listener at most once per window instance.
     */
    private boolean scrollUpNotified = false;
    private boolean scrollDownNotified = false;
    private NewBieWindowListener listener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    private NewBieWindowInfo windowInfo;
    /**
     * Any value above zero selects the large row layout, the wider window, the taller spacer row
     * and extra description padding.
     */
    private int largeScreenLevel = 0;

    /**
     * All setup runs here, so the view and dialog exist before setData or show is called.
     */
    public NewBieWindow(Context context, NewBieWindowInfo windowInfo) {
        this.context = context;
        this.windowInfo = windowInfo;
        init();
    }

    @Override
    public void onClick(View v) {
    }

    class MAdapter extends RecyclerView.Adapter<MHolder> {

        @NonNull
        @Override
        public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with no parent, so their layout params come from the layout
            // manager's generateDefaultLayoutParams override.
            if (largeScreenLevel > 0) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.new_bie_item_big, null, false);
                return new MHolder(rootView);
            }

            View rootView = LayoutInflater.from(context).inflate(R.layout.new_bie_item, null, false);
            return new MHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull MHolder holder, int position) {
            // The last entry is the blank spacer that loadRewards adds when there are more than
            // three rewards; it stays invisible but keeps a height of 40 or 60 pixels as bottom
            // space.
            if (position == entities.size() - 1 && entities.size() > 3) {
                int height = 40;
                if (largeScreenLevel > 0) {
                    height = 60;
                }
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // On first bind a freshly inflated row may have no params yet, so a full-width one
                // is created.
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                }
                lp.height = height;

                holder.itemView.setLayoutParams(lp);
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }

            NewBiewEntity entity = (NewBiewEntity) (entities.get(position));
            // Holders are recycled, so a holder that last showed the spacer must be made visible
            // again and have its fixed height reset to wrap content.
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams itemLp = holder.itemView.getLayoutParams();
            if (itemLp != null && itemLp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                itemLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(itemLp);
            }

            // Reward type 1 shows the score with its icon; every other type hides the icon and
            // shows the amount formatted with its currency symbol, treating null parts as empty.
            if (entity.getRewardType() == 1) {
                int score = entity.getScore();
                String key = String.valueOf(score);
                holder.keyView.setText(key);
                holder.scoreIcon.setVisibility(View.VISIBLE);
            } else {
                holder.scoreIcon.setVisibility(View.GONE);
                String priceStr = entity.getAmount();
                if (priceStr == null) {
                    priceStr = "";
                }

                String currencySymbol = entity.getCurrencySymbol();
                if (currencySymbol == null) {
                    currencySymbol = "";
                }

                String priceText = AppServiceHelper.Companion.formatPriceAndCurrencySymbol(priceStr, currencySymbol);
                holder.keyView.setText(priceText);
            }

            String desc = entity.getPromoDesc();
            if (desc == null) {
                desc = "";
            }
            holder.descView.setText(desc);

            // Yields an empty string when formatting fails, for example on a missing timestamp,
            // because formatDateRange catches the error.
            String time = formatDateRange(entity.getBeginTime(), entity.getEndTime());
            if (TextUtils.isEmpty(time)) {
                time = "";
            }
            holder.dateView.setText(time);

        }

        @Override
        public int getItemCount() {
            return entities.size();
        }
    }

    class MHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView keyView;
        TextView descView;
        TextView dateView;
        ImageView scoreIcon;

        public MHolder(@NonNull View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.newbie_item_key);
            descView = itemView.findViewById(R.id.newbie_item_desc);
            dateView = itemView.findViewById(R.id.newbie_item_date);
            scoreIcon = itemView.findViewById(R.id.newbie_item_iv_scoreIcon);
            this.itemView = itemView;
        }
    }

    /**
     * Joins both dates with a dash; any exception, such as a null timestamp, is logged and
     * produces an empty string instead of failing the bind.
     */
    private String formatDateRange(Long beginTime, Long endTime) {

        try {
            String beginDate = formatDate(beginTime);
            String endDate = formatDate(endTime);
            return beginDate + " - " + endDate;
        } catch (Exception e) {
            Log.e("duAndroid", "parseDate e = " + e.toString());
        }
        return "";
    }

    /**
     * SimpleDateFormat accepts a Number as epoch milliseconds and renders it with the English day,
     * full month name and year pattern.
     */
    private String formatDate(Long time) {
        return dateFormat.format(time);
    }

    private void updateListHeight() {
        int height = 0;
        // Each row is budgeted 90 units scaled by density. At scale 2, two rewards make the list
        // 360 pixels tall; five entries are capped at 3.5 rows, 630 pixels, so the half row hints
        // that more can be scrolled.
        int itemHeight = (int) (scale * 90);

        // Fewer than four entries means no spacer was added and every row fits, so the back icon
        // and scrollbar are hidden.
        if (entities.size() < 4) {
            rvBackIcon.setVisibility(View.GONE);
            recyclerView.setVerticalScrollBarEnabled(false);
            height = itemHeight * entities.size();
        } else {
            height = (int) (itemHeight * 3.5);
            rvBackIcon.setVisibility(View.VISIBLE);

            //设置滚动条样式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The thumb drawable API exists only from Android Q; fading is disabled so the
                // thumb stays visible. Older versions keep the default thumb and only log.
                recyclerView.setVerticalScrollbarThumbDrawable(new ColorDrawable(Color.parseColor("#222222")));
                recyclerView.setScrollBarFadeDuration(0);
                recyclerView.setScrollbarFadingEnabled(false);
            } else {
                Log.e("duandroid", "无法设置setVerticalScrollbarThumbDrawable");
            }
            recyclerView.setVerticalScrollBarEnabled(true);
        }

        // Relies on the params that the inflated layout gave the RecyclerView.
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        lp.height = height;
        recyclerView.setLayoutParams(lp);
        // setOnScrollListener replaces any earlier listener, so repeated setData calls do not
        // stack listeners; a new adapter is set each time so the list rebinds from the replaced
        // entities list.
        setScrollListener();
        recyclerView.setAdapter(new MAdapter());
    }

    private void updateWindowLayout() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        window.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The window is pinned to the left edge and offset by x to center it horizontally. For
        // example, a 1080-pixel screen at scale 3 gives a 984-pixel window and an x of 48.
        float tw = largeScreenLevel > 0 ? 450 : 328;
        int width = (int) (scale * tw);
        layoutParams.x = (screenSize[0] - width) / 2;
        layoutParams.width = width;
        window.setAttributes(layoutParams);
    }


    private void setScrollListener() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy, moving toward later items, reports true and a negative dy reports
                // false. A flag is set only when a listener exists, so scrolls before setListener
                // do not use up the single report.
                if (dy > 0 && !scrollDownNotified) {
                    if (listener != null) {
                        listener.onScroll(true);
                        scrollDownNotified = true;
                    }
                }

                if (dy < 0 && !scrollUpNotified) {
                    if (listener != null) {
                        listener.onScroll(false);
                        scrollUpNotified = true;
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void createDialog() {
        // The dismiss listener fires on every dismissal, including the one after the close icon,
        // so there onDismiss follows onClose.
        dialog = new AlertDialog.Builder(context).setView(contentView).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    private void bindViews() {
        titleView = contentView.findViewById(R.id.newbiewindow_tv_title);
        descView = contentView.findViewById(R.id.newbiewindow_tv_desc);
        totalValueView = contentView.findViewById(R.id.newbiewindow_tv_totalvalue);
        useNowButton = contentView.findViewById(R.id.newbiewindow_tv_usenow);
        closeIcon = contentView.findViewById(R.id.newBie_window_iv_close2);
        if (largeScreenLevel > 0) {
            // Side padding is 24 units scaled by density, for example 72 pixels at scale 3.
            descView.setPadding((int) (24 * scale), 0, (int) (24 * scale), 0);
        }
    }

    private void loadRewards(JsonArray rewards) {
        entities = parseEntities(rewards);
        // a blank trailing item serves as bottom spacing when the list scrolls
        if (entities.size() > 0 && entities.size() > 3) {
            entities.add(new NewBiewEntity());
        }
        updateListHeight();
    }

    private void init() {
        // Screen size, density and device level must be read before initView, because bindViews
        // and later sizing use scale and largeScreenLevel; createDialog needs the inflated content
        // view.
        screenSize = NewBieUtils.getScreenSize(context);
        scale = NewBieUtils.getDensity(context);
        largeScreenLevel = NewBieUtils.getDeviceLevel(context);
        initView();
        createDialog();
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.newbie_recyclerview);

        // Overrides the default params so rows span the full list width and wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.new_bie_window, null);
        bindViews();

        // Close reports onClose first, then dismisses the dialog.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });

        rvBackIcon = contentView.findViewById(R.id.newbiewindow_iv_rvBack);

        // Use now only reports to the listener and leaves the dialog open.
        useNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        contentView.findViewById(R.id.newbiewindow_iv_rvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        initRecyclerView();
    }

    public void setData(JsonObject datas) {
        Log.e("duandroid", "gson = " + datas);
        try {
            // A missing array key gives null, which makes parseEntities throw; that error and any
            // other parse error are caught below and logged, leaving the list unfilled.
            JsonArray jsonArray = datas.getAsJsonArray("newbieReceiveRewardDTOList");
            loadRewards(jsonArray);

            // The runnable runs later on the view's queue, outside this try block; for a view not
            // yet attached, it waits until attachment. Nothing is set when windowInfo is null.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    if (windowInfo != null) {
                        titleView.setText(windowInfo.getMainTitle());

                        String text = windowInfo.getAction().getText();
                        useNowButton.setText(text);

                        // Without a non-null totalAmount, only the plain description is shown;
                        // otherwise the formatted amount is appended and enlarged.
                        String amount = datas.has("totalAmount") && !datas.get("totalAmount").isJsonNull()
                                ? datas.get("totalAmount").getAsString() : null;
                        if (amount != null) {
                            String prefix = windowInfo.getDescription() + " ";
                            // The span starts right after the description and its space, so only
                            // the value is resized. With the description Total the prefix is 6
                            // characters, and a 4-character value gives a span from 6 to 10 at 18
                            // units scaled by density, in pixels.
                            int index = prefix.length();
                            String currencySymbol = datas.has("currencySymbol") && !datas.get("currencySymbol").isJsonNull()
                                    ? datas.get("currencySymbol").getAsString() : "";
                            String value = AppServiceHelper.Companion.formatPriceAndCurrencySymbol(amount, currencySymbol);
                            String descText = prefix + value;

                            SpannableString styledText = new SpannableString(descText);
                            styledText.setSpan(new AbsoluteSizeSpan((int) (18 * scale)), index, descText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            descView.setText(styledText);
                        } else {
                            descView.setText(windowInfo.getDescription());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e("duandroid", "setDatas e = " + e.toString());
        }
    }

    public void setListener(NewBieWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing unless the context is an Activity that is not finishing, so a non-Activity
     * context never shows the dialog.
     */
    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing())
                return;

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Window position, width and the transparent background are applied after the dialog
            // is shown.
            updateWindowLayout();
            dialog.getWindow().setBackgroundDrawableResource(com.heytap.store.base.widget.R.color.transparent);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * isClose is unboxed, so null throws; true gives close and false gives Use now as the button
     * name.
     */
    public Map<String, Object> buildButtonParams(Boolean isClose) {
        Map<String, Object> map = buildBaseParams();
        map.put("button_name", isClose ? "close" : "Use now");
        return map;
    }

    /**
     * Deserializes each array element into an entity with Gson and keeps only reward type 0; other
     * types are logged and dropped. Each element must be a JSON object, or getAsJsonObject throws.
     */
    public List parseEntities(JsonArray array) {
        List rewards = new ArrayList();
        Gson gson = new Gson();
        for (int i = 0; i < array.size(); i++) {
            JsonObject s = array.get(i).getAsJsonObject();
            NewBiewEntity entity = gson.fromJson(s, NewBiewEntity.class);
            if (entity.getRewardType() == 0) {
                rewards.add(entity);
            } else {
                Log.e("duandroid", "过滤积分项");
            }
        }


        return rewards;
    }

    /**
     * true gives UP and false gives DOWN; null throws on unboxing.
     */
    public Map<String, Object> buildFunctionParams(Boolean isUp) {
        Map<String, Object> map = buildBaseParams();
        map.put("function_type", isUp ? "UP" : "DOWN");
        return map;
    }

    /**
     * Each call returns a new mutable map holding the three fixed keys, so the other builders can
     * add to it without affecting later calls.
     */
    public Map<String, Object> buildBaseParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("current_screen", "Home");
        map.put("module", "Popups");
        map.put("nav_name", "APP");
        return map;
    }
}
