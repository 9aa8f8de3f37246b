/*
 * Parses a response string into a ResponseBody status plus either one entity or a list of entities
 * of class c. A null string gives body status -1 in the first and last constructors, and the first
 * also sets -1 on a parse failure; the paging constructor reads only the dataList array.
 */
package com.jaldebex.gasgateway.okhttp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParser2<T extends BaseEntity> {

    public T info;
    public List<T> infoList;
    public ResponseBody body;

    public BaseParser2(String jsonStr, Class<T> c) {
        if (null != jsonStr) {
            try {

                //数组没有状态字段，不能按对象解析
                body = jsonStr.startsWith("[") ? new ResponseBody() : com.alibaba.fastjson.JSON.parseObject(jsonStr, ResponseBody.class);

                if(jsonStr.startsWith("[")){

                    infoList = com.alibaba.fastjson.JSON.parseArray(jsonStr, c);

                }else{

                    info = com.alibaba.fastjson.JSON.parseObject(jsonStr, c);

                }


            } catch (Exception e) {
                body = new ResponseBody();
                body.setStatus(-1);
            }
        } else {

            body = new ResponseBody();
            body.setStatus(-1);
        }
    }

    /**
     * 解析分页json串，取其中的dataList数组
     * @param jsonStr
     * @param c
     * @param isPageJson
     */
    public BaseParser2(String jsonStr, Class<T> c,boolean isPageJson){
        if(null != jsonStr){
            // Parse errors from this call are outside the try and reach the caller; dataList is
            // read only when total is present too.
            body = com.alibaba.fastjson.JSON.parseObject(jsonStr, ResponseBody.class);
            try {

                JSONObject json = new JSONObject(jsonStr);
                if(json.has("total") && json.has("dataList")) {


                    infoList = com.alibaba.fastjson.JSON.parseArray(json.getJSONArray("dataList").toString(), c);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public BaseParser2(String jsonStr) {
        if (null != jsonStr) {
            body = com.alibaba.fastjson.JSON.parseObject(jsonStr, ResponseBody.class);


        } else {
            body = new ResponseBody();
            body.setStatus(-1);
        }
    }



}
