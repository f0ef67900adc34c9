/*
 * Connects the game's SDK interface to WanXinSDKWarpper. Login, payment, logout and role reports
 * become wrapper calls, and the wrapper's results reach the game through GameActivity.DoCallBack
 * as DoInit, Login and Logout messages. onCreate starts init. When init succeeds, initSDK
 * registers account-switch and logout callbacks, which feed the same LoginSucc and Logout paths
 * used by explicit requests. m_initFlag and m_isSDKInitSuccess let DoInit replay an init result
 * that arrived before the game asked. Lifecycle events and saved state are passed to the wrapper
 * together with the game activity.
 */
package com.pridevio.bt.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pridevio.bt.GameActivity;
import com.pridevio.bt.Tools;
import com.pridevio.wanxinSdkWrap.IJcallBackWrap;
import com.pridevio.wanxinSdkWrap.LogoutCallbackWrap;
import com.pridevio.wanxinSdkWrap.WanXinSDKWarpper;

import java.util.HashMap;

import org.json.JSONObject;

public class SDK_WanXin implements SDKInterface{

    Callbacks scb;
    private boolean m_isSDKInitSuccess = false;
    /**
     * Holds 0 while init is pending, 1 after init code 909 and 2 after any other code. onCreate's
     * init callback and DoInit use it to decide who sends DoInit.
     */
    private int m_initFlag = 0;
    /**
     * This field is static, so it outlives one activity instance within the process. onCreate sets
     * it, and onDestroy clears it again when this instance is the one that set it.
     */
    private static boolean isFront = false;
    private boolean m_isFrontInstance = false;
    boolean hasLogin = false;

    /**
     * This runs only from the successful init branch, so after a failed init neither callback is
     * registered. An account switch reaches the game as a new Login whose payload has
     * isSwitchAccount set to true.
     */
    void initSDK(){
        WanXinSDKWarpper.setStartSwitchingAccountCallback(new IJcallBackWrap() {
            @Override
            public void onFinished(int code, JSONObject json) {
                LoginSucc(json,true);
            }
        });

        WanXinSDKWarpper.setLogoutCallback(new LogoutCallbackWrap() {
            @Override
            public void logout() {
                GameActivity.InstanceceActivity.DoCallBack("Logout",true,"{}");
                hasLogin =false;
            }
        });
    }

    @Override
    public void Login(String channelId)
    {
        // 355: login request, 951: login completed
        WanXinSDKWarpper.invokeAction(GameActivity.InstanceceActivity, 355, null, new IJcallBackWrap() {
            @Override
            public void onFinished(int code, JSONObject json) {
                // On 951, the wrapper's whole JSON becomes the Login payload through LoginSucc,
                // with isSwitchAccount false. Any other code sends Login false and clears
                // hasLogin.
                if (code == 951) {
                    //登录成功
                    try{
                        LoginSucc(json,false);
                    }catch(Exception e)
                    {
                        Tools.Logger(e.toString());
                    }
                }else{
                    GameActivity.InstanceceActivity.DoCallBack("Login",false,"{}");
                    hasLogin = false;
                }
            }
        });
    }

    @Override
    public void DoInit() {
        // If flag is 0, nothing is sent here and the init callback in onCreate delivers the result
        // itself. Once init has finished, this replays the stored success value each time it is
        // called.
        if(m_initFlag != 0){
            GameActivity.InstanceceActivity.DoCallBack("DoInit",m_isSDKInitSuccess,"");
        }
    }

