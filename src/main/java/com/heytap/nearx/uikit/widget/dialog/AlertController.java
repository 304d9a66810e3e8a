/*
 * Builds the alert dialog's content and holds what it shows. Setters store the title, message,
 * custom view, items and the three buttons. installContent runs once the dialog is created. It
 * either inflates the layout that getLayoutId names or builds a vertical column of views from the
 * stored values, and then adjusts the window. The title and message setters also update their
 * views after the build, but the custom view, items and button texts are read only while building,
 * so they must be set first. AlertParams carries a Builder's values into a controller.
 */
package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.heytap.nearx.uikit.R;

/**
 * Content of an AlertDialog: title, message, custom view, item list and the negative / neutral / positive
 * buttons, built when the dialog is created. A positive delete option lays the buttons out one under another
 * (the bottom-sheet style of delete dialogs).
 */
public class AlertController {

    protected Context context;
    protected AppCompatDialog dialog;
    protected Window window;
    /**
     * 0 unless a subclass sets it; getLayoutId returns it.
     */
    protected int layoutId;
    /**
     * Above 0, the buttons stack full width and the window is made full width; 0 or below gives
     * one row of buttons.
     */
    protected int deleteDialogOption;

    private CharSequence title;
    private CharSequence message;
    private View customView;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemsListener;
    /**
     * The three button arrays are indexed by index(which): 0 positive, 1 negative, 2 neutral.
     */
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    /**
     * Filled while building. A slot stays null before installContent and for a button with empty
     * text.
     */
    private final Button[] buttons = new Button[3];
    protected TextView titleView;
    /** The close buttons of a theme layout that has them (R.id.iv_close, and R.id.no_heard_close without a header). */
    protected View closeButton;
    protected View headerCloseButton;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private TextView messageView;
    /**
     * Made only when items is non-empty.
     */
    private ListView listView;

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        this(context, dialog, window, 0);
    }

    public AlertController(Context context, AppCompatDialog dialog, Window window, int deleteDialogOption) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.deleteDialogOption = deleteDialogOption;
    }

    /** A layout resource of the theme, or 0 for the content built here. */
    protected int getLayoutId() {
        return layoutId;
    }

    /** Adjusts the window after the content is set. */
    protected void updateWindowLayout() {
        // Full width with wrapped height, so the stacked buttons of the delete style span the
        // window's width.
        if (window != null && deleteDialogOption > 0) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void installContent() {
        // Without a dialog or context nothing is built; the views stay null and the getters return
        // null.
        if (dialog == null || context == null) {
            return;
        }
        // Window features must be requested before content is set, so this comes first; it turns
        // off the window's own title bar and leaves the title to titleView.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        int id = getLayoutId();
        if (id != 0) {
            dialog.setContentView(id);
            // With a theme layout, only the title and the two close buttons are looked up by id;
            // each is null when the layout lacks that id.
            titleView = window.findViewById(R.id.alertTitle);
            closeButton = window.findViewById(R.id.iv_close);
            headerCloseButton = window.findViewById(R.id.no_heard_close);
        } else {
            dialog.setContentView(buildContent());
        }
        updateWindowLayout();
    }

    private View buildContent() {
        // Side padding for the title and message, 24dp: for example 36 px at density 1.5.
        int pad = dp(24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, dp(16), 0, dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setPadding(pad, 0, pad, dp(8));
        titleView.setText(title);
        // A null or empty title hides the view and takes no space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        // The message sits in a ScrollView so that long text scrolls. The ScrollView is what gets
        // hidden for an empty message, and setMessage later toggles it through messageView's
        // parent.
        ScrollView scroll = new ScrollView(context);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(pad, 0, pad, dp(8));
        messageView.setText(message);
        scroll.addView(messageView);
        scroll.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        root.addView(scroll);

        if (customView != null) {
            FrameLayout custom = new FrameLayout(context);
            // A view can have only one parent, so it is detached from any earlier parent before it
            // is added here; otherwise addView throws.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            custom.addView(customView);
            root.addView(custom);
        }

        if (items != null && items.length > 0) {
            listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            // position is the row index in items and is passed as the listener's which. The dialog
            // is dismissed after the listener, even when there is none.
            listView.setOnItemClickListener((parent, view, position, rowId) -> {
                if (itemsListener != null) {
                    itemsListener.onClick(dialog, position);
                }
                dialog.dismiss();
            });
            root.addView(listView);
        }

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(deleteDialogOption > 0 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setPadding(dp(8), 0, dp(8), 0);
        // negative, neutral, positive from start to end (top to bottom: positive first in the delete style)
        int[] order = deleteDialogOption > 0
                ? new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}
                : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        // Buttons with null or empty text are skipped, so their slot in buttons stays null.
        for (int which : order) {
            int i = index(which);
            if (TextUtils.isEmpty(buttonTexts[i])) {
                continue;
            }
            Button b = new Button(context);
            b.setText(buttonTexts[i]);
            b.setOnClickListener(v -> {
                // The listener is looked up at click time, so setButton after building still
                // changes what a click does, though not the button's text.
                DialogInterface.OnClickListener l = buttonListeners[index(which)];
                if (l != null) {
                    l.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            buttons[i] = b;
            // Full width in the delete style, so each stacked button spans the bar; otherwise
            // buttons wrap their text and gravity END puts them at the end of the row.
            buttonBar.addView(b, new LinearLayout.LayoutParams(
                    deleteDialogOption > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(buttonBar);
        return root;
    }

    /**
     * Maps the DialogInterface constants to array slots: BUTTON_POSITIVE to 0, BUTTON_NEGATIVE to
     * 1, and BUTTON_NEUTRAL or any other value to 2, so an unknown which reads or overwrites the
     * neutral slot.
     */
    private static int index(int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                return 0;
            case DialogInterface.BUTTON_NEGATIVE:
                return 1;
            default:
                return 2;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest by adding 0.5: 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Before installContent, or with a theme layout lacking R.id.alertTitle, only the stored
        // value changes, and the build uses it.
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            // The parent is the ScrollView from buildContent; hiding it removes the whole message
            // area.
            if (messageView.getParent() instanceof View) {
                ((View) messageView.getParent()).setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void setView(View view) {
        // Read only by buildContent, so a view set after the dialog is created is not shown.
        this.customView = view;
    }

    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemsListener = listener;
    }

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // Null or empty text means this button is left out of the build.
        buttonTexts[index(which)] = text;
        buttonListeners[index(which)] = listener;
    }

    public Button getButton(int which) {
        // Null until the content is built, and for a button without text.
        return buttons[index(which)];
    }

    public ListView getListView() {
        // Null unless non-empty items were set before building.
        return listView;
    }

    /** What a Builder collects, applied to the dialog's controller by create(). */
    public static class AlertParams {
        public Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        /**
         * True by default; for a cancelable dialog, create() also turns on canceling by an outside
         * touch.
         */
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnKeyListener mOnKeyListener;
        /**
         * 0 keeps the window's gravity.
         */
        public int mWindowGravity;

        public AlertParams(Context context) {
            mContext = context;
        }

        /**
         * Title, message and the three buttons are always set, so null values clear them. View and
         * items are set only when non-null, so they never clear earlier ones. Cancelable and the
         * listeners are not applied here; Builder.create sets them on the dialog.
         */
        public void apply(AlertController alert) {
            if (alert == null) {
                return;
            }
            alert.setTitle(mTitle);
            alert.setMessage(mMessage);
            if (mView != null) {
                alert.setView(mView);
            }
            if (mItems != null) {
                alert.setItems(mItems, mOnClickListener);
            }
            alert.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            alert.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener);
            if (mWindowGravity != 0 && alert.window != null) {
                alert.window.setGravity(mWindowGravity);
            }
        }
    }
}
