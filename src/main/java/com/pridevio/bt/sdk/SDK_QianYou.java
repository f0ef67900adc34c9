/*
 * Connects the game's SDK interface to QYManager. Requests from the game (login, logout, payment,
 * role reports and commands) become QYManager calls. The SDKListener registered in onCreate turns
 * SDK results into GameActivity.DoCallBack messages named DoInit, Login and Logout. m_initFlag and
 * m_isSDKInitSuccess are shared by that listener and DoInit, so the game gets the init result
 * whether it asks before or after the SDK finishes. Activity lifecycle events are passed to
 * QYManager together with the game activity.
 */
package com.pridevio.bt.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;
import com.pridevio.bt.GameActivity;
import com.pridevio.bt.Tools;

import org.json.JSONObject;

public class SDK_QianYou implements SDKInterface {
    private boolean m_isSDKInitSuccess = false;
    /**
     * Holds 0 while init is pending, 1 after a successful init and 2 after a failed one. onInit
     * and DoInit read it to decide which of them sends the DoInit callback.
     */
    private int m_initFlag = 0;
    Callbacks scb;
    /**
     * Set to true after a successful login. Cleared by a logout or a failed login. onLogin passes
     * its current value to LoginSucc.
     */
    boolean hasLogin = false;

    @Override
    public void Login(String channelId)
    {
	    QYManager.getInstace().login();
    }

    @Override
    public void DoInit() {
        // If init has not finished (flag 0), nothing is sent here and onInit delivers the result
        // later. Example: the game calls DoInit first and the flag is 0, so nothing is sent; the
        // SDK then reports errorCode 0, onInit sees flag 0 and sends DoInit true. If DoInit comes
        // after init, it replays the stored result instead.
        if(m_initFlag != 0){
            GameActivity.InstanceceActivity.DoCallBack("DoInit",m_isSDKInitSuccess,"");
        }
    }

    @Override
    public void Pay(String jsonStr) {
        // Every key read below must exist with the right type, or the JSONObject getter throws.
        // The catch only logs the exception, so no payment starts and the game gets no callback.
        try {
            JSONObject json = new JSONObject(jsonStr);
            String ProductName = json.getString("ItemName");
            String ProductID = json.getString("ItemID");
            String ServerID = json.getString("zoneId");
            String ServerName = json.getString("zoneName");
            String CustomParam = json.getString("CustomParam");
            String roleId = json.getString("roleId");
            String rolename = json.getString("roleName");
            String gameAreaID = json.getString("zoneId");
            int rolelevel = json.getInt("roleLevel");
            int Amount = json.getInt("Amount");
            int Ratio = json.getInt("Ratio");
            int Count = json.getInt("Count");
            String vip = json.getString("vip");

            QYPayInfo payInfo = new QYPayInfo();
            // The order id is the current time in milliseconds as text, for example 1234567 ms
            // gives "1234567".
            payInfo.setCpOrderId(String.valueOf(System.currentTimeMillis()));
            payInfo.setRoleId(roleId);
            payInfo.setRoleName(rolename);
            payInfo.setCallBackStr(CustomParam);
            payInfo.setProductId(ProductID);
            // Amount and Ratio are passed through unchanged from the request JSON. The currency
            // name and pay type are fixed values.
            payInfo.setMoney(Amount);
            payInfo.setPayType(1);
            payInfo.setMoreCharge(0);
            payInfo.setProductName(ProductName);
            payInfo.setRate(Ratio);
            payInfo.setGameGold("元宝");
            QYManager.getInstace().pay(payInfo);
        }catch (Exception e)
        {
            Tools.Logger(e.toString());
        }
    }
    @Override
    public void Logout(String channelId)
    {
	    QYManager.getInstace().logout();
    }

    @Override
    public String UploadUserData(String jsonStr) {
        // A missing or mistyped key makes a getter throw before sdkRoleInfo is reached, so nothing
        // is reported. The method returns null on every path.
        try {
            JSONObject json = new JSONObject(jsonStr);
            String zoneId = json.getString("zoneId");
            String zoneName = json.getString("zoneName");
            String playerId = json.getString("roleId");
            String playerName = json.getString("roleName");
            int playerLevel = json.getInt("roleLevel");
            String balance = json.getString("balance");
            String partyName = json.getString("partyName");
            int playerVipLevel = json.getInt("vip");
            long dCreateRole = json.getLong("createTime");
            String dLevelTime = json.getString("levelTime");
            String guildId = json.getString("partyId");
            String guildName = json.getString("partyName");
            String guildLevel = json.getString("partyLevel");
            long combat = json.getLong("fightValue");

            int profession = json.getInt("job");
            int sex = json.getInt("sex");
            int bangzhu = json.getInt("bangZhu");

            RoleInfos roleInfos = new RoleInfos();
            String _id = json.getString("_id");
            // 0: create role, 1: enter game, 2: level up
            switch (_id) {
                case "enterServer":
                    roleInfos.setInfoType(1);
                    break;
                case "levelUp":
                    roleInfos.setInfoType(2);
                    break;
                case "createRole":
                    roleInfos.setInfoType(0);
                    break;
            }
            roleInfos.setRoleId(playerId);
            // Level and creation time are converted to text, for example level 35 becomes "35".
            roleInfos.setRoleLevel("" + playerLevel);
            roleInfos.setServerId(zoneId);
            roleInfos.setRoleName(playerName);
            roleInfos.setServerName(zoneName);
            roleInfos.setCreateRoleTime(dCreateRole + "");
            roleInfos.setBalance(balance);
            roleInfos.setPartyName(guildName);
            roleInfos.setRoleUpLevelTime(dLevelTime);

            QYManager.getInstace().sdkRoleInfo(roleInfos);
        }catch (Exception e)
        {
            Tools.Logger(e.toString());
        }
        return null;
    }

