// Stand-in for the account service account-info bean (no public artifact).
package com.platform.usercenter.account.ams.ipc;

public class AcAccountInfo {
    private String ssoid;
    private String avatarUrl;
    private String userName;
    private String country;
    private String maskedEmail;

    public AcAccountInfo(String ssoid, String avatarUrl, String userName, String country, String maskedEmail) {
        this.ssoid = ssoid;
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.country = country;
        this.maskedEmail = maskedEmail;
    }

    public String getSsoid() { return ssoid; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getUserName() { return userName; }
    public String getCountry() { return country; }
    public String getMaskedEmail() { return maskedEmail; }
}
