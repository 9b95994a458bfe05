/*
 * Collects a name and arguments, then renders them as one JSON text on toString.
 */
package com.didi.onehybrid.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发给网页的消息：名称与参数，toString 为 {"name":...,"args":[...]}
 */
public class ArgsBuilder {

    private String name;
    private final JSONArray args = new JSONArray();

    public ArgsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Arguments from repeated calls pile up in order in the same array; a null array throws.
     */
    public ArgsBuilder append(Object[] values) {
        for (Object value : values) {
            args.put(value);
        }
        return this;
    }

    @Override
    public String toString() {
        try {
            // A null name leaves the name key out, since org.json's put with a null value removes
            // the key.
            return new JSONObject().put("name", name).put("args", args).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
