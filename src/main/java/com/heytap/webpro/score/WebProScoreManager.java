package com.heytap.webpro.score;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the domain white list with each domain's score; an executor runs when the page's score reaches its own. */
public final class WebProScoreManager {
    private final Map<String, Integer> scores = new LinkedHashMap<>();

    private WebProScoreManager() {
    }

    public static WebProScoreManager getInstance() {
        return Holder.INSTANCE;
    }

    /** Replaces the white list with a JSON array of {url, score}. */
    public synchronized void setDomainWhiteList(String json) {
        scores.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null && !TextUtils.isEmpty(o.optString("url"))) {
                    scores.put(o.optString("url"), o.optInt("score", 0));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** The score of a page url: that of the best white-listed domain it is under, else 0. */
    public synchronized int getScore(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return 0;
        }
        int best = 0;
        for (Map.Entry<String, Integer> e : scores.entrySet()) {
            String domain = e.getKey();
            if (host.equals(domain) || host.endsWith("." + domain)) {
                best = Math.max(best, e.getValue());
            }
        }
        return best;
    }

    private static final class Holder {
        private static final WebProScoreManager INSTANCE = new WebProScoreManager();
    }
}
