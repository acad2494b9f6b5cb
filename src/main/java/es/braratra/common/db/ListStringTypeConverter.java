/*
 * Room type converters that store a list of strings as one JSON text column through Gson and parse
 * it back.
 */
package es.braratra.common.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListStringTypeConverter {

    @TypeConverter
    public static List<String> fromString(String value) {
        // Example: the column text ["a","b"] parses back to a two-element list of strings.
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromListString(List<String> list) {
        return new Gson().toJson(list);
    }
}
