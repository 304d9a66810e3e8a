/*
 * Binds a question item: the question text comes from the bound `Question`, and the two buttons,
 * the title and the question text all get a regular sans font. `setQuestion`, which `setVariable`
 * reaches through the `BR.entity` id, stores the question, sets bit 0x1 and requests a rebind.
 * `executeBindings` takes and clears the flags under the lock and then rebinds either the text
 * alone or the fonts as well. `invalidateAll` sets only the static bit 0x2, and the text mask 0x3
 * includes it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class QuestionItemLayoutBindingImpl extends QuestionItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button group is the only view located by id, in slot 5; every other view is located
        // by tag.
        sViewsWithIds.put(R.id.rg_buton, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuestionItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root `ConstraintLayout`, 1 is `questionText`, 2 is `titleText`, 3 is
        // `buttonSecondary`, 4 is `buttonPrimary` and 5 is the id-mapped button group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        // The root has no field in the base class, so it is kept here under its own name.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1, but mask 0x3 covers both bits, so the
                // question text is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The question is registered under the `BR.entity` id, so a caller must pass that id, not
        // a question id, to set it.
        if (BR.entity == variableId) {
            setQuestion((com.ixlalor.store.global.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.ixlalor.store.global.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced as `BR.entity` to match the id that `setVariable` accepts.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a `setQuestion` call during this pass sets a
            // bit for the next rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlalor.store.global.Question question = mQuestion;
        java.lang.String questionQuestion = null;

        // Example: after `setQuestion(null)`, flags are 0x1; 0x1 & 0x3 is nonzero, so
        // `questionText` is set to null, while 0x1 & 0x2 is 0, so the fonts are not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (question != null) {
                    // read question.question
                    questionQuestion = question.getQuestion();
                }
        }
        // The fonts are set only on a pass that follows `invalidateAll`.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.buttonPrimary, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.buttonSecondary, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.questionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionQuestion);
        }
    }
    // dirty flag bits: 0x1 question, 0x2 static bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
