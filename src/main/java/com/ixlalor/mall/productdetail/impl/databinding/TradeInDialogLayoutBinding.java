/*
 * Abstract binding for the trade-in dialog layout. It exposes twelve views as public final fields,
 * including custom question, device-selection, evaluation and IMEI-verification views and a
 * loading layout with a circular progress bar, plus a nullable TradeInViewModel variable. The
 * constructor only assigns the views. getViewModel returns mViewModel, which a subclass sets
 * through the abstract setViewModel, and nothing here reads the view model or registers observers.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.QuestionView;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.SelectDeviceView;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEvaluationView;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInImeiVerifyView;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInViewModel;

public abstract class TradeInDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final QuestionView questionView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final TradeInAnythingEvaluationView evaluationView;
    @NonNull
    public final TradeInImeiVerifyView imeiVerifyView;
    @NonNull
    public final android.widget.LinearLayout loadingLayout;
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;
    @NonNull
    public final SelectDeviceView selectDeviceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Protected so the implementing subclass can store the value in setViewModel. It is null until
     * that happens.
     */
    protected TradeInViewModel mViewModel;

  /**
   * Returns only the stored field and does not trigger a rebind.
   */
  public TradeInViewModel getViewModel() {
    return mViewModel;
  }

    /**
     * Parameter order differs from field order: subtitleView comes second and titleView last. A
     * subclass must pass views by this parameter list, not by the field list.
     */
    protected TradeInDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView actionText,
        androidx.appcompat.widget.AppCompatTextView subtitleView,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.view.View dividerView,
        androidx.appcompat.widget.AppCompatImageView closeIcon,
        android.widget.LinearLayout loadingLayout,
        com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar,
        QuestionView questionView,
        SelectDeviceView selectDeviceView,
        TradeInAnythingEvaluationView evaluationView,
        TradeInImeiVerifyView imeiVerifyView,
        androidx.appcompat.widget.AppCompatTextView titleView) {
        // Passes the binding component, root and local field count to ViewDataBinding before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.questionView = questionView;
        this.dividerView = dividerView;
        this.evaluationView = evaluationView;
        this.imeiVerifyView = imeiVerifyView;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.selectDeviceView = selectDeviceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * getViewModel reads only mViewModel, so it reflects the new value only if the implementation
     * stores it there.
     */
    public abstract void setViewModel(@Nullable TradeInViewModel ViewModel);

}
