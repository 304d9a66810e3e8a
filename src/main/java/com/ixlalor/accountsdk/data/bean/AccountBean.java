/*
 * Plain holder of the signed-in account's profile and token, with a getter and setter per field
 * and no checks. Any field may be null when the source leaves it out.
 */
package com.ixlalor.accountsdk.data.bean;

/**
 * The signed-in account as the account gateway and the H5 login page describe it.
 */
public class AccountBean {
    private String userId;
    private String userName;
    private String avatar;
    private String country;
    private String email;
    private String mobile;
    private String token;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    @Override
    public String toString() {
        // Prints only userId, userName and country, so avatar, email, mobile and the token stay
        // out of any log line that prints the bean.
        return "AccountBean{userId=" + userId + ", userName=" + userName + ", country=" + country + "}";
    }
}
