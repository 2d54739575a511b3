/*
 * Converts between JSON text, Gson-parsed maps and lists, plain Java values and OkHttp request
 * bodies, and reads JSON text from app assets, app files or a path. Every parse goes through one
 * of two shared Gson instances, so JSON numbers arrive as Double and nested objects as
 * LinkedTreeMap. The clean helpers then turn whole Doubles into digit strings such as "10". Most
 * converters answer null, unparsable or wrongly shaped input with an empty map or list instead of
 * throwing. jsonToListMap and the cast-based helpers are the exceptions.
 */
package com.mc.resourcesv2.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GsonUtils {
    // Singleton Gson instances
    private static class GsonHolder {
        /**
         * Both instances are built together the first time either getGson overload touches
         * GsonHolder. JVM class initialization runs this once even across threads, and a Gson
         * instance can be shared between threads.
         */
        private final static Gson INSTANCE = new Gson();
        /**
         * serializeNulls writes null fields as "name":null instead of leaving them out, which is
         * what the ser_nulls overloads select.
         */
        private final static Gson INSTANCE_NULLS = new GsonBuilder().serializeNulls().create();
    }

    // Gets the Gson instance
    @NonNull
    public static Gson getGson() {
        return GsonHolder.INSTANCE;
    }
    /**
     * Passing false gives the same instance as getGson(), so output matches the one-argument
     * helpers.
     */
    public static Gson getGson(boolean ser_nulls){
        if(ser_nulls){
            return GsonHolder.INSTANCE_NULLS;
        }else{
            return GsonHolder.INSTANCE;
        }
    }

    // Returns a json string of the Object
    public static String toJson(@NonNull Object object){
        return GsonUtils.getGson().toJson(object);
    }

    /**
     * Returns null for a null argument rather than the text "null" that Gson would produce.
     */
    public static String jsonRequest(@NonNull Object json, boolean ser_nulls){
        if(json == null){
            return null;
        }
        return GsonUtils.getGson(ser_nulls).toJson(json);
    }

    public static String jsonRequest(@NonNull Object json){
        if(json == null){
            return null;
        }
        String response = getGson().toJson(json);
        // Every serialized payload from this overload is written to the log at error level under
        // this class's name.
        Log.e(GsonUtils.class.getName(), "jsonRequest: " + response );
        return response;
    }

    public static RequestBody getJsonBody(@NonNull Object json){
        // Uses the default instance, so fields that are null are absent from the sent body; use
        // the ser_nulls overload to keep them.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.getGson().toJson(json));
    }

    public static RequestBody getJsonBody(@NonNull Object json, boolean ser_nulls){
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.getGson(ser_nulls).toJson(json));
    }

    public static HashMap<String, ArrayList<HashMap<String,Object>>> jsonToListMap(String json){
        if(json == null){
            return new HashMap<>();
        }
        // Expects a top-level object whose values are arrays of objects. There is no try here, so
        // malformed or differently shaped JSON throws a Gson exception to the caller.
        return getGson().fromJson(json, new TypeToken<HashMap<String, ArrayList<HashMap<String,Object>>>>(){}.getType());
    }
    /**
     * Converts a JSON-formatted string into a list map
     * @param json JSON string
     * @return ArrayList<HashMap<String , Object>> object
     */
    public static ArrayList<HashMap<String,Object>> jsonToList(@NonNull Object json){
        if(json == null){
            return new ArrayList<>();
        }
        // Relies on the argument's toString producing JSON text. A String argument picks the
        // String overload instead, because overloads are chosen by static type.
        String param = json.toString();
        return jsonToList(param, false);
    }
    public static ArrayList<HashMap<String,Object>> jsonToList(@NonNull String json){
        return jsonToList(json, false);
    }
    public static ArrayList<HashMap<String,Object>> jsonToList(@NonNull String json, boolean clean){
        if(json == null){
            return new ArrayList<>();
        }
        String converted_json = json;
        if(clean){
            // The argument is a String, so this calls the unquoting toJson(String), not the Object
            // serializer.
            converted_json = toJson(json);
        }
        ArrayList<HashMap<String,Object>> response;
        try{
            // Numbers come back as Double and nested objects as LinkedTreeMap. Any syntax or shape
            // error yields an empty list. Gson returns null for empty input, and this method does
            // not replace that null.
            response = getGson().fromJson(converted_json, new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
        }catch (Exception e){
            response = new ArrayList<>();
        }
        return response;
    }

    public static ArrayList<HashMap<String,Object>> jsonToCleanList(@NonNull String json){
        return jsonToCleanList(json, false);
    }
    /**
     * Converts a JSON-formatted string into a list map
     * Returns the list with no double (eg. if the JSON string is "{"order_id":10.00}", you will get "10")
     * @param json JSON string
     * @return ArrayList<HashMap<String , Object>> object
     */
    public static ArrayList<HashMap<String,Object>> jsonToCleanList(@NonNull String json, boolean clean){
       if(json == null){
           return new ArrayList<>();
       }
        String converted_json = json;
       if(clean){
           converted_json = toJson(json);
       }
        // The reference only holds the result so the same variable can be reset in the catch
        // block.
        AtomicReference<ArrayList<HashMap<String, Object>>> response = new AtomicReference<>();
        try{
            response.set(getGson().fromJson(converted_json, new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType()));
            // A null parse result, for example from empty input, makes this loop throw. The catch
            // then returns an empty list, so the caller never sees null.
            for(HashMap<String, Object> map : response.get()){
                cleanMap(map);
            }
        }catch (Exception e){
            response.set(new ArrayList<>());
        }
        return response.get();
    }

    public static HashMap<String,Object> jsonToCleanMap(@NonNull String json){
        return jsonToCleanMap(json, false);
    }

    /**
     * Converts a JSON-formatted string into a map
     * Returns the map with no double (eg. if the JSON string is "{"order_id":10.00}", you will get "10")
     * @param json JSON string
     * @return HashMap<String , Object> object
     */
    public static HashMap<String,Object> jsonToCleanMap(@NonNull String json, boolean clean){
        if(json == null){
            return new HashMap<>();
        }
        String converted_json = json;
        if(clean){
            converted_json = toJson(json);
        }
        AtomicReference<HashMap<String, Object>> response = new AtomicReference<>();
        try{
            response.set(getGson().fromJson(converted_json, new TypeToken<HashMap<String,Object>>(){}.getType()));
            // Only top-level values are cleaned. Doubles inside nested maps or lists stay as
            // Double.
            cleanMap(response.get());
        }catch (Exception e){
            response.set(new HashMap<>());
        }
        return response.get();
    }

    /**
     * Converts a JSON-formatted string into a map
     * @param json JSON string
     * @return HashMap<String , Object> object
     */
    public static HashMap<String,Object> jsonToMap(@NonNull String json){
        return jsonToMap(json, false);
    }
    public static HashMap<String,Object> jsonToMap(@NonNull String json, boolean clean){
        if(json == null){
            return new HashMap<>();
        }
        String converted_json = json;
        if(clean){
            converted_json = toJson(json);
        }
        HashMap<String, Object> response;
        try{
            response = getGson().fromJson(converted_json, new TypeToken<HashMap<String,Object>>(){}.getType());
        }catch (Exception e){
            response = new HashMap<>();
        }
        // Covers empty or whitespace-only input, for which Gson returns null rather than throwing.
        if(response == null){
            response = new HashMap<>();
        }

        return response;
    }
    /**
     * Converts an object to an HashMap with no double (eg. "0" instead of "0.0")
     * @param object Object
     * @return HashMap
     */
    public static HashMap<String, Object> objectToCleanMap(@NonNull Object object){
        if(object == null){
            return new HashMap<>();
        }
        // Round-trips through JSON, so the object's fields become keys and its numbers go through
        // cleanMap. Null fields are dropped because the default Gson instance is used.
        return jsonToCleanMap(getGson().toJson(object));
    }

    /**
     *  Converts an object to an HashMap (does not convert string to HashMap)
     * @param object An Object
     * @return HashMap object
     */
    public static HashMap<String, Object> objectToMap(@NonNull Object object){
        if(object == null){
            return new HashMap<>();
        }
        HashMap<String, Object> response = new HashMap<>();
        // Makes a shallow copy of the three map types Gson and callers usually pass. Any other
        // value, including a JSON string, gives an empty map. Keys are not checked to be Strings.
        if(object instanceof LinkedTreeMap<?, ?>){
            response = new HashMap<>((LinkedTreeMap<String, Object>) object);
        }else if(object instanceof LinkedHashMap<?, ?>){
            response = new HashMap<>((LinkedHashMap<String, Object>) object);
        }else if(object instanceof HashMap<?, ?>){
            response = new HashMap<>((HashMap<String, Object>) object);
        }
        return response;
    }

    /**
     * Converts a map object to an HashMap<String, String> object
     * @param object An Object
     * @return HashMap<String, String> object
     */
    public static HashMap<String, String> objectToStringMap(@NonNull Object object){
        if(object == null){
            return new HashMap<>();
        }
        HashMap<String, String> response = new HashMap<>();
        if(object instanceof LinkedTreeMap<?, ?>){
            // The cast is unchecked, so a map holding a Double value still copies without error.
            // The failure shows up only when a caller reads that value as a String.
            response = new HashMap<>((LinkedTreeMap<String, String>) object);
        }else if(object instanceof LinkedHashMap<?, ?>){
            response = new HashMap<>((LinkedHashMap<String, String>) object);
        }else if(object instanceof HashMap<?, ?>){
            response = new HashMap<>((HashMap<String, String>) object);
        }
        return response;
    }


    /**
     * Converts a serializable object to an ArrayList<HashMap<String, Object>> object
     * Remove double (eg. "0" instead of "0.0")
     * @param object A serializable Object
     * @return ArrayList<HashMap<String, Object>> object
     */
    public static ArrayList<HashMap<String, Object>> objectToCleanList(@NonNull Object object){
        if(object == null){
            return new ArrayList<>();
        }
        // Like objectToCleanMap, but the object must serialize to a JSON array of objects, or the
        // result is empty.
        return jsonToCleanList(getGson().toJson(object));
    }

    /**
     * Converts an ArrayList<LinkedTreeMap> object to an ArrayList<HashMap<String, Object>> object
     * @param object An Object
     * @return ArrayList<HashMap<String, Object>> object
     */
    public static ArrayList<HashMap<String, Object>> objectToList(@NonNull Object object){
        if(object == null){
            return new ArrayList<>();
        }
        ArrayList<HashMap<String, Object>> response = new ArrayList<>();
        if(object instanceof ArrayList<?>){
            // Elements are read from the list ValueUtils.deepCopy returns. Each element goes
            // through objectToMap, so a non-map element becomes an empty map and list positions
            // are kept.
            ArrayList<?> arrayList = ValueUtils.deepCopy((ArrayList<?>) object);
            for (int i = 0; i < arrayList.size(); i++) {
                response.add(objectToMap(arrayList.get(i)));
            }
        }
        return response;
    }

    public static ArrayList<ArrayList<HashMap<String, Object>>> objectToListList(@NonNull Object object){
        if(object == null){
            return new ArrayList<>();
        }
        ArrayList<ArrayList<HashMap<String, Object>>> response = new ArrayList<>();
        if(object instanceof ArrayList<?>){
            ArrayList<?> arrayList = ValueUtils.deepCopy((ArrayList<?>) object);
            for (int i = 0; i < arrayList.size(); i++) {
                // Each inner element goes through objectToList, so a non-list entry yields an
                // empty inner list at the same index.
                response.add(objectToList(arrayList.get(i)));
            }
        }
        return response;
    }


    public static ArrayList<ArrayList<String>> objectToStringListList(@NonNull Object object){
        if(object == null){
            return new ArrayList<>();
        }
        ArrayList<ArrayList<String>> response = new ArrayList<>();
        if(object instanceof ArrayList<?>){
            ArrayList<?> arrayList = ValueUtils.deepCopy((ArrayList<?>) object);
            for (int i = 0; i < arrayList.size(); i++) {
                // A non-list entry yields an empty inner list at the same index, matching
                // objectToListList.
                response.add(objectToStringList(arrayList.get(i)));
            }
        }
        return response;
    }

    public static ArrayList<String> objectToStringList(@NonNull Object object){
        ArrayList<String> response = new ArrayList<>();
        if(object == null){
            return response;
        }
        if(object instanceof ArrayList<?>){
            ArrayList<?> arrayList = ValueUtils.deepCopy((ArrayList<?>) object);
            for (int i = 0; i < arrayList.size(); i++) {
                // For [1.0, 2.5, "a", null] the result is ["1", "2.5", "a", null]. Only Double is
                // reformatted; Integer or Float values use toString.
                if(arrayList.get(i) instanceof Double){
                    long longValue = Double.valueOf(arrayList.get(i).toString()).longValue();
                    double doubleValue = Double.parseDouble(arrayList.get(i).toString());
                    if(longValue == doubleValue){
                        response.add(longValue+"");
                    }else{
                        response.add(doubleValue+"");
                    }
                }else{
                    if(arrayList.get(i)!= null){
                        response.add(arrayList.get(i).toString());
                    }else{
                        // Null elements are kept as null entries so indexes line up with the
                        // source list.
                        response.add(null);
                    }
                }
            }
        }
        return response;
    }

    /**
     * Remove double (eg. "0" instead of "0.0") in a Map
     * @param map HashMap<String, Object> object
     */
    public static void cleanMap(@NonNull HashMap<String, Object> map){
        // Only values of existing keys are replaced, which is not a structural change to a
        // HashMap, so writing during keySet iteration does not throw
        // ConcurrentModificationException.
        for(String key : map.keySet()){
            Object value = map.get(key);
            if(value instanceof Double){
                // A Double beyond the long range saturates here, so 1e20 stays unequal to i and is
                // stored as "1.0E20".
                long i = Double.valueOf(value.toString()).longValue();
                double d = Double.parseDouble(value.toString());
                // 10.0 becomes "10", 3000000000.0 becomes "3000000000" and 10.5 stays "10.5".
                if((double) i == d){
                    map.put(key, i + "");
                }else{
                    map.put(key, d + "");
                }
            }
        }
    }

    /**
     * Works like cleanMap but checks with ValueUtils.isDoubleOrFloat and writes into a fresh map.
     * The caller's map is emptied at the end, so only the returned map holds the data.
     */
    public static HashMap<String, Object> cleanAll(@NonNull HashMap<String, Object> map){
        HashMap<String, Object> new_map = new HashMap<>();
        for(String key : map.keySet()){
            Object value = map.get(key);
            if(ValueUtils.isDoubleOrFloat(value)){
                long i = Double.valueOf(value.toString()).longValue();
                double d = Double.parseDouble(value.toString());
                if((double) i == d){
                    new_map.put(key, i + "");
                }else{
                    new_map.put(key, d + "");
                }
            }else{
                new_map.put(key, value);
            }
        }
        map.clear();
        return new_map;
    }

    public static String getJsonForAsset(Context context, String file_name){
        StringBuilder builder = new StringBuilder();
        AssetManager am = context.getAssets();
        // try-with-resources closes the asset stream even when reading fails.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(am.open(file_name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with nothing between them.
                // JSON whitespace is unaffected, but a line break inside a string value is lost.
                builder.append(line);
            }
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
        return builder.toString();
    }

    public static String getJsonForFile(Context context, String file_name){
        StringBuilder builder = new StringBuilder();

        // The name is resolved inside the app's private files directory; it may contain subfolders
        // separated by "/".
        try (BufferedReader reader1 = new BufferedReader(
                new InputStreamReader(new FileInputStream(context.getFilesDir().getAbsolutePath() + "/" +file_name), StandardCharsets.UTF_8)
                )) {
            String line1;
            while ((line1 = reader1.readLine()) != null) {
                builder.append(line1);
            }
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
        return builder.toString();
    }

    public static String getJsonForData(String json_path){
        StringBuilder builder = new StringBuilder();

        // Takes an absolute or working-directory-relative path instead of a name under the files
        // directory. Error handling is the same as getJsonForFile.
        try (BufferedReader reader1 = new BufferedReader(
                new InputStreamReader(new FileInputStream(json_path), StandardCharsets.UTF_8)
        )) {
            String line1;
            while ((line1 = reader1.readLine()) != null) {
                builder.append(line1);
            }
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
        return builder.toString();
    }

    public static String getIntSrt(Object value){
        return getIntSrt(value, "");
    }

    public static String getIntSrt(Object value, String default_value){
            if(value == null){
                return default_value;
            }else {
                if(value instanceof Number) {
                    // longValue truncates toward zero: 2.9 gives "2" and -2.9 gives "-2".
                    // Non-numbers use toString.
                    long firstArgAsInt = ((Number) value).longValue();
                    value = String.valueOf(firstArgAsInt);
                }
            }
        return value.toString();
    }

    /**
     * Numbers are truncated by intValue, so 7.9 gives 7. Strings must parse as whole ints: "12"
     * gives 12, but "12.5" or "abc" give default_value.
     */
    public static int getInt(Object value, int default_value){
        if(value == null){
            return default_value;
        }else {
            if(value instanceof Number) {
                int firstArgAsInt = ((Number) value).intValue();
                value = String.valueOf(firstArgAsInt);
            }
        }

        try {
            return Integer.parseInt(value.toString());
        }catch (Exception e){
            return default_value;
        }
    }
    /**
     * Whole numbers lose their fraction: 4.0 gives "4" and 4.25 gives "4.25". Non-numbers use
     * toString, and null gives default_value.
     */
    public static String getSrt(Object value, String default_value){
        if(value == null){
            return default_value;
        }else {
            if(value instanceof Number) {
                double firstArgAsInt = ((Number) value).doubleValue();
                long firstArgAsInt2 = ((Number) value).longValue();
                // The long is widened to double for this comparison. Values beyond the long range
                // fail it and keep the double form.
                if(firstArgAsInt2 == firstArgAsInt){
                    value = String.valueOf(firstArgAsInt2);
                }else{
                    value = String.valueOf(firstArgAsInt);
                }


            }
        }
        return value.toString();
    }
    public static String getSrt(Object value){
        return getSrt(value, "");
    }

    /**
     * A Number input comes back as a String. Callers that later test for Number see a String
     * instead.
     */
    public static Object clean(Object value){
        if(value instanceof Number) {
            // Like cleanMap, this uses long, so 3000000000.0 becomes "3000000000". Non-numbers
            // come back unchanged.
            long firstArgAsInt2 = Double.valueOf(value.toString()).longValue();
            double firstArgAsInt = Double.parseDouble(value.toString());
            if( firstArgAsInt2 == firstArgAsInt){
                value = firstArgAsInt2 + "";
            }else{
                value = firstArgAsInt + "";
            }
        }
        return value;
    }

    /**
     * Each map is changed in place; like cleanMap, nested structures are not touched.
     */
    public static void cleanList(@NonNull ArrayList<HashMap<String, Object>> list){
        for(HashMap<String, Object> map : list){
            cleanMap(map);
        }
    }
    /**
     * Copies by a Java serialization round trip, so every element must be Serializable.
     */
    public static <E> ArrayList<E> deepCopy(ArrayList<E> source) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(source);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // The cast is unchecked. Elements come back as fresh objects, not the originals.
            return (ArrayList<E>) in.readObject();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Any serialization failure, such as a non-Serializable element, gives an empty list that
        // callers cannot tell apart from an empty source.
        return new ArrayList<>();
    }

    public static <E> HashMap<String, E> deepCopy(HashMap<String, E> source) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(source);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // Same round trip as the list overload. Keys and values must be Serializable, and a
            // failure gives an empty map.
            return (HashMap<String, E>) in.readObject();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new HashMap<>();
    }
    // Unquotes embedded JSON objects and arrays
    public static String toJson(String json){
        if(json == null){
            return "";
        }
        // Replacement is plain text and applies wherever the pairs occur. For {"d":"{"a":1}"} the
        // result is {"d":{"a":1}}, so a value that held an object as a string becomes a real
        // nested object.
        return json.replace("\"{", "{").replace("}\"", "}").replace("\"[", "[").replace("]\"", "]");
    }
}
