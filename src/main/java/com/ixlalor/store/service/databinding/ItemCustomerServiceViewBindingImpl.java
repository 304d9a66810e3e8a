/*
 * Binds a customer-service row from two sources: a CustomerServiceEntity for the avatar, name and
 * rating, and a CustomerServiceView whose three observables supply the greeting, the button text
 * and an enabled flag. Setters and observable callbacks each set their own bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * the views whose masks match. updateRegistration ties the three observables to local field ids 0
 * to 2, so their changes come back through onFieldChange.
 */
package com.ixlalor.store.service.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.customerservice.CustomerServiceEntity;
import com.ixlalor.store.base.component.customerservice.CustomerServiceView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.service.BR;
import com.ixlalor.store.service.generated.callback.OnClickListener;

public class ItemCustomerServiceViewBindingImpl extends ItemCustomerServiceViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no ids to look up, mapBindings fills every slot from the layout itself.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatTextView mNameText;
    @NonNull
    private final AppCompatRatingBar mRatingBar;
    @Nullable
    private final View.OnClickListener mActionClickListener;

    /**
     * Takes an array of root views. mapBindings fills six slots from them, and only the first root
     * goes to the base as the main root.
     */
    public ItemCustomerServiceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCustomerServiceViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot order: 0 avatar, 1 name, 2 divider, 3 greetings, 4 action button, 5 rating bar. The
        // local field count 3 reserves one slot for each tracked observable.
        super(bindingComponent, root[0], 3, (MaterialButton) bindings[4],
                (ShapeableImageView) bindings[0], (AppCompatTextView) bindings[3], (View) bindings[2]);
        this.btnAction.setTag(null);
        this.avatarImage.setTag(null);
        this.mNameText = (AppCompatTextView) bindings[1];
        this.mNameText.setTag(null);
        this.mRatingBar = (AppCompatRatingBar) bindings[5];
        this.mRatingBar.setTag(null);
        this.greetingsText.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);

        // There is a single listener with id 1, so the click callback does not switch on the id.
        this.mActionClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Does nothing unless both the service view and the entity are set. The entity's click
     * callback value is passed to the service view, which decides what to run.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CustomerServiceView serviceView = this.mServiceView;
        CustomerServiceEntity entity = this.mEntity;
        boolean hasServiceView = serviceView != null;
        boolean hasEntity = entity != null;
        if (hasServiceView && hasEntity) {
            serviceView.invokeCallback(entity.getClickCallback());
        }
    }

    /**
     * Sets bit 16, so the next pass re-reads all three observables from the new service view and
     * registers them in place of the old ones.
     */
    public void setServiceView(@Nullable CustomerServiceView serviceView) {
        this.mServiceView = serviceView;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.serviceView);
        super.requestRebind();
    }

    /**
     * Sets bit 8, which the entity mask 40 picks up, so only the avatar, name and rating are
     * refreshed and the observable-driven views stay as they are.
     */
    public void setEntity(@Nullable CustomerServiceEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Dirty bits: 1 greetings, 2 button text, 4 enabled, 8 entity, 16 service view, 32 full rebind.
        CustomerServiceEntity entity = this.mEntity;
        CustomerServiceView serviceView = this.mServiceView;
        // Mask 40 is bits 8 and 32: a new entity or a full rebind. A null entity leaves url, name
        // and rating at null, null and 0, and these values are still applied to the views.
        long entityFlag = dirtyFlags & 40L;
        String csUrl = null;
        float rating = 0.0F;
        String csName = null;
        if (entityFlag != 0L && entity != null) {
            csUrl = entity.getCsUrl();
            rating = entity.getRating();
            csName = entity.getCsName();
        }

        String greetingsValue = null;
        String btnTextValue = null;
        boolean enabled = false;
        boolean notEnabled = false;
        // Mask 55 gathers bits 1, 2, 4, 16 and 32, so the observable reads below run only when one
        // of those observables or the service view that owns them changed.
        if ((dirtyFlags & 55L) != 0L) {
            // Mask 49 is bits 1, 16 and 32. For example, a greeting change alone sets bit 1 and
            // gives 1 & 49 = 1, while a button text change (bit 2) gives 2 & 49 = 0 and skips this
            // block.
            if ((dirtyFlags & 49L) != 0L) {
                ObservableField<String> greetings = null;
                if (serviceView != null) {
                    greetings = serviceView.getGreetings();
                }

                // Registers even when the value is null, so a cleared service view stops listening
                // to its old greeting field.
                this.updateRegistration(0, greetings);
                if (greetings != null) {
                    greetingsValue = greetings.get();
                }
            }

            // Mask 50 is bits 2, 16 and 32.
            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<String> btnText = null;
                if (serviceView != null) {
                    btnText = serviceView.getBtnText();
                }

                this.updateRegistration(1, btnText);
                if (btnText != null) {
                    btnTextValue = btnText.get();
                }
            }

            // Mask 52 is bits 4, 16 and 32. With no flag available, enabled stays false and
            // notEnabled becomes true.
            if ((dirtyFlags & 52L) != 0L) {
                ObservableBoolean enabledField = null;
                if (serviceView != null) {
                    enabledField = serviceView.getEnabled();
                }

                this.updateRegistration(2, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                }
                notEnabled = !enabled;
            }
        }

        // Fonts and the click listener do not depend on any value, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            FontBindingAdapter.bindFont(this.btnAction, OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.btnAction.setOnClickListener(this.mActionClickListener);
            FontBindingAdapter.bindFont(this.mNameText, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.greetingsText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // The action button and the rating bar receive opposite values of the same flag.
            ViewBindingAdapter.bindVisibility(this.btnAction, notEnabled);
            ViewBindingAdapter.bindVisibility(this.mRatingBar, enabled);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.btnAction, btnTextValue);
        }

        if (entityFlag != 0L) {
            // Both drawable arguments come from the same color resource. The image is requested at
            // 36 by 36, which Size.parseSize reads from the star-separated string.
            ImageBindingAdapter.loadImageWithSize(this.avatarImage, csUrl,
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.avatarImage, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.avatarImage, R.color.color_imaeg_placeholder)),
                    Size.parseSize("36*36"));
            TextViewBindingAdapter.setText(this.mNameText, csName);
            RatingBarBindingAdapter.setRating(this.mRatingBar, rating);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.greetingsText, greetingsValue);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 32; because every mask above includes 32, every block runs on
            // the next pass.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateRegistration: 0 greetings, 1 button text,
        // 2 enabled flag. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeGreetings((ObservableField) object, fieldId);
            case 1:
                return this.onChangeBtnText((ObservableField) object, fieldId);
            case 2:
                return this.onChangeFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            this.setEntity((CustomerServiceEntity) variable);
        } else if (BR.serviceView == variableId) {
            this.setServiceView((CustomerServiceView) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeGreetings(ObservableField<String> field, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField and ObservableBoolean report
        // when set, marks the greeting bit; any other id returns false.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeBtnText(ObservableField<String> field, int fieldId) {
        // Same rule as onChangeGreetings, but it marks bit 2 for the button text.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeFlag(ObservableBoolean field, int fieldId) {
        // Same rule again, marking bit 4 for the flag that drives the two visibility bindings.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }
}
