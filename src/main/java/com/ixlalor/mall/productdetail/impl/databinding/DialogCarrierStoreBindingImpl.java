/*
 * Binds a carrier entity to a dialog layout and routes taps on its close image to the dialog.
 * setCarrier raises bit 1, setDialog raises bit 2 and invalidateAll sets bit 4. executeBindings
 * refreshes the image and three texts under mask 5, and on a full rebind it installs the click
 * listener and fonts. The binding pass never reads the dialog; _internalCallbackOnClick reads it
 * at tap time. dirtyFlags, guarded by the binding's lock, is the state the setters share with the
 * binding pass.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.dialog.sku.CarrierEntity;
import com.ixlalor.mall.productdetail.impl.dialog.sku.LocalCarrierDialog;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogCarrierStoreBindingImpl extends DialogCarrierStoreBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is found by id. mapBindings fills all six slots from the layout, with
     * the root in slot 0 and the close image in slot 2.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout rootLayout;
    private final AppCompatImageView closeImage;
    /**
     * Created once with source id 1 and attached on the full rebind. It reports taps to this
     * object, its Listener, through _internalCallbackOnClick.
     */
    private final View.OnClickListener closeClickListener;
    // 1: carrier changed, 2: dialog changed, 4: full rebind
    private long dirtyFlags;

    public DialogCarrierStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DialogCarrierStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // carrierImage comes from slot 3, descriptionText from slot 5, subtitleText from slot 1
        // and titleText from slot 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.carrierImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (AppCompatImageView) bindings[2];
        this.closeImage.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists when the first pass attaches it.
        this.closeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // com.ixlalor.mall.productdetail.impl.databinding.DialogCarrierStoreBinding
    public void setDialog(LocalCarrierDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 2 alone schedules a pass that changes no view, since no mask in executeBindings
            // tests it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override // com.ixlalor.mall.productdetail.impl.databinding.DialogCarrierStoreBinding
    public void setCarrier(CarrierEntity carrier) {
        this.carrier = carrier;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.carrier);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Carrier is checked first, and any id other than carrier or dialog returns false. A value
        // of the wrong type throws ClassCastException.
        if (BR.carrier == variableId) {
            setCarrier((CarrierEntity) variable);
        } else if (BR.dialog != variableId) {
            return false;
        } else {
            setDialog((LocalCarrierDialog) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String imageUrl;
        CharSequence subtitle;
        String description;
        SpannableStringBuilder title;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarrierEntity carrierEntity = this.carrier;
        // Mask 5 is the carrier bit or the full-rebind bit. A pass after only setDialog has dirty
        // 2, and 2 & 5 is 0, so no view is touched. After setCarrier(null), dirty is 1, so all
        // four values stay null and are passed to the views as null.
        if ((dirty & 5) == 0 || carrierEntity == null) {
            imageUrl = null;
            subtitle = null;
            description = null;
            title = null;
        } else {
            imageUrl = carrierEntity.getImg();
            subtitle = carrierEntity.getTitleText();
            description = carrierEntity.getDesc();
            title = carrierEntity.getWikiTest();
        }
        if ((dirty & 5) != 0) {
            // The placeholder color is read from resources through the image view, converted to a
            // drawable twice, and passed as both drawable arguments.
            ImageBindingAdapter.loadImage(this.carrierImage, imageUrl, Converters.convertColorToDrawable(getColorFromResource(this.carrierImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.carrierImage, R.color.color_imaeg_placeholder)));
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirty & 4) != 0) {
            this.closeImage.setOnClickListener(this.closeClickListener);
            FontBindingAdapter.bindFont(this.descriptionText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    @Override // com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The dialog is read at tap time. A null dialog makes the tap do nothing, and a dialog set
        // after binding still gets closed. sourceId is not checked, since only one listener
        // exists.
        LocalCarrierDialog localCarrierDialog = this.dialog;
        boolean hasDialog = localCarrierDialog != null;
        if (hasDialog) {
            localCarrierDialog.close();
        }
    }
}
