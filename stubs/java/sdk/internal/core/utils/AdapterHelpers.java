/*
 * Stand-in for the FairBid SDK's adapter helpers (an ad service that is not rebuilt): JSON to
 * maps, classes looked up by name, and screen sizes.
 */
package sdk.internal.core.utils;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdapterHelpers {
    /** Gives the exchange data of a mediation to its auction. */
    public interface ExchangeDataProvider {
    }

    /** The object's values, nested objects and arrays as maps and lists; empty for null. */
    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(json.opt(key)));
            }
        }
        return map;
    }

    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** The object under the key, or an empty one. */
    public static JSONObject getSection(JSONObject json, String key) {
        JSONObject section = json.optJSONObject(key);
        return section != null ? section : new JSONObject();
    }

    public static String readStaticField(String className, String field, String fallback) {
        try {
            return String.valueOf(Class.forName(className).getField(field).get(null));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback;
        }
    }

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
