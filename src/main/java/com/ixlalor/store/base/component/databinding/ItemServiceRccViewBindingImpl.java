/*
 * Binds a service card layout to two variables: a card-view state object and an entity. The
 * card-view object's observable fields drive text, colors, point progress and login-dependent
 * visibility. The entity supplies the user icon, up to three benefit items and the click
 * callbacks. Setters and observable change handlers only set bits in mDirtyFlags under the object
 * lock and request a rebind; executeBindings later takes and clears those bits in one step and
 * rewrites only the views whose bits were set. Each observable read during a bind is registered
 * under a local field id from 0 to 10, the same id onFieldChange switches on. Clicks on the action
 * view and the three benefit rows pass through four numbered listeners into
 * _internalCallbackOnClick.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.rcc.BaseEntity;
import com.ixlalor.store.base.component.rcc.RCCCardView;
import com.ixlalor.store.base.component.rcc.RCCEntity;
import com.ixlalor.store.font.OnePlusFont;

import java.util.List;

/**
 * Implements the callback listener interface so each numbered click listener built in the
 * constructor can route its click back into _internalCallbackOnClick together with its id.
 */
public class ItemServiceRccViewBindingImpl extends ItemServiceRccViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No included layouts are used; sViewsWithIds lists views found by resource id rather than by
     * binding tag, here only cl_rrc_level, which lands in slot 21 of the bindings array and is
     * passed first to the parent constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_rrc_level, 21);
    }
    // views
    private final androidx.appcompat.widget.AppCompatImageView firstImage;
    private final androidx.appcompat.widget.AppCompatTextView firstName;
    private final androidx.appcompat.widget.AppCompatImageView secondImage;
    private final androidx.appcompat.widget.AppCompatTextView secondName;
    private final androidx.appcompat.widget.AppCompatImageView thirdImage;
    /**
     * Taken from slot 2 of the bindings array; executeBindings gives it the cardBg background.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout levelContainer;
    private final androidx.appcompat.widget.AppCompatTextView thirdName;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Created once in the constructor and reused on every bind, so rebinding never swaps a view's
     * listener for a new object.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings fills a 22-slot array, indices 0 to 21, with the layout's views before the
     * private constructor casts them; the size must cover the highest slot used, which is 21.
     */
    public ItemServiceRccViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
    }
    private ItemServiceRccViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The count 11 is the number of observables this binding can register, matching local
        // field ids 0 to 10 in onFieldChange; each cast index must match the slot that view holds
        // in the layout, or the cast fails at runtime.
        super(bindingComponent, roots[0], 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[7]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, leaving the tag
        // free for other use.
        this.rccDefaultAvatar.setTag(null);
        this.rccAvatar.setTag(null);
        this.rccThirdBenefit.setTag(null);
        this.rccFirstBenefit.setTag(null);
        this.rccSecondBenefit.setTag(null);
        // Views that the parent class does not expose are kept as private fields, each read from
        // its own slot.
        this.firstImage = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.firstImage.setTag(null);
        this.firstName = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.firstName.setTag(null);
        this.secondImage = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.secondImage.setTag(null);
        this.secondName = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.secondName.setTag(null);
        this.thirdImage = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        this.thirdImage.setTag(null);
        this.levelContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.levelContainer.setTag(null);
        this.thirdName = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.thirdName.setTag(null);
        this.rccPointProgress.setTag(null);
        this.rccCurrentPoint.setTag(null);
        this.rccUserName.setTag(null);
        this.rccSubTitle.setTag(null);
        this.rccTitle.setTag(null);
        this.rccLevelText.setTag(null);
        this.rccAction.setTag(null);
        this.rccTotalPoint.setTag(null);
        this.rccNotLoginView.setTag(null);
        // Associates this binding with its root views so it can later be looked up from them.
        setRootTag(roots);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // The first rebind is requested only after every view and listener field is assigned,
        // because executeBindings dereferences all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change handlers use, so a bit set on
        // another thread is seen; any nonzero value means a bind is still outstanding.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than OR-ing them, leaving only bit 0x2000; every mask
            // that guards a view write in executeBindings includes 0x2000, so the next pass
            // re-reads both variables, re-registers every observable it reaches and rewrites all
            // views.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id; returning false for any other id tells the caller this layout
        // has no such variable, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.rcc.RCCEntity) variable);
        }
        else if (BR.cardView == variableId) {
            setCardView((com.ixlalor.store.base.component.rcc.RCCCardView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.rcc.RCCEntity Entity) {
        // Sets only bit 0x800, so the next pass reloads the user icon and the three benefit slots
        // but skips every cardView read and write.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setCardView(com.ixlalor.store.base.component.rcc.RCCCardView CardView) {
        // Bit 0x1000 appears in every cardView mask, so replacing the card view re-reads each of
        // its observables and re-registers them against the new instance.
        this.mCardView = CardView;
        synchronized(this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.cardView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for a registered observable; localFieldId is the id passed to updateRegistration
        // in executeBindings, and the result says whether anything was marked dirty. Ids outside 0
        // to 10 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardViewIsLight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCardViewLevelText((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeCardViewLevelPointMax((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeCardViewUserName((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeCardViewCurrentPoint((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeCardViewTotalPoint((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeCardViewMainTitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeCardViewCardBg((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeCardViewSubTitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeCardViewIsLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeCardViewPointProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardViewIsLight(androidx.databinding.ObservableBoolean CardViewIsLight, int fieldId) {
        // Like each handler below, this reacts only to BR._all, the id these observables report
        // when their value is set, and sets one bit; bit 0x1 lies in the login mask 0x3201, so an
        // isLight change also re-evaluates the login branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewLevelText(androidx.databinding.ObservableField CardViewLevelText, int fieldId) {
        // Bit 0x2 pairs with mask 0x3002 in executeBindings, so only the level text is re-read and
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewLevelPointMax(androidx.databinding.ObservableInt CardViewLevelPointMax, int fieldId) {
        // Bit 0x4 pairs with mask 0x3004, which re-reads the max and sets it on the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewUserName(androidx.databinding.ObservableField CardViewUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewCurrentPoint(androidx.databinding.ObservableField CardViewCurrentPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewTotalPoint(androidx.databinding.ObservableField CardViewTotalPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewMainTitleColor(androidx.databinding.ObservableInt CardViewMainTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewCardBg(androidx.databinding.ObservableInt CardViewCardBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewSubTitleColor(androidx.databinding.ObservableInt CardViewSubTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewIsLogin(androidx.databinding.ObservableBoolean CardViewIsLogin, int fieldId) {
        // Bit 0x200 feeds both the visibility mask 0x3200 and the login mask 0x3201.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewPointProgress(androidx.databinding.ObservableInt CardViewPointProgress, int fieldId) {
        // Bit 0x400 pairs with mask 0x3400, which re-reads the value and sets it as the progress
        // bar's progress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, then works only from the snapshot: a
        // change arriving mid-pass sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals so the whole pass uses one reference each even if a
        // setter runs meanwhile.
        RCCEntity entity = mEntity;
        RCCCardView cardView = mCardView;
        String userIcon;
        String rrcOneplusListThirdGetMainTitle;
        String rrcOneplusListSecondGetMainTitle;
        String rrcOneplusListFirstGetMainTitle;
        String rrcOneplusListThirdUrl;
        String rrcOneplusListSecondUrl;
        String rrcOneplusListFirstUrl;
        // Mask 0x2800 means entity or invalidate-all. Example: after setEntity alone the flags are
        // 0x800, so this block runs, while 0x800 & 0x37ff is zero and every cardView read is
        // skipped.
        if ((dirtyFlags & 0x2800L) != 0) {
            List rccOneplusList;
            if (entity != null) {
                userIcon = entity.getUserIcon();
                rccOneplusList = entity.getBenefits();
            } else {
                rccOneplusList = null;
                userIcon = null;
            }
            BaseEntity rrcOneplusListThird;
            BaseEntity rrcOneplusListSecond;
            BaseEntity rrcOneplusListFirst;
            if (rccOneplusList != null) {
                // getFromList returns null for an index past the end, so a list of two benefits
                // leaves the third slot null, and its image and title are then bound to null.
                rrcOneplusListThird = (BaseEntity) ViewDataBinding.getFromList(rccOneplusList, 2);
                rrcOneplusListSecond = (BaseEntity) ViewDataBinding.getFromList(rccOneplusList, 1);
                rrcOneplusListFirst = (BaseEntity) ViewDataBinding.getFromList(rccOneplusList, 0);
            } else {
                rrcOneplusListFirst = null;
                rrcOneplusListThird = null;
                rrcOneplusListSecond = null;
            }
            if (rrcOneplusListThird != null) {
                rrcOneplusListThirdUrl = rrcOneplusListThird.getUrl();
                rrcOneplusListThirdGetMainTitle = rrcOneplusListThird.getMainTitle();
            } else {
                rrcOneplusListThirdGetMainTitle = null;
                rrcOneplusListThirdUrl = null;
            }
            if (rrcOneplusListSecond != null) {
                rrcOneplusListSecondUrl = rrcOneplusListSecond.getUrl();
                rrcOneplusListSecondGetMainTitle = rrcOneplusListSecond.getMainTitle();
            } else {
                rrcOneplusListSecondGetMainTitle = null;
                rrcOneplusListSecondUrl = null;
            }
            if (rrcOneplusListFirst != null) {
                rrcOneplusListFirstUrl = rrcOneplusListFirst.getUrl();
                rrcOneplusListFirstGetMainTitle = rrcOneplusListFirst.getMainTitle();
            } else {
                rrcOneplusListFirstGetMainTitle = null;
                rrcOneplusListFirstUrl = null;
            }
        } else {
            // These defaults never reach a view, since every write of these values sits under the
            // same 0x2800 mask.
            rrcOneplusListFirstGetMainTitle = null;
            userIcon = null;
            rrcOneplusListThirdGetMainTitle = null;
            rrcOneplusListSecondGetMainTitle = null;
            rrcOneplusListThirdUrl = null;
            rrcOneplusListSecondUrl = null;
            rrcOneplusListFirstUrl = null;
        }
        int cardViewCardBgGet;
        String cardViewUserNameGet;
        String cardViewTotalPointGet;
        String cardViewLevelTextGet;
        int cardViewLevelPointMaxGet;
        String cardViewCurrentPointGet;
        int cardViewMainTitleColorGet;
        boolean notLogin;
        boolean cardViewIsLoginGet;
        int cardViewPointProgressGet;
        int cardViewSubTitleColorGet;
        // Mask 0x37ff covers the eleven observable bits plus cardView and invalidate-all, but not
        // the entity bit 0x800; each inner block re-reads one observable only when its own bit,
        // the cardView bit or invalidate-all is set.
        if ((dirtyFlags & 0x37ffL) != 0) {
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> cardViewLevelText;
                if (cardView != null) {
                    cardViewLevelText = cardView.getLevelText();
                } else {
                    cardViewLevelText = null;
                }
                // Registering under id 1 makes later changes to this observable arrive in
                // onFieldChange as case 1; passing null drops any listener held under that id, as
                // happens when the card view is null.
                updateRegistration(1, cardViewLevelText);
                if (cardViewLevelText != null) {
                    cardViewLevelTextGet = cardViewLevelText.get();
                } else {
                    cardViewLevelTextGet = null;
                }
            } else {
                cardViewLevelTextGet = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableInt cardViewLevelPointMax;
                if (cardView != null) {
                    cardViewLevelPointMax = cardView.getLevelPointMax();
                } else {
                    cardViewLevelPointMax = null;
                }
                updateRegistration(2, cardViewLevelPointMax);
                if (cardViewLevelPointMax != null) {
                    cardViewLevelPointMaxGet = cardViewLevelPointMax.get();
                } else {
                    cardViewLevelPointMaxGet = 0;
                }
            } else {
                cardViewLevelPointMaxGet = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<String> cardViewUserName;
                if (cardView != null) {
                    cardViewUserName = cardView.getUserName();
                } else {
                    cardViewUserName = null;
                }
                updateRegistration(3, cardViewUserName);
                if (cardViewUserName != null) {
                    cardViewUserNameGet = cardViewUserName.get();
                } else {
                    cardViewUserNameGet = null;
                }
            } else {
                cardViewUserNameGet = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> cardViewCurrentPoint;
                if (cardView != null) {
                    cardViewCurrentPoint = cardView.getCurrentPoint();
                } else {
                    cardViewCurrentPoint = null;
                }
                updateRegistration(4, cardViewCurrentPoint);
                if (cardViewCurrentPoint != null) {
                    cardViewCurrentPointGet = cardViewCurrentPoint.get();
                } else {
                    cardViewCurrentPointGet = null;
                }
            } else {
                cardViewCurrentPointGet = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> cardViewTotalPoint;
                if (cardView != null) {
                    cardViewTotalPoint = cardView.getTotalPoint();
                } else {
                    cardViewTotalPoint = null;
                }
                updateRegistration(5, cardViewTotalPoint);
                if (cardViewTotalPoint != null) {
                    cardViewTotalPointGet = cardViewTotalPoint.get();
                } else {
                    cardViewTotalPointGet = null;
                }
            } else {
                cardViewTotalPointGet = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableInt cardViewMainTitleColor;
                if (cardView != null) {
                    cardViewMainTitleColor = cardView.getMainTitleColor();
                } else {
                    cardViewMainTitleColor = null;
                }
                updateRegistration(6, cardViewMainTitleColor);
                if (cardViewMainTitleColor != null) {
                    cardViewMainTitleColorGet = cardViewMainTitleColor.get();
                } else {
                    cardViewMainTitleColorGet = 0;
                }
            } else {
                cardViewMainTitleColorGet = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableInt cardViewCardBg;
                if (cardView != null) {
                    cardViewCardBg = cardView.getCardBg();
                } else {
                    cardViewCardBg = null;
                }
                updateRegistration(7, cardViewCardBg);
                if (cardViewCardBg != null) {
                    cardViewCardBgGet = cardViewCardBg.get();
                } else {
                    cardViewCardBgGet = 0;
                }
            } else {
                cardViewCardBgGet = 0;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableInt cardViewSubTitleColor;
                if (cardView != null) {
                    cardViewSubTitleColor = cardView.getSubTitleColor();
                } else {
                    cardViewSubTitleColor = null;
                }
                updateRegistration(8, cardViewSubTitleColor);
                if (cardViewSubTitleColor != null) {
                    cardViewSubTitleColorGet = cardViewSubTitleColor.get();
                } else {
                    cardViewSubTitleColorGet = 0;
                }
            } else {
                cardViewSubTitleColorGet = 0;
            }
            // Mask 0x3201 includes the isLight bit 0x1, so a change to isLight alone still
            // re-reads isLogin here; a null card view or a null observable counts as not logged
            // in.
            long loginDirtyFlags = dirtyFlags & 0x3201L;
            if (loginDirtyFlags != 0) {
                ObservableBoolean cardViewIsLogin;
                if (cardView != null) {
                    cardViewIsLogin = cardView.isLogin();
                } else {
                    cardViewIsLogin = null;
                }
                updateRegistration(9, cardViewIsLogin);
                if (cardViewIsLogin != null) {
                    cardViewIsLoginGet = cardViewIsLogin.get();
                } else {
                    cardViewIsLoginGet = false;
                }
                // The derived bit 0x8000 for not logged in, or 0x4000 for logged in, is added to
                // the local snapshot only, never to mDirtyFlags, and decides below whether isLight
                // is read.
                notLogin = !cardViewIsLoginGet;
                if (loginDirtyFlags != 0) {
                    if (notLogin) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                cardViewIsLoginGet = false;
                notLogin = false;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableInt cardViewPointProgress;
                if (cardView != null) {
                    cardViewPointProgress = cardView.getPointProgress();
                } else {
                    cardViewPointProgress = null;
                }
                updateRegistration(10, cardViewPointProgress);
                if (cardViewPointProgress != null) {
                    cardViewPointProgressGet = cardViewPointProgress.get();
                } else {
                    cardViewPointProgressGet = 0;
                }
            } else {
                cardViewPointProgressGet = 0;
            }
        } else {
            // Reached only when the flags hold just 0x800; these defaults are never written,
            // because each view write below is guarded by a mask that excludes 0x800.
            cardViewPointProgressGet = 0;
            cardViewIsLoginGet = false;
            cardViewMainTitleColorGet = 0;
            cardViewSubTitleColorGet = 0;
            notLogin = false;
            cardViewLevelPointMaxGet = 0;
            cardViewUserNameGet = null;
            cardViewCurrentPointGet = null;
            cardViewCardBgGet = 0;
            cardViewTotalPointGet = null;
            cardViewLevelTextGet = null;
        }
        // isLight is only read while the user is not logged in
        boolean showAction;
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean cardViewIsLight;
            if (cardView != null) {
                cardViewIsLight = cardView.isLight();
            } else {
                cardViewIsLight = null;
            }
            updateRegistration(0, cardViewIsLight);
            // showAction is the negation of isLight; a missing card view or isLight observable
            // counts as not light, which makes showAction true.
            showAction = !(cardViewIsLight != null ? cardViewIsLight.get() : false);
        } else {
            showAction = false;
        }
        // Recomputed at method scope because the earlier local ended with its block. Example:
        // logged out with isLight false gives showAction true; logged in gives false whatever
        // isLight holds.
        long loginDirtyFlags = dirtyFlags & 0x3201L;
        if (loginDirtyFlags == 0 || !notLogin) {
            showAction = false;
        }
        // Mask 0x3200 leaves out the isLight bit, so an isLight change alone does not touch these
        // views; the default avatar and not-logged-in view follow notLogin, the avatar and point
        // views follow isLogin, and both come from the same read.
        if ((dirtyFlags & 0x3200L) != 0) {
            ViewBindingAdapter.setShown(this.rccDefaultAvatar, notLogin);
            ViewBindingAdapter.setShown(this.rccAvatar, cardViewIsLoginGet);
            ViewBindingAdapter.setVisible(this.rccPointProgress, cardViewIsLoginGet);
            ViewBindingAdapter.setVisible(this.rccCurrentPoint, cardViewIsLoginGet);
            ViewBindingAdapter.setVisible(this.rccLevelText, cardViewIsLoginGet);
            ViewBindingAdapter.setVisible(this.rccTotalPoint, cardViewIsLoginGet);
            ViewBindingAdapter.setVisible(this.rccNotLoginView, notLogin);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.rccAvatar, userIcon, null, null);
            // Each benefit image is loaded at a size parsed from "56*56", 56 by 56, with the
            // placeholder color drawable passed for both drawable arguments, whereas the avatar
            // load passes null for both.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.firstImage, rrcOneplusListFirstUrl, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.firstImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.firstImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("56*56"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, rrcOneplusListFirstGetMainTitle);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.secondImage, rrcOneplusListSecondUrl, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.secondImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.secondImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("56*56"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondName, rrcOneplusListSecondGetMainTitle);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.thirdImage, rrcOneplusListThirdUrl, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("56*56"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdName, rrcOneplusListThirdGetMainTitle);
        }
        // Bit 0x2000 is set by invalidateAll, so click listeners and fonts are attached on a full
        // invalidation and not on ordinary data changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.rccThirdBenefit.setOnClickListener(mCallback4);
            this.rccFirstBenefit.setOnClickListener(mCallback2);
            this.rccSecondBenefit.setOnClickListener(mCallback3);
            OnePlusFont regularFont = OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
            FontBindingAdapter.bindFont(this.firstName, regularFont);
            FontBindingAdapter.bindFont(this.secondName, regularFont);
            FontBindingAdapter.bindFont(this.thirdName, regularFont);
            FontBindingAdapter.bindFont(this.rccCurrentPoint, regularFont);
            FontBindingAdapter.bindFont(this.rccUserName, regularFont);
            FontBindingAdapter.bindFont(this.rccSubTitle, regularFont);
            FontBindingAdapter.bindFont(this.rccTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.rccLevelText, OnePlusFont.SANS_TEXT_MEDIUM_ITALIC_500);
            FontBindingAdapter.bindFont(this.rccAction, regularFont);
            // Listener id 1 on the action view leads to the entity's sign-in callback; ids 2, 3
            // and 4 on the benefit rows lead to the click callback of benefit 0, 1 and 2.
            this.rccAction.setOnClickListener(mCallback1);
            FontBindingAdapter.bindFont(this.rccTotalPoint, regularFont);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Main title color is passed as a resource value, defaulting to 0 when the card view
            // or its observable is missing.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorResource(this.firstName, cardViewMainTitleColorGet);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorResource(this.rccUserName, cardViewMainTitleColorGet);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorResource(this.rccTitle, cardViewMainTitleColorGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Background comes from cardBg and defaults to 0 when the card view or its observable
            // is missing.
            ViewBindingAdapter.bindBackground(this.levelContainer, cardViewCardBgGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // Example: old max 100, new max 500, progress 300; in the reverse order, in one pass,
            // progress would be clamped to 100.
            this.rccPointProgress.setMax(cardViewLevelPointMaxGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.rccPointProgress.setProgress(cardViewPointProgressGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rccCurrentPoint, cardViewCurrentPointGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rccUserName, cardViewUserNameGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorResource(this.rccSubTitle, cardViewSubTitleColorGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rccLevelText, cardViewLevelTextGet);
        }
        // Uses the method-scope loginDirtyFlags, so the action's visibility changes only when
        // login state, isLight, the card view or invalidate-all was dirty.
        if (loginDirtyFlags != 0) {
            ViewBindingAdapter.setVisible(this.rccAction, showAction);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rccTotalPoint, cardViewTotalPointGet);
        }
    }

    /**
     * Each case reads the variables at click time, not at bind time, and does nothing unless both
     * are set; the chosen callback is forwarded through cardView.invokeCallback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                RCCCardView cardView = mCardView;
                RCCEntity entity = mEntity;
                if (cardView != null && entity != null) {
                    cardView.invokeCallback(entity.getSignInClickCallBack());
                }
                break;
            }
            case 2: {
                RCCCardView cardView = mCardView;
                RCCEntity entity = mEntity;
                if (cardView != null && entity != null) {
                    List rccOneplusList = entity.getBenefits();
                    if (rccOneplusList != null) {
                        // An index past the end of the list yields null, so clicking a row with no
                        // benefit behind it does nothing.
                        BaseEntity rrcOneplusListFirst = (BaseEntity) ViewDataBinding.getFromList(rccOneplusList, 0);
                        if (rrcOneplusListFirst != null) {
                            cardView.invokeCallback(rrcOneplusListFirst.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 3: {
                RCCCardView cardView = mCardView;
                RCCEntity entity = mEntity;
                if (cardView != null && entity != null) {
                    List rccOneplusList = entity.getBenefits();
                    if (rccOneplusList != null) {
                        BaseEntity rrcOneplusListSecond = (BaseEntity) ViewDataBinding.getFromList(rccOneplusList, 1);
                        if (rrcOneplusListSecond != null) {
                            cardView.invokeCallback(rrcOneplusListSecond.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 4: {
                RCCCardView cardView = mCardView;
                RCCEntity entity = mEntity;
                if (cardView != null && entity != null) {
                    List rccOneplusList = entity.getBenefits();
                    if (rccOneplusList != null) {
                        BaseEntity rrcOneplusListThird = (BaseEntity) ViewDataBinding.getFromList(rccOneplusList, 2);
                        if (rrcOneplusListThird != null) {
                            cardView.invokeCallback(rrcOneplusListThird.getClickCallback());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: cardView.isLight
        0x2L: cardView.levelText
        0x4L: cardView.levelPointMax
        0x8L: cardView.userName
        0x10L: cardView.currentPoint
        0x20L: cardView.totalPoint
        0x40L: cardView.mainTitleColor
        0x80L: cardView.cardBg
        0x100L: cardView.subTitleColor
        0x200L: cardView.isLogin
        0x400L: cardView.pointProgress
        0x800L: entity
        0x1000L: cardView
        0x2000L: invalidate all
        0x4000L: !cardView.isLogin.get() is false
        0x8000L: !cardView.isLogin.get() is true
    flag mapping end*/
}
