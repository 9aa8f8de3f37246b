/*
 * Parses a JSON response envelope into a status code, a message or transaction id, and a typed
 * data payload. Any parse failure sets jieGuo to -1, so isSuc and is110 both report false.
 */
package com.jaldebex.gasgateway.okhttp;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class BaseParse<T> {
    public int jieGuo = 0;
    public String transactionId;
    public T data;

    @SuppressWarnings("unchecked")
    public BaseParse(String json, String key, Type type){
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.has("jieGuo"))
                jieGuo = jo.getInt("jieGuo");
            // getString throws when transactionId is absent, which sends the whole parse to the
            // catch and sets -1 even if jieGuo was read.
            transactionId = jo.getString("transactionId");
            if (type == String.class) {
                data = (T) jo.getString(key);
            } else if (jo.has("data") && !jo.isNull("data")){

                data = com.alibaba.fastjson.JSON.parseObject(jo.get("data").toString(), type);

            }
        } catch (Exception e) {
            jieGuo = -1;
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public BaseParse(String json){
        try {
            JSONObject jo = new JSONObject(json);

            // This form reads code and message instead; a code of 1 counts as success.
            jieGuo = jo.getInt("code");

            transactionId = jo.getString("message");

            if (jo.has("data") && !jo.isNull("data")){

                data = (T) com.alibaba.fastjson.JSON.parse(jo.get("data").toString());

            }
        } catch (Exception e) {
            jieGuo = -1;
            e.printStackTrace();
        }
    }


    public boolean isSuc()
    {
        return 1 == jieGuo;
    }


    public boolean is110()
    {
        return 110== jieGuo;
    }

}
