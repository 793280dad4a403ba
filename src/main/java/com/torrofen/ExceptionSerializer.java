/*
 * Turns a throwable into JSON. serialize records the class name, the message and one object per
 * stack frame. serializeRecurcive follows getCause links and orders the array from the outermost
 * throwable to the root cause.
 */
package com.torrofen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionSerializer {
    public static JSONObject serialize(Throwable e) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", e.getClass().getName());
        json.put("message", e.getMessage());
        JSONArray arr = new JSONArray();
        StackTraceElement[] st = e.getStackTrace();
        for (StackTraceElement element : st) {
            JSONObject line = new JSONObject();
            line.put("class_name", element.getClassName());
            line.put("file_name", element.getFileName());
            // StackTraceElement reports a negative line number when the line is unknown or the
            // method is native.
            line.put("line_number", element.getLineNumber());
            line.put("method_name", element.getMethodName());
            arr.put(line);
        }
        json.put("stacktrace", arr);
        return json;
    }

    public static JSONArray serializeRecurcive(Throwable e) throws JSONException {
        JSONArray arr = new JSONArray();
        // The do-while always adds the given throwable, so it must not be null; serialize would
        // throw on getClass.
        do {
            arr.put(serialize(e));
            e = e.getCause();
        } while (e != null);
        return arr;
    }
}
