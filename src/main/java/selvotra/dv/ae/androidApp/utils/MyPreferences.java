/*
 * Wraps one private SharedPreferences file named MyPreferences with typed getters and setters for
 * login, language, profile and permission settings. Every setter writes through commit, which
 * blocks until the value reaches disk, so calling a setter on the main thread does file I/O there.
 * Getters fall back to fixed defaults when a key has never been set.
 */
package selvotra.dv.ae.androidApp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences {

    public Context context;
    private SharedPreferences prefs;
    private String prefName = "MyPreferences";

    public MyPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public boolean getRemMe() {
        // Defaults to false, so a fresh install starts with remember-me off.
        return prefs.getBoolean("RememberMe", false);
    }

    public void setRemMe(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("RememberMe", value);
        editor.commit();
    }

    public int getLanguage() {
        // Returns 0 until setLanguage stores a value; this class attaches no meaning to the
        // number.
        return prefs.getInt("lang", 0);
    }

    public void setLanguage(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lang", value);
        editor.commit();
    }

    public boolean getisLanguageSelected() {
        return prefs.getBoolean("langselected", false);
    }

    public void setisLanguageSelected(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("langselected", value);
        editor.commit();
    }

    /**
     * Stored under the key driverUsername, which differs from the method name, so any code reading
     * the file directly must use that key.
     */
    public void setUserName(String UserName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("driverUsername", UserName);
        editor.commit();
    }
    public String getUserName() {
        // An unset name, password or profile path reads as an empty string, not null.
        return prefs.getString("driverUsername", "");

    }
    public void setPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("driverPassword", password);
        editor.commit();
    }
    public String getPassword() {
        return prefs.getString("driverPassword", "");

    }

    public void setProfilePicPath(String profilePicPath) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("profilepic", profilePicPath);
        editor.commit();
    }

    public String getProfilePicPath() {
        return prefs.getString("profilepic", "");

    }

    public void setEmployeeId(int emoloyeeId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("employeeid", emoloyeeId);
        editor.commit();
    }

    /**
     * Returns -1, not 0, when no id has been saved, so a stored 0 can be told apart from a missing
     * value.
     */
    public int getEmployeeId() {
        return prefs.getInt("employeeid", -1);
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * Stored under the key logedin, spelled as written, and reads as false until setLoginState is
     * called.
     */
    public boolean getLoginState() {
        return prefs.getBoolean("logedin", false);
    }

    public void setLoginState(boolean logedin) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("logedin", logedin);
        editor.commit();
    }

    public boolean getwhatsappConfig() {
        return prefs.getBoolean("whatsappconfig", false);
    }

    public void setwhatsappConfig(boolean whatsappconfig) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("whatsappconfig", whatsappconfig);
        editor.commit();
    }

    public boolean getStatusTypeConfig() {
        return prefs.getBoolean("statuslangconfig", false);
    }

    public void setStatusTypeConfig(boolean statuslangconfig) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("statuslangconfig", statuslangconfig);
        editor.commit();
    }

    /**
     * Read and Location hold whatever integer the caller passes and read back as 0 when unset, so
     * a saved 0 cannot be told apart from an unset value.
     */
    public void savepermissionRead(int readper) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Read", readper);
        editor.commit();
    }
    public void savepermissionLocation(int locationper) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Location", locationper);
        editor.commit();
    }

    public int getpermissionRead() {
        return prefs.getInt("Read",0);
    }
    public int getpermissionLocation() {
        return prefs.getInt("Location",0);
    }


}
