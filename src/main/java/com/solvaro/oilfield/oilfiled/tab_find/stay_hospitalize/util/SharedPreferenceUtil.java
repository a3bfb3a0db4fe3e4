/*
 * Keeps login flags and user, session and several other string values in one private
 * SharedPreferences file, with a setter and getter per key. Each setter opens an editor, writes
 * its single key and calls commit, which writes synchronously before returning. Getters fall back
 * to false for missing flags and to an empty string for missing text, so an unset value reads the
 * same as one stored as "". getUser and getUsername read separate keys ("userName" and "user"), so
 * a value set through one pair is not seen by the other.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    /**
     * Opened once in a constructor and shared by every accessor, so all reads and writes of an
     * instance go to the same file.
     */
    SharedPreferences sp = null;
    public SharedPreferenceUtil(Context context){
        // Default file name "app"; instances built with this constructor see each other's values.
        sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }
    /**
     * Uses a caller-chosen file, whose keys are separate from those in "app".
     */
    public SharedPreferenceUtil(Context context,String name){
    	sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    /**
     * 设置登录状态
     * @param state true：已登录 false：未登录
     */
    public void setLoginState(boolean state){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("loginState", state);
        // commit blocks until written and returns a success flag, which is dropped here.
        editor.commit();
    }
    public boolean getLoginState(){
        return sp.getBoolean("loginState", false);
    }
    /**
     * 设置是否自动登录
     */
    public void setAutoLogin(boolean state){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("autoLogin", state);
        editor.commit();
    }
    public boolean getAutoLogin(){
        return sp.getBoolean("autoLogin", false);
    }
    /**
     * 设置是否保存密码
     */
    public void setSavePass(boolean state){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("savePass", state);
        editor.commit();
    }
    public boolean getSavePass(){
        return sp.getBoolean("savePass", false);
    }
    /**
     * Stored under "userName"; unrelated to setUsername, which writes "user".
     */
    public void setUser(String user){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userName", user);
        editor.commit();
    }
    public String getUser(){
        return sp.getString("userName", "");
    }
    public String getUsername(){
    	return sp.getString("user", "");
    }
    public void setUsername(String username){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user", username);
    	editor.commit();
    }
    public void setUserHead(String userHead){
    	SharedPreferences.Editor editor = sp.edit();
        editor.putString("userHead", userHead);
        editor.commit();
    }
    public String getUserHead(){
    	return sp.getString("userHead", "");
    }
    public void setPassword(String pass){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("password", pass);
        editor.commit();
    }
    public String getPassword(){
        return sp.getString("password", "");
    }
    public void setUserId(String userId){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("userId", userId);
    	editor.commit();
    }
    public String getUserId(){
    	return sp.getString("userId", "");
    }
    public void setUpdateTime(String updateTime){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("updateTime", updateTime);
    	editor.commit();
    }
    public String getUpdateTime(){
    	return sp.getString("updateTime", "");
    }
    public void setRName(String RName){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("RName", RName);
    	editor.commit();
    }
    public String getRName(){
    	return sp.getString("RName", "");
    }
    public void setRPhone(String RPhone){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("RPhone", RPhone);
    	editor.commit();
    }
    public String getRPhone(){
    	return sp.getString("RPhone", "");
    }
    public void setRCard(String RCard){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("RCard", RCard);
    	editor.commit();
    }
    public String getRCard(){
    	return sp.getString("RCard", "");
    }
    public void setOrder(String Order){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("Order", Order);
    	editor.commit();
    }
    public String getOrder(){
    	return sp.getString("Order", "");
    }
    /**
     * Same single-key pattern: overwrites any earlier session value, and getSession reads "" when
     * none was stored.
     */
    public void setSession(String sessionID){
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("session", sessionID);
    	editor.commit();
    }
    public String getSession(){
    	return sp.getString("session", "");
    }
}
