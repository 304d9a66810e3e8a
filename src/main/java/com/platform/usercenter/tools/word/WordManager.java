/*
 * Gives callers one shared entry point for localized words. It holds no state and passes each
 * request to the WordFactory singleton, so keys must first be registered there through addWord.
 */
package com.platform.usercenter.tools.word;

import android.content.Context;

public class WordManager {

    private static WordManager instance;

    private WordManager() {
    }

    public static WordManager getInstance() {
        if (instance == null) {
            instance = new WordManager();
        }
        return instance;
    }

    public String getWord(Context context, int key, String defaultValue){
        return WordFactory.getInstance().getResString(context, key, defaultValue);
    }
}
