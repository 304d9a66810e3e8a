/*
 * A plain mutable bean for the signed-in user's profile and session. Every field has a getter and
 * a setter, and loggedIn has a second pair, isLogin and setLogin, so both naming styles read and
 * write the same flag.
 */
package com.heytap.user.bean;

/**
 * The signed-in user as kept on the device (stored as JSON under "user_info").
 */
public class UserInfoTable {
    /**
     * userId, ssoid and token start as empty strings; the other strings start as null, level at 0
     * and loggedIn as false.
     */
    private String userId = "";
    private String userName;
    private String avatar;
    private String avatarUrl;
    private String country;
    private String email;
    private String boundEmail;
    private String ssoid = "";
    private String token = "";
    /**
     * Any int is stored as given; no range check is made here.
     */
    private int level;
    private boolean loggedIn;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getBoundEmail() { return boundEmail; }
    public void setBoundEmail(String boundEmail) { this.boundEmail = boundEmail; }
    public String getSsoid() { return ssoid; }
    public void setSsoid(String ssoid) { this.ssoid = ssoid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public boolean getLoggedIn() { return loggedIn; }
    public void setLoggedIn(boolean loggedIn) { this.loggedIn = loggedIn; }
    public boolean isLogin() { return loggedIn; }
    public void setLogin(boolean login) { this.loggedIn = login; }

    /**
     * Leaves out both avatar fields, email, boundEmail, ssoid and token, so printing the object
     * does not show them.
     */
    @Override
    public String toString() {
        return "UserInfoTable{userId=" + userId + ", userName=" + userName + ", country=" + country
                + ", level=" + level + ", loggedIn=" + loggedIn + "}";
    }
}
