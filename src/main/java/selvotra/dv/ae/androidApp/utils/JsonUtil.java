/*
 * Converts objects to and from JSON through one lazily created Gson that handles only
 * Expose-annotated fields. Each helper catches any error, prints it and returns an empty string or
 * null, so callers must check the result rather than catch an exception.
 */
package selvotra.dv.ae.androidApp.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {

    private static Gson INSTANCE;

    public static Gson getInstance() {
        if (INSTANCE == null) {
            // Fields without the Expose annotation are skipped in both directions, so after
            // parsing they keep their default values.
            INSTANCE = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }
        return INSTANCE;
    }

    public static String toJson(Object object) {
        String json = "";

        try {

            json = getInstance().toJson(object);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }


    public static <T> Object fromJson(String json, Class<T> type) {

        Object object = null;

        try {

            object = getInstance().fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public static <T> List<T> fromJsonList(String json, Type type) {

        List<T> list = null;

        try {

            list = getInstance().fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    public static boolean isValidJSON(String string) {
        // Apart from the emptiness check, only the first character is tested, so "{x" would pass
        // while " {}" with a leading space would not.
        return !StringUtil.isEmpty(string) && (string.startsWith("[") || string.startsWith("{"));

    }
}
