// Stand-in for Spanny (com.binaryfork.spanny, not served by Maven Central): a SpannableStringBuilder that appends text with spans.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text == null ? "" : text);
    }

    public Spanny(CharSequence text, Object... spans) {
        super(text == null ? "" : text);
        for (Object span : spans) {
            setSpan(span, 0, length());
        }
    }

    public Spanny append(CharSequence text, Object... spans) {
        CharSequence t = text == null ? "" : text;
        super.append(t);
        for (Object span : spans) {
            setSpan(span, length() - t.length(), length());
        }
        return this;
    }

    public Spanny append(CharSequence text, Object span) {
        CharSequence t = text == null ? "" : text;
        super.append(t);
        setSpan(span, length() - t.length(), length());
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text == null ? "" : text);
        return this;
    }

    private void setSpan(Object span, int start, int end) {
        if (span != null) {
            setSpan(span, start, end, flag);
        }
    }
}
