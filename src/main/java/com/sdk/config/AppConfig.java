/*
 * Holds process-wide mutable state that the request builders and result handlers share. Every
 * field is static and starts as an empty string or an empty map, so a read before anything is set
 * yields "" rather than null.
 */
package com.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 运行配置。appId、appKey 由游戏在初始化前设置，其余由服务器返回
 */
public class AppConfig {

	public static String ver_id = "";
	public static String appId = "";
	public static String appKey = "";

	public static String gametoken = "";
	public static String time = "";
	public static String uid = "";
	public static String USERURL = "";
	public static String ORDERURL = "";

	public static String Sessid = "";
	public static String Token = "";
	public static Map<String, String> initMap = new HashMap<String, String>();
}
