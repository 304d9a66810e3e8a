/*
 * Keeps one shared map from integer keys to Android string resource ids and turns a key into
 * display text. Callers register pairs with addWord, which returns the factory so calls can chain,
 * then read back the id or a resolved string. Both reads treat -1 as the mark of an unregistered
 * key.
 */
package com.platform.usercenter.tools.word;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

@SuppressLint("StaticFieldLeak")
public class WordFactory implements IWordFactory {

    /**
     * Maps each key to its resource id. SparseIntArray.append falls back to an ordinary insert
     * when the key is not larger than the biggest key so far, so a repeated key replaces its
     * earlier id.
     */
    private final SparseIntArray resIds;

    /**
     * Created lazily on the first getInstance call and then reused, so every caller shares the
     * same resIds.
     */
    private static WordFactory instance;

    private WordFactory() {
        this.resIds = new SparseIntArray();
    }

    public static WordFactory getInstance() {
        if (instance == null) {
            instance = new WordFactory();
        }
        return instance;
    }

    @Override
    public IWordFactory addWord(int key, int resId) {
        resIds.append(key, resId);
        return this;
    }

    @Override
    public int getResId(int key) {
        // Gives -1 when the key was never added.
        return resIds.get(key, -1);
    }

    @Override
    public String getResString(Context context, int key, String defaultValue) {
        // Example: key 7 mapped to a resource reading Save gives Save[7]. An unmapped key 7 with
        // default Cancel gives Cancel[7], and with a null or empty default it gives an empty
        // string with no key suffix.
        int resId = resIds.get(key, -1);
        if (resId != -1) {
            return context.getString(resId) + "[" + key + "]";
        }
        // context is used only on the mapped path, so this fallback needs no resources.
        return TextUtils.isEmpty(defaultValue) ? "" : defaultValue + "[" + key + "]";
    }
}
