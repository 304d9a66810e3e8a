/*
 * Shows a preference row whose value is typed into an embedded edit field. The constructor reads
 * the content and hint attributes and notes whether a title is set. It then builds one edit field,
 * whose vertical padding and box background depend on that title flag. Each bind moves that same
 * field into the row's container, so the text stays in the field while row views are recycled.
 * `inputText` reads and writes the field once it exists; before that, it keeps the text in
 * `mInputText`, persists it and notifies dependents when emptiness flips.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.NearEditText
import com.heytap.nearx.uikit.widget.NearScrolledEditText

open class NearInputPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        R.attr.nxInputPreferenceStyle,
        defStyleRes: Int = 0) : NearPreference(context, attrs, defStyleAttr) {

    /**
     * Holds the text while the edit field does not exist yet, and is also updated on every later
     * set so it mirrors the last assigned value.
     */
    private var mInputText: CharSequence? = null
    private var mHintText: CharSequence? = null
    private var preferenceView: View? = null

    private var mTitlePaddingTop: Int = 0
    private var mTitlePaddingBottom: Int = 0
    private var mNoTitlePaddingTop: Int = 0
    private var mNoTitlePaddingBottom: Int = 0
    private var mPaddingEnd: Int = 0
    /**
     * Fixed at construction from whether the title attribute is non-null; it chooses which padding
     * pair the field uses.
     */
    private val mHasTitle: Boolean

    /**
     * Reads the live field text once the field exists, so typed text shows up here without any
     * listener.
     */
    var inputText: CharSequence?
        get() = if (editText != null) editText.text else mInputText
        set(inputText) {
            // When called from `init`, `editText` is not yet assigned and its backing field still
            // holds null, so the else branch runs. Later sets only update the field and
            // `mInputText`, without persisting or notifying.
            if (editText != null) {
                editText.setText(inputText)
                mInputText = inputText
            } else {
                if (!TextUtils.equals(mInputText, inputText)) {
                    notifyChanged()
                }
                // Taken before `mInputText` changes, so the check below notifies only when the
                // blocking state flips, e.g. "" to "a" goes from true to false and notifies.
                val wasBlocking = shouldDisableDependents()
                // Save to persistent storage (this method will make sure this
                // preference should be persistent, along with other useful checks)
                mInputText = inputText

                // A null value is kept in memory, but nothing is written, so the previously
                // persisted string stays in storage.
                if (inputText != null) {
                    persistString(inputText.toString())
                }

                val isBlocking = shouldDisableDependents()
                if (isBlocking != wasBlocking) {
                    notifyDependencyChange(isBlocking)
                }
            }
        }

    var hintText: CharSequence?
        get() = mHintText
        set(hintText) {
            // Changes only on a real difference: null to "a" or "a" to "b" notify, while null to
            // null, or "a" to an equal "a", do nothing.
            if (hintText == null && mHintText != null || hintText != null && hintText != mHintText) {
                mHintText = hintText
                notifyChanged()
            }
        }

    private val editText: NearEditText

    /**
     * The text and hint are read first, then the title flag, and only then is the field built with
     * padding based on that flag.
     */
    init {

        val inputPreference = context.obtainStyledAttributes(
            attrs, R.styleable.NXColorInputPreference, defStyleAttr, 0)
        inputText = inputPreference.getText(R.styleable.NXColorInputPreference_nxContent)
        hintText = inputPreference.getText(R.styleable.NXColorInputPreference_nxHint)
        inputPreference.recycle()

        val preference = context.obtainStyledAttributes(attrs, R.styleable.Preference,
                defStyleAttr, 0)
        mHasTitle = preference.getText(R.styleable.Preference_android_title) != null
        preference.recycle()

        mTitlePaddingTop = context.resources.getDimensionPixelSize(
            R.dimen.nx_input_edit_text_has_title_padding_top
        )
        mTitlePaddingBottom = context.resources.getDimensionPixelSize(
            R.dimen.nx_input_edit_text_has_title_padding_bottom
        )
        mNoTitlePaddingTop = context.resources.getDimensionPixelSize(
            R.dimen.nx_input_edit_text_no_title_padding_top
        )
        mNoTitlePaddingBottom = context.resources.getDimensionPixelOffset(
            R.dimen.nx_input_edit_text_no_title_padding_bottom
        )
        mPaddingEnd = context.resources.getDimensionPixelOffset(
            R.dimen.nx_input_preference_padding_end
        )

        // A single field instance serves the preference for its whole lifetime; its id lets the
        // bind step check whether the container already holds it.
        editText = NearScrolledEditText(context, attrs, R.attr.nxInputPreferenceEditTextStyle)
        editText.id = android.R.id.input
        // Shows at most five lines at once, with no vertical scrollbar drawn.
        editText.maxLines = 5
        editText.setFastDeletable(true)
        editText.isVerticalScrollBarEnabled = false
        editText.setLineSpacing(0.0f, 1.1f)
        editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(
                R.dimen.nx_input_preference_text_size
            ).toFloat()
        )
        // With a title, the field uses the title padding pair; without one, it uses the other pair
        // and calls `setBoxBackgroundMode(0)`.
        if (mHasTitle) {
            editText.setPaddingRelative(0, mTitlePaddingTop, 0, mTitlePaddingBottom)
        } else {
            editText.setPaddingRelative(0, mNoTitlePaddingTop, 0, mNoTitlePaddingBottom)
            editText.setBoxBackgroundMode(0)
        }
    }

    override fun onBindViewHolder(view: PreferenceViewHolder) {

        super.onBindViewHolder(view)
        preferenceView = view.findViewById(R.id.nx_preference)

        (view.findViewById(R.id.edittext_container) as? ViewGroup)?.run {
            // If the container's input is not this field, the field is first detached from any
            // earlier row, because a view with a parent cannot be added elsewhere. The container
            // is then emptied and the field added at full width.
            if (editText != findViewById<EditText>(android.R.id.input)) {
                (editText.parent as? ViewGroup)?.run { removeView(editText) }
                removeAllViews()
                addView(editText, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        // The hint is pushed only when non-empty, so an empty hint leaves whatever hint the field
        // already shows.
        if (!TextUtils.isEmpty(hintText)) {
            editText.hint = hintText
        }

        // Keeps the field's enabled state in step with the preference on every bind.
        editText.isEnabled = isEnabled
    }

    /**
     * The XML default is read as a string, which `onSetInitialValue` later casts to String.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
        return a.getString(index)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // An exact class check: a null state, or one saved by another class, goes to super
        // unchanged.
        if (state == null || state.javaClass != SavedState::class.java) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state)
            return
        }

        val myState = state as SavedState?
        super.onRestoreInstanceState(myState!!.superState)

        // Restored through the setter, so once the field exists the text goes straight into it.
        inputText = myState.text
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // A persistent value comes back from storage, so only the parent state is kept.
        if (isPersistent) {
            // No need to save instance state since it's persistent
            return superState
        }

        val myState = SavedState(superState)
        // A null text leaves `SavedState.text` null, which restores as null.
        inputText?.let {
            myState.text = it.toString()
        }

        return myState
    }

    override fun onSetInitialValue(restoreValue: Boolean, defaultValue: Any?) {
        // Returns early when the content attribute gave no text; otherwise `restoreValue` picks
        // the stored string (falling back to `mInputText`) or the given default.
        if (TextUtils.isEmpty(mInputText)) {
            return
        }
        inputText = if (restoreValue) {
            getPersistedString(mInputText.toString())
        } else {
            defaultValue as String

        }
    }

    override fun shouldDisableDependents(): Boolean {
        // Empty or null text disables dependents whatever super says, e.g. "" gives true.
        val shouldDisable = TextUtils.isEmpty(inputText)
        return shouldDisable || super.shouldDisableDependents()
    }

    /**
     * Carries the text across recreation when the preference is not persistent.
     */
    private class SavedState : Preference.BaseSavedState {
        var text: String? = null

        constructor(source: Parcel) : super(source) {
            text = source.readString()
        }

        constructor(superState: Parcelable) : super(superState)

        /**
         * The string is written after super's fields, and the Parcel constructor reads it back in
         * that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val MAX_LENGTH = 100
        private const val ELLIPSIS = "..."
    }
}
