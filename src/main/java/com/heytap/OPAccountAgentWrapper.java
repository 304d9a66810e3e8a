/*
 * Routes every account operation to one of three delegate wrappers and returns that delegate's
 * result. Each call first probes the package manager for an activity that handles an encoded
 * intent action. If such an activity exists, the call goes to heyTapWrapper; otherwise it goes to
 * nearMeWrapper when nearMeAvailable is true, and to ownWrapper when it is false. getToken,
 * isLogin and getSignInAccount go further: when heyTapWrapper reports no token or no login, they
 * still fall through to the second choice. The probe is repeated on every call and nothing is
 * cached, so routing follows whatever is installed at that moment.
 */
package com.heytap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.heytap.opnearmesdk.OPNearMeAccountAgentWrapper;
import com.heytap.opsdk.OPOwnAccountAgentWrapper;
import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.AccountAgentInterface;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.env.IEnvConstant;

public class OPAccountAgentWrapper implements AccountAgentInterface {
    /**
     * 用于使用HeyTap账号登录
     */
    private HeyTapAccountAgentWrapper heyTapWrapper;
    /**
     * {@link #isAccountActivityAvailable(Context)}不可用且{@link #nearMeAvailable}为真时使用OP互联账号
     */
    private OPNearMeAccountAgentWrapper nearMeWrapper;
    /**
     * {@link #isAccountActivityAvailable(Context)}不可用且{@link #nearMeAvailable}为假时使用自研账号
     */
    private OPOwnAccountAgentWrapper ownWrapper ;
    /**
     * Picks the second delegate whenever the activity probe fails or the first delegate has no
     * session: true selects nearMeWrapper, false selects ownWrapper.
     */
    private boolean nearMeAvailable;


    public OPAccountAgentWrapper(){
    }