    @Override
    public void Pay(String jsonStr) {
        // Unlike the role report, payment also needs payCBURL. Any missing key throws, the error
        // is logged, and no payment is started.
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
            String payCBURL = json.getString("payCBURL");

            HashMap<String, Object> map = new HashMap<>();
            //CP商订单号
            map.put("cp_trade_no", String.valueOf(System.currentTimeMillis()/1000));
            //服务器ID，区分用的服务器ID
            map.put("server_id", ServerID);
            //角色ID
            map.put("app_role_id", roleId);
            //角色名
            map.put("app_role_name", rolename);
            //本次充值的金额
            map.put("total_fee", Amount);
            //游戏中货币与充值RMB的兑换比
            map.put("exchange_rate", Ratio);
            // The item name is sent twice, as body and as product.
            map.put("body", ProductName);
            map.put("product_id", ProductID);
            //充值产品的名称
            map.put("product", ProductName);
            //扩展字段
            map.put("extension", CustomParam);
            //支付结果通知地址
            map.put("notify_url", payCBURL);

            // The pay callback body is empty, so this class sends the game no payment result.
            WanXinSDKWarpper.onPay(GameActivity.InstanceceActivity, map, new IJcallBackWrap() {
                @Override
                public void onFinished(int code, JSONObject json) {

                }
            });
        }catch (Exception e)
        {
            Tools.Logger(e.toString());
        }
    }

    @Override
    public void Logout(String channelId)
    {
        // The game is told about the logout, and hasLogin is cleared, before the wrapper is asked
        // to return to the entrance. Neither step waits for a result from the wrapper.
        GameActivity.InstanceceActivity.DoCallBack("Logout",true,"{}");
        hasLogin = false;
        WanXinSDKWarpper.onBackGameEntranceBefore();
    }

    @Override
    public String UploadUserData(String jsonStr) {
        try {
            // Level, vip and createTime are read as strings here and sent on as text. fightValue,
            // job, sex and bangZhu must still parse, or the whole report is dropped in the catch.
            JSONObject json = new JSONObject(jsonStr);
            String zoneId = json.getString("zoneId");
            String zoneName = json.getString("zoneName");
            String playerId = json.getString("roleId");
            String playerName = json.getString("roleName");
            String playerLevel = json.getString("roleLevel");
            String balance = json.getString("balance");
            String partyName = json.getString("partyName");
            String playerVipLevel = json.getString("vip");
            String dCreateRole = json.getString("createTime");
            String dLevelTime = json.getString("levelTime");
            String guildId = json.getString("partyId");
            String guildName = json.getString("partyName");
            String guildLevel = json.getString("partyLevel");
            long combat = json.getLong("fightValue");

            int profession = json.getInt("job");
            int sex = json.getInt("sex");
            int bangzhu = json.getInt("bangZhu");

            HashMap<String, Object> data = new HashMap<>();
            String _id = json.getString("_id");
            // Each _id selects one logReport code and the data it sends. An unknown _id reaches
            // default and reports nothing.
            switch (_id) {
                // This case sends only the server id and name.
                case "createRoleWin":
                    data.put("server_id",zoneId);
                    data.put("server_name",zoneName);
                    WanXinSDKWarpper.logReport(GameActivity.InstanceceActivity, 141, data);
                    break;
                case "createRole":
                    //服务器ID，区分用的服务器ID
                    data.put("server_id",zoneId);
                    //服务器名字
                    data.put("server_name",zoneName);
                    //角色ID
                    data.put("role_id", playerId);
                    //角色名
                    data.put("role_name", playerName);
                    //玩家等级
                    data.put("level", playerLevel);
                    data.put("balance", balance);
                    //此角色所属的公会
                    data.put("guild", partyName);
                    //此角色玩家的VIP等级
                    data.put("vip_level", playerVipLevel);
                    // After reporting creation and updating role info there is no break, so
                    // execution continues into enterServer and sends a second report.
                    WanXinSDKWarpper.logReport(GameActivity.InstanceceActivity, 353, data);
                    WanXinSDKWarpper.updateRoleInfo(GameActivity.InstanceceActivity, data, new IJcallBackWrap() {
                        @Override
                        public void onFinished(int i, JSONObject jsonObject) {

                        }
                    });
                    // 创建角色后继续上报进入游戏
                case "enterServer":
                    // Reached both directly and by falling through from createRole. The puts write
                    // the same keys with the same values, so in both cases the report carries the
                    // full role data.
                    data.put("server_id",zoneId);
                    data.put("server_name",zoneName);
                    data.put("role_id", playerId);
                    data.put("role_name", playerName);
                    data.put("level", playerLevel);
                    data.put("guild", partyName);
                    data.put("balance", balance);
                    data.put("vip_level", playerVipLevel);
                    WanXinSDKWarpper.logReport(GameActivity.InstanceceActivity, 634, data);
                    break;
                case "levelUp":
                    //服务器ID
                    data.put("server_id",zoneId);
                    //服务器名字
                    data.put("server_name",zoneName);
                    //角色ID
                    data.put("role_id", playerId);
                    //角色名
                    data.put("role_name", playerName);
                    //玩家等级
                    data.put("level", playerLevel);
                    data.put("guild", partyName);
                    data.put("balance", balance);
                    //此角色玩家的VIP等级
                    data.put("vip_level", playerVipLevel);
                    // A level-up both logs a report and pushes the role data through
                    // updateRoleInfo. The update's callback is left empty.
                    WanXinSDKWarpper.logReport(GameActivity.InstanceceActivity, 214, data);
                    WanXinSDKWarpper.updateRoleInfo(GameActivity.InstanceceActivity, data, new IJcallBackWrap() {
                        @Override
                        public void onFinished(int i, JSONObject jsonObject) {

                        }
                    });
                    break;
                case "selectSeverWin":
                    // The map is still empty at this point, so this report carries no fields.
                    WanXinSDKWarpper.logReport(GameActivity.InstanceceActivity, 873, data);
                    break;
                default:
                    break;
            }
        }catch (Exception e)
        {
            Tools.Logger(e.toString());
        }
        return null;
    }

    @Override
    public String ExecCmd(String cmd, String param) {
        // Only initUserInfo is handled, with param passed through as JSON. Other commands are
        // ignored, and null is always returned.
        switch (cmd){
            case "initUserInfo":
                initUserInfo(param);
                break;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The wrapper receives onCreate before the duplicate check. If an earlier instance has
        // already set isFront, this activity is finished, but the init below still runs.
        WanXinSDKWarpper.onCreate(GameActivity.InstanceceActivity,savedInstanceState);
        if (isFront) {
            //已有实例时关闭当前Activity
            GameActivity.InstanceceActivity.finish();
        }
        m_isFrontInstance = !isFront;
        isFront = true;

        WanXinSDKWarpper.init(GameActivity.InstanceceActivity, false, new IJcallBackWrap() {
            @Override
            public void onFinished(int code, JSONObject json) {
                // InitSuccess is called for every init result, success or failure, before the code
                // is checked. SetCallbacks must therefore have run before init completes, or scb
                // is null here.
                scb.InitSuccess();
                // 909: init success
                if (code == 909) {
                    m_isSDKInitSuccess = true;
                    // Only the first result, seen while the flag is still 0, calls back from here.
                    // Later results only update the state that DoInit replays.
                    if (m_initFlag == 0) {
                        GameActivity.InstanceceActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                    }
                    m_initFlag = 1;
                    initSDK();
                }else{
                    m_isSDKInitSuccess = false;
                    if (m_initFlag == 0) {
                        GameActivity.InstanceceActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                    }
                    m_initFlag = 2;
                }
            }
        });
    }
    void LoginSucc(JSONObject loginInfo,boolean isSwitchAcc)
    {
        try{

            // Adds isSwitchAccount to the wrapper's JSON object in place and sends the whole
            // object as the Login payload. The floating widget is shown only after the game has
            // been notified. A put failure is logged and skips both steps.
            loginInfo.put("isSwitchAccount",isSwitchAcc);
            GameActivity.InstanceceActivity.DoCallBack("Login",true,loginInfo.toString());
            hasLogin = true;
            WanXinSDKWarpper.onShowFloatWidget(GameActivity.InstanceceActivity);
        }catch(Exception e)
        {
            Tools.Logger(e.toString());
        }
    }
    @Override
    public void onResume(){
        WanXinSDKWarpper.onResume(GameActivity.InstanceceActivity);
    }
    @Override
    public void onPause(){
        WanXinSDKWarpper.onPause(GameActivity.InstanceceActivity);
    }

    @Override
    public void onStop()
    {
        WanXinSDKWarpper.onStop(GameActivity.InstanceceActivity);
    }
    @Override
    public void onStart(){
        WanXinSDKWarpper.onStart(GameActivity.InstanceceActivity);
    }

    @Override
    public void onRestart(){
        WanXinSDKWarpper.onResume(GameActivity.InstanceceActivity);
    }
    @Override
    public void onDestroy()
    {
        WanXinSDKWarpper.onDestroy(GameActivity.InstanceceActivity);
        if (m_isFrontInstance) {
            isFront = false;
        }
    }

    @Override
    public void onNewIntent(Intent intent){
        WanXinSDKWarpper.onNewIntent(GameActivity.InstanceceActivity,intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        WanXinSDKWarpper.onActivityResult(GameActivity.InstanceceActivity,requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        WanXinSDKWarpper.onConfigurationChanged(GameActivity.InstanceceActivity,newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // The wrapper gets the back press first and then the exit action. Its callback kills the
        // game whatever code it returns. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WanXinSDKWarpper.onBackPressed(GameActivity.InstanceceActivity);
            // 273: exit game
            WanXinSDKWarpper.invokeAction(GameActivity.InstanceceActivity, 273, null, new IJcallBackWrap() {
                @Override
                public void onFinished(int code, JSONObject json) {
                    Tools.KillGame();
                }
            });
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
    public void onRestoreInstanceState(Bundle savedInstanceState)   {

    }
    @Override
    public void onSaveInstanceState(Bundle outState)  {

        // Saved state is handed to the wrapper. onRestoreInstanceState passes nothing on, because
        // the wrapper gets savedInstanceState in onCreate.
        WanXinSDKWarpper.onSaveInstanceState(GameActivity.InstanceceActivity,outState);
    }

    /**
     * Reached through ExecCmd with the command "initUserInfo". The JSON must contain token, userID
     * and userName; if any is missing, the error is logged and the wrapper is not called.
     */
    public void initUserInfo(String jsonStr){
        try{
            JSONObject json = new JSONObject(jsonStr);
            WanXinSDKWarpper.initUserInfo(json.getString("token"),json.getString("userID"),json.getString("userName"));
        }catch(Exception e)
        {
            Tools.Logger(e.toString());
        }

    }
}
