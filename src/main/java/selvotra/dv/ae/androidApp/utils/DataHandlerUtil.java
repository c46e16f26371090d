/*
 * Stores and reads single values in one private shared-preferences file through static methods.
 * Primitives and strings go in with their native type, and any other object is converted to JSON
 * with Gson and stored as a string. Every method depends on the static mContext, which only the
 * constructor sets, so a DataHandlerUtil must be constructed before the first static call. Without
 * that, mContext is null and the first call throws NullPointerException. Each getter returns a
 * fixed default when the key is absent.
 */
package selvotra.dv.ae.androidApp.utils;

import selvotra.dv.ae.androidApp.AppController;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Used for saving and restoring values in the shared preferences.
 */
public class DataHandlerUtil {

	/**
	 * Name passed to getSharedPreferences. Every method in this class uses this single file.
	 */
	private static final String FILE_NAME_SHARED_PREF = "shared_preference.xml";
	
	/**
	 * Shared by all static methods. It is set only when an instance is constructed.
	 */
	private static Context mContext;
	
	public DataHandlerUtil(Context context){
		// Ignores the context argument and copies AppController.mContext instead. Each new
		// instance overwrites the static field with that same value.
		mContext=AppController.mContext;
	} 
	
	 
	public static void updatePreferences(String key, String value) {
		// commit() writes synchronously on the calling thread, and its success result is ignored.
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString(key, value);

		editor.commit();
	}
	
	/**
	 * The Boolean is unboxed when stored, so passing null throws NullPointerException.
	 */
	public static void updatePreferences(String key, Boolean value) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putBoolean(key, value);

		editor.commit();
	}
	
	public static void updatePreferences(String key, int value) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt(key, value);

		editor.commit();
	}
	
	public static void updatePreferences(String key, float value) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putFloat(key, value);

		editor.commit();
	}
	  
	public static void updatePreferences(String key, long value) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putLong(key, value);

		editor.commit();
	}
	
	
	/**
	 * Chosen by overload resolution on the declared argument type. A String held in a variable
	 * typed Object lands here, so abc is stored as the JSON text "abc", quotes included, and
	 * getStringPreferences then returns it with the quotes.
	 */
	public static void updatePreferences(String key, Object value) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		Gson gson = new Gson();
		String jsonValue = gson.toJson(value);
		editor.putString(key, jsonValue);
		editor.commit();
	}
	 
	public static String getStringPreferences(String key) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		
		// Returns "" for a missing key. Reading a key that was stored with a different type throws
		// ClassCastException.
		return pref.getString(key, "");
	}
	
	public static float getFloatPreferences(String key) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		
		// The default -1 cannot be told apart from a stored -1. The int and long getters below
		// behave the same way.
		return pref.getFloat(key, -1);
	}
	
	public static Boolean getBooleanPreferences(String key) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		// Returns false both for a missing key and for a stored false.
		return pref.getBoolean(key, false);
	}
	
	public static int getIntPreferences(String key) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		return pref.getInt(key, -1);
	}
	
	public static Long getLongPreferences(String key) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		return pref.getLong(key, -1);
	}
	
	/**
	 * Lets the caller choose the default, which avoids the -1 ambiguity of the one-argument form.
	 */
	public static Long getLongPreferences(String key, long defValue) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		return pref.getLong(key, defValue);
	}
	
	/**
	 * Returns Object, so the caller must cast. The stored JSON is parsed as classOfT, and parsing
	 * fails if the text does not fit that class.
	 */
	public static <T> Object getObjectPreferences(String key,
			Class<T> classOfT) {
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String jsonValue = pref.getString(key, "");
		// Returns null when StringUtil.isEmpty reports the stored text as empty, which covers a
		// missing key because of the "" default.
		return !StringUtil.isEmpty(jsonValue) ? gson.fromJson(
				jsonValue, classOfT) : null;
	}
	
	/**
	 * After removal, every getter returns its default for this key.
	 */
	public static void deletePreference(String key){
		SharedPreferences pref = mContext.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(key);
		editor.commit();
	}
}
