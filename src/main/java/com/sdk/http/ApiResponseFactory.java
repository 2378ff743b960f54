/*
 * Turns an HTTP response into a parsed result object: it reads the body as text, strips a leading
 * byte order mark, and picks a JSONParse method by exact comparison of the request URL.
 * handleResponse is the entry point and calls the two helpers before dispatch. No state is kept
 * between calls.
 */
package com.sdk.http;

import com.sdk.common.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

/**
 * 结果处理工厂
 */
public class ApiResponseFactory {

    /**
     * Removes one leading U+FEFF byte order mark so that the parser sees the first JSON character.
     * A string without one is returned unchanged.
     */
    private static String clearBom(String str) {
        if (str.startsWith("\ufeff")) {
            return str.substring(1);
        }
        return str;
    }

    /**
     * handleResponse 处理返回结果接口
     *
     * @param url      请求的URL
     * @param response 接口结果数据
     * @return 结果数据对象
     */
    public static Object handleResponse(String url, HttpResponse response) {
        // Stays null when the URL matches no branch or the chosen parser throws, so callers get
        // null instead of an exception.
        Object responseObject = null;
        // Reading happens outside the try block, but inputStreamToString catches its own
        // IOException and returns an empty string.
        String result = clearBom(inputStreamToString(HttpUtils.getInputStreamResponse(response)));
        try {
            Logger.d(url + "===handleResponse===", result);
            // Branches use exact string equality, so a URL with a query string or a trailing slash
            // matches nothing. Some endpoints share a parser: both init URLs use parseInitMsg,
            // Register and Login use parseRegister, and Loginout and ResetPwd use parseLoginout.
            if (url.equals("http://api.gamesdk.example/Api/Common/FusionInit")) {  //sdk渠道初始化
                responseObject = JSONParse.parseInitMsg(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Common/FusionLogin")) { //渠道登陆
                responseObject = JSONParse.parseRegisterFusion(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Member/FusionPay")) {  //sdk 充值
                responseObject = JSONParse.parseFusionpay(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Common/SdkInit")) { //初始化
                responseObject = JSONParse.parseInitMsg(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Common/RequestSMS")) {
                responseObject = JSONParse.parseRequestSMS(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Common/Register")) {
                responseObject = JSONParse.parseRegister(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Common/Login")) {
                responseObject = JSONParse.parseRegister(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Member/GetPay")) {
                responseObject = JSONParse.parseGetPay(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Member/CenterToPay")) {
                responseObject = JSONParse.parseCenterToPay(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Member/Loginout")) {
                responseObject = JSONParse.parseLoginout(result);

            } else if (url.equals("http://api.gamesdk.example/Api/Common/ResetPwd")) {
                responseObject = JSONParse.parseLoginout(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }


    /*
    * 解析返回值
    * */
    private static String inputStreamToString(InputStream response) {
        try {
            StringBuilder out = new StringBuilder();
            BufferedReader bfr = new BufferedReader(new InputStreamReader(response));
            // readLine drops line terminators, so lines are joined with no separator; for example,
            // a body of {\n"a":1} becomes {"a":1}. Bytes are decoded with the platform default
            // charset.
            String line = bfr.readLine();
            while (line != null) {
                out.append(line);
                line = bfr.readLine();
            }
            return out.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