    @Override
    public String ExecCmd(String cmd, String param) {
        // Only forceExit is handled. Any other command is ignored, and null is always returned.
        switch (cmd){
            case "forceExit":
                Tools.KillGame();
                break;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        SdkInitInfo sdkInitInfo = new SdkInitInfo();
        sdkInitInfo.setmCtx(GameActivity.InstanceceContext);
        // The listener's callbacks are the only path by which init, login, logout and exit results
        // reach the game.
        QYManager.getInstace().init(sdkInitInfo,new SDKListener() {

            @Override
            public void onPay(int errorCode) {

            }
            @Override
            public void onLogout(int errorCode) {
                // An SDK-side logout is forwarded to the game as Logout true with an empty JSON
                // payload, and login state is cleared.
                GameActivity.InstanceceActivity.DoCallBack("Logout",true,"{}");
                hasLogin = false;
            }
            @Override
            public void onLogin(Object data, int errorCode) {
                // errorCode 0 counts as success, and data is then cast to CallbackInfo. hasLogin
                // is passed before it is set, so LoginSucc learns whether a login was already
                // active.
                if(errorCode == 0){
                    CallbackInfo callbackInfo = (CallbackInfo) data;
                    LoginSucc(callbackInfo,hasLogin);
                    hasLogin = true;
               }else{
                    GameActivity.InstanceceActivity.DoCallBack("Login",false,"{}");
                    hasLogin = false;
                }
            }
            @Override
            public void onInit(int errorCode) {
                // Only the first init result, seen while the flag is still 0, triggers the
                // callback here. Later results only update the stored state, which DoInit replays
                // on request.
                if(errorCode == 0) {
                    m_isSDKInitSuccess = true;
                    if (m_initFlag == 0) {
                        GameActivity.InstanceceActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                    }
                    m_initFlag = 1;
                }else {
                    m_isSDKInitSuccess = false;
                    if (m_initFlag == 0) {
                        GameActivity.InstanceceActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                    }
                    m_initFlag = 2;
                }
            }
            @Override
            public void onExit(int errorCode) {
               // Exit ends the game whatever errorCode the SDK reports.
               Tools.KillGame();
            }
        });
    }
    /**
     * Builds the Login payload with uid, platformId, timestamp and sign from the SDK's
     * CallbackInfo. If a put throws, the error is logged and the game gets no Login callback.
     */
    void LoginSucc(CallbackInfo loginInfo,boolean isSwitchAcc)
    {
        try{
            JSONObject ret = new JSONObject();
            ret.put("uid",loginInfo.userId);
            ret.put("platformId",loginInfo.platformId);
            ret.put("timestamp",loginInfo.timestamp);
            ret.put("sign",loginInfo.sign);
            GameActivity.InstanceceActivity.DoCallBack("Login",true,ret.toString());
            hasLogin = true;
        }catch(Exception e)
        {
            Tools.Logger(e.toString());
        }
    }
    @Override
    public void onResume(){
        QYManager.getInstace().onResume(GameActivity.InstanceceActivity);
    }
    @Override
    public void onPause(){
        QYManager.getInstace().onPause(GameActivity.InstanceceActivity);
    }

    @Override
    public void onStop()
    {
        QYManager.getInstace().onStop(GameActivity.InstanceceActivity);
    }
    @Override
    public void onStart(){
        QYManager.getInstace().onStart(GameActivity.InstanceceActivity);
    }

    @Override
    public void onRestart(){
        QYManager.getInstace().onReStart(GameActivity.InstanceceActivity);
    }
    @Override
    public void onDestroy()
    {
        QYManager.getInstace().sdkDestroy();
    }

    @Override
    public void onNewIntent(Intent intent){
        QYManager.getInstace().onNewIntent(GameActivity.InstanceceActivity,intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        QYManager.getInstace().onActivityResult(GameActivity.InstanceceActivity,requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Back starts the SDK's exit flow, and its onExit callback then kills the game. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            QYManager.getInstace().sdkExit();
            return false;
        }
        return false;
    }
    @Override
    public void SetCallbacks(Callbacks cb) {
        scb = cb;
    }

    @Override
    public Context attachBaseContext(Context base) {
        return null;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
    @Override
    public void dispatchTouchEvent(MotionEvent e)  {

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus)   {

    }
    @Override
    public void onBackPressed()  {

    }
    @Override
    public void onConfigurationChanged(Configuration configuration)   {

    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)   {

    }
    @Override
    public void onSaveInstanceState(Bundle outState)  {

    }
    
}
