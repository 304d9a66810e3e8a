/*
 * A bean for one log step, marked @Keep so its field names stay as they are for JSON; every field,
 * the timestamp too, is a string.
 */
package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;

/** One step of a call chain, as the page (or the app) describes it. */
@Keep
public class Node {
    private String source;
    private String method;
    private String className;
    private String content;
    private String result;
    private String timestamp;

    /**
     * The timestamp starts as the creation time in milliseconds since the epoch, written as a
     * decimal string; setTimestamp can replace it.
     */
    public Node() {
        this.timestamp = String.valueOf(System.currentTimeMillis());
    }

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