    /**
     * The action string is stored XOR-encoded and decoded here on every call. MATCH_DEFAULT_ONLY
     * counts only activities that accept the default category, which are the ones an implicit
     * startActivity with this action could reach.
     */
    private static boolean isAccountActivityAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String action = UCCommonXor8Provider.xorDecode("kge&}{mzkmf|mz&ik|agf&ik|a~a|q&gxmf&af|mznikm");
        Intent intent = new Intent(action);
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }





    @Override
    public boolean isVersionUpV320(Context context) {
        return false;
    }

    @Override
    public boolean hasUserCenterApp(Context context) {
        return false;
    }

    @Override
    public void init(Context context, IStatistics iStatistics, IEnvConstant iEnvConstant) {

    }

    @Override
    public String getToken(Context context, String userName) {
        // TextUtils.isEmpty treats null and "" alike. For example, if the activity exists but
        // heyTapWrapper returns "" and nearMeAvailable is false, the token comes from ownWrapper.
        if (isAccountActivityAvailable(context)) {
            String token = heyTapWrapper.getToken(context, userName);
            if (!TextUtils.isEmpty(token)){
                return token;
            }else if (nearMeAvailable){
                return nearMeWrapper.getToken(context,userName);
            }else {
                return ownWrapper.getToken(context,userName);
            }
        }else if ( nearMeAvailable){
            return nearMeWrapper.getToken(context,userName);
        }else {
            return ownWrapper.getToken(context,userName);
        }
    }

    @Override
    public AccountEntity getAccountEntity(Context context, String userName) {
        // Unlike getToken, this has no second fallback: once the activity exists, a null entity
        // from heyTapWrapper is returned as is.
        if (isAccountActivityAvailable(context)){
           return heyTapWrapper.getAccountEntity(context,userName);
        }else if (nearMeAvailable){
            return nearMeWrapper.getAccountEntity(context,userName);
        }else {
            return ownWrapper.getAccountEntity(context,userName);
        }
    }

    @Override
    public AccountResult getAccountResult(Context context, String userName) {
        if (isAccountActivityAvailable(context)){
            return heyTapWrapper.getAccountResult(context,userName);
        }else if (nearMeAvailable){
            return nearMeWrapper.getAccountResult(context,userName);
        }else {
            return ownWrapper.getAccountResult(context,userName);
        }
    }

    @Override
    public boolean isSupportAccountCountry(Context context) {
        // Only the heyTapWrapper path can answer the country question; without the activity the
        // answer is false, and neither other delegate is asked.
        if (isAccountActivityAvailable(context)){
            return heyTapWrapper.isSupportAccountCountry(context);
        }
       return false;
    }

    @Override
    public String reqAccountCountry(Context context) {
        // Returns null when the activity is absent, so callers must handle a null country.
        if (isAccountActivityAvailable(context)){
         return heyTapWrapper.reqAccountCountry(context);
        }
      return  null;
    }

    @Override
    public void startAccountSettingActivity(Context context, final String s) {
        if (isAccountActivityAvailable(context)){
            heyTapWrapper.startAccountSettingActivity(context,s);
        }else if (nearMeAvailable){
            nearMeWrapper.startAccountSettingActivity(context,s);
        }else {
            ownWrapper.startAccountSettingActivity(context,s);
        }
    }

    @Override
    public void reqReSignin(Context context, Handler handler, String s) {
        if (isAccountActivityAvailable(context)){
            heyTapWrapper.reqReSignin(context,handler,s);
        }else if (nearMeAvailable){
            nearMeWrapper.reqReSignin(context,handler,s);
        }else {
            ownWrapper.reqReSignin(context,handler,s);
        }
    }

    @Override
    public void reqLogout(Context context, String s) {
        if (isAccountActivityAvailable(context)){
            heyTapWrapper.reqLogout(context,s);
        }else if (nearMeAvailable){
            nearMeWrapper.reqLogout(context,s);
        }else {
            ownWrapper.reqLogout(context,s);
        }
    }

    @Override
    public void reqToken(Context context, Handler handler, String s) {
        if (isAccountActivityAvailable(context)){
            heyTapWrapper.reqToken(context,handler,s);
        }else if (nearMeAvailable){
            nearMeWrapper.reqToken(context,handler,s);
        }else {
            ownWrapper.reqToken(context,handler,s);
        }
    }

    @Override
    public void getSignInAccount(Context context, String expectUserName, AccountNameTask.onReqAccountCallback callback) {
        if (isAccountActivityAvailable(context)){
            // A synchronous token lookup decides which delegate gets the asynchronous request. An
            // empty token hands the callback to nearMeWrapper or ownWrapper instead, so only one
            // delegate receives the callback.
            if (!TextUtils.isEmpty(heyTapWrapper.getToken(context,expectUserName))){
                heyTapWrapper.getSignInAccount(context,expectUserName,callback);
                return;
            }else if (nearMeAvailable){
                nearMeWrapper.getSignInAccount(context,expectUserName,callback);
            }else {
                ownWrapper.getSignInAccount(context,expectUserName,callback);
            }

        }else if (nearMeAvailable){
            nearMeWrapper.getSignInAccount(context,expectUserName,callback);
        }else {
            ownWrapper.getSignInAccount(context,expectUserName,callback);
        }

    }

    @Override
    public void reqSignInAccount(Context context, String s, AccountNameTask.onReqAccountCallback onReqAccountCallback) {
        if (isAccountActivityAvailable(context)){
            heyTapWrapper.reqSignInAccount(context,s,onReqAccountCallback);
        }else if (nearMeAvailable){
            nearMeWrapper.reqSignInAccount(context,s,onReqAccountCallback);
        }else {
            ownWrapper.reqSignInAccount(context,s,onReqAccountCallback);
        }
    }

    @Override
    public boolean isLogin(Context context, String s) {
        if (isAccountActivityAvailable(context)){
           // A false result here is not final: the second delegate's login state decides the
           // answer.
           if (heyTapWrapper.isLogin(context,s)){
               return true;
           }else if (nearMeAvailable){
                return nearMeWrapper.isLogin(context,s);
           }else {
               return ownWrapper.isLogin(context,s);
           }
        }else if (nearMeAvailable){
            return nearMeWrapper.isLogin(context,s);
        }else {
            return ownWrapper.isLogin(context,s);
        }
    }

    @Override
    public void sendSingleReqMessage(UserEntity userEntity) {
        // The method has no Context parameter, so the probe uses the static BaseApp.appContext.
        // That field must be non-null before this is called, because the probe calls
        // getPackageManager on it.
        if (isAccountActivityAvailable(BaseApp.appContext)) {
            heyTapWrapper.sendSingleReqMessage(userEntity);
        }else if (nearMeAvailable){
            nearMeWrapper.sendSingleReqMessage(userEntity);
        }else {
            ownWrapper.sendSingleReqMessage(userEntity);
        }

    }

    @Override
    public String getUserName(Context context, String s) {
        return null;
    }

    @Override
    public String getAccountName(Context context, String s) {
        return null;
    }


}
