/*
 * Connects a game's calls to the LBSDK channel library and to a backend reached through SDKUri,
 * and reports outcomes through MSDK's handler and stored listeners. Initialization starts LBSDK on
 * the UI thread. It then asks the backend for session data, which returns on the private handler
 * as code 15 and fills AppConfig. Login goes through LBUser: a result whose MD5 signature matches
 * is posted as code 5 and forwarded to the backend, and the backend's answer becomes a code 1
 * message for MSDK. Payment asks the backend first, and its reply, posted as code 16, chooses
 * between LBPay and MSDK.payment. Static fields such as paylistener, mContext, mInitlistener and
 * islogin carry state across these asynchronous steps, so getInstatnce must run before the flows
 * that read mContext.
 */
package com.meldaro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.listener.ILBSDKListener;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;
import com.lb.sdk.utils.Md5Util;
import com.sdk.common.ApiListenerInfo;
import com.sdk.common.ExitListener;
import com.sdk.common.InitListener;
import com.sdk.common.Logger;
import com.sdk.common.MSDK;
import com.sdk.common.UserApiListenerInfo;
import com.sdk.config.AppConfig;
import com.sdk.http.ApiAsyncTask;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.Fusionpay;
import com.sdk.model.InitMsg;
import com.sdk.model.LoginMessage;
import com.sdk.model.LoginMessageinfo;
import com.sdk.model.MUser;
import com.sdk.model.PaymentInfo;
import com.sdk.sdk.SDKUri;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class Msdkinfo {

	/**
	 * Lazily created by getInstatnce and never reset, so the Context passed on the first call is
	 * the one kept in mContext.
	 */
	public static Msdkinfo mysdk = null;
	public static String TAG = "Msdkinfo";
	/**
	 * Game payment callback set by FusionPay and shared by every payment outcome path: backend
	 * errors, the LBSDK onPayResult listener and the MSDK.payment route all report through it with
	 * the literal "close".
	 */
	public static ApiListenerInfo paylistener;
	/**
	 * 上下文
	 */
	public static Context mContext;
	/**
	 * 注销回调监听
	 */
	public UserApiListenerInfo userApiListenerInfo;

	public ApiAsyncTask mInittask;
	public static ApiAsyncTask mLogintask;
	/**
	 * True until a login passes signature checking, and set back to true by a successful logout;
	 * while false, FusionLogin skips LBSDK.onCreate and listener registration.
	 */
	static boolean islogin = true;

	public ApiAsyncTask mPaytask;
	public Activity mactivity;
	/**
	 * Stored by FusionInit only once the backend answers with a non-null object, so handleControl
	 * can report the code 15 result through it.
	 */
	public static InitListener mInitlistener;

	public static String ver_id = "";
	public static String username = "";
	public static String token = "";

	/**
	 * 提交sdk用户信息
	 */
	private static void SendYsdkMessage(Context context, final MUser obj) {
		// The LBSDK login time arrives here as the token. Example: gameid g, token 123, username
		// abc gives [{"gameid":"g","token":"123","username":"abc"}], with key order set by HashMap
		// iteration.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("gameid", getagent(context));
		hashMap.put("token", obj.getToken());
		hashMap.put("username", obj.getUsername());
		String returnJson = toJson(hashMap);
		Logger.d(TAG + AppConfig.ver_id, "uid----returnJson+" + returnJson);
		if (AppConfig.ver_id == "") {
			MSDK.getagent(mContext);
		}
		// The response is not returned directly; wrapLoginInfo turns it into a what=1 message for
		// MSDK.handler, carrying uid, time, gametoken and the Sessid from init on success, and
		// empty strings on any failure.
		mLogintask = SDKUri.get().startFusionLogin(mContext, AppConfig.appId,
				AppConfig.appKey, AppConfig.ver_id, returnJson, new ApiRequestListener() {

					@Override
					public void onSuccess(Object object) {
						if (object != null) {

							LoginMessage message = (LoginMessage) object;
							Logger.d(TAG + "-startFusionLogin--",
									message.toString());

							// A successful result stores the token, time, uid and both URLs in
							// AppConfig; setExtData later reads the uid from there.
							if (message.getResult()) {
								AppConfig.gametoken = message.getGametoken();
								AppConfig.time = message.getTime();
								AppConfig.uid = message.getUid();
								AppConfig.USERURL =message.getUserurl();
								AppConfig.ORDERURL =message.getOrderurl();
								wrapLoginInfo("success", message.getMsg(),
										message.getUid(), message.getTime(),
										message.getGametoken(), AppConfig.Sessid);

								Logger.d(TAG + "startFusionLogin", "成功提交数据"
										+ " --" + AppConfig.uid);
							} else {
								wrapLoginInfo("fail", "", "", "", "", "");
								Logger.d(TAG + "startFusionLogin", "失败解析数据");
							}
						} else {
							wrapLoginInfo("fail", "", "", "", "", "");
							Logger.d(TAG + "startFusionLogin", "数据为空");
						}
					}

					@Override
					public void onError(int statusCode) {
						wrapLoginInfo("fail", "", "", "", "", "");
						Logger.d(TAG + "startFusionLogin", "提交数据出错"
								+ statusCode);
					}
				});
	}

	public static void onNewIntent(Intent intent){
		LBSDK.getInstance().onNewIntent(intent);
	}

	/**
	 * Builds a flat JSON object by concatenation, quoting every value through its string form, so
	 * a number 5 becomes "5". The map must hold at least one entry, because the trailing comma is
	 * cut with substring up to lastIndexOf(","), which is -1 for an empty map and makes substring
	 * throw.
	 */
	@SuppressWarnings("unchecked")
	public static String hashMapToJson(HashMap map) {
		String string = "{";
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			string += "\"" + e.getKey() + "\":";
			string += "\"" + e.getValue() + "\",";
		}
		string = string.substring(0, string.lastIndexOf(","));
		string += "}";
		return string;
	}

	/**
	 * Wraps the object from hashMapToJson in brackets, so the result is a one-element JSON array,
	 * the form SendYsdkMessage sends.
	 */
	public static String toJson(HashMap<String, Object> maps) {
		String res = "[";
		res += hashMapToJson(maps);
		res += "]";
		return res;
	}

	/**
	 * 游戏支付回调
	 */
	public static void callBack(String message) {
		// Forwards a payment result string to MSDK.handler as message code 2; delivery happens
		// later on that handler's thread.
		Message msg = new Message();
		msg.obj = message;
		msg.what = 2;
		MSDK.handler.sendMessage(msg);
	}

	/**
	 * Only the first call creates the instance and records its Context; later calls return the
	 * same object and ignore their argument.
	 */
	public static Msdkinfo getInstatnce(Context mContext) {
		if (mysdk == null) {
			mysdk = new Msdkinfo();
			Msdkinfo.mContext = mContext;
			if (AppConfig.ver_id == "") {
				MSDK.getagent(mContext);
			}
		}
		return mysdk;
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * first initializes this class, and every code below runs there. Exceptions thrown while
	 * handling, such as a bad cast of obj, are caught and dropped.
	 */
	private static Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// Code 5 carries the MUser verified in onLoginResult and starts the backend login.
				case 5:
					Logger.d(TAG, "handler 登陆成功");
					SendYsdkMessage(mContext, (MUser) msg.obj);
					break;

				// Code 7 carries an error text from failed init or payment requests and is only
				// consumed here; those listeners are told separately.
				case 7:
					break;
				// Codes 15 (init reply) and 16 (payment routing) share handleControl, which tells
				// them apart by the object's type, not by the code.
				case 15:

					handleControl(msg.obj);

					break;
				case 16:

					handleControl(msg.obj);

					break;
				default:
					break;
				}
			} catch (Exception e) {

			}
		};
	};

	/**
	 * Any type other than InitMsg or PaymentInfo, and null, does nothing. Any exception inside,
	 * including a failed amount parse, is swallowed, so the game gets no callback in that case.
	 */
	private static void handleControl(Object obj) {

		if (obj != null) {
			try {
				if (obj instanceof InitMsg) {
					InitMsg initMsg = (InitMsg) obj;
					// A successful init stores the session id and token that later login messages
					// use, and stores the qq and phone values as strings in AppConfig.initMap
					// before reporting success.
					if (initMsg.isResult()) {
						AppConfig.Sessid = initMsg.getSessid();
						AppConfig.Token = initMsg.getToken();
						AppConfig.initMap.put("qq",
								String.valueOf(initMsg.getQq()));
						AppConfig.initMap.put("phone",
								String.valueOf(initMsg.getPhone()));
						mInitlistener.Success("success");
						Logger.d(TAG + " handleControl", "初始化成功");
					} else {
						mInitlistener.fail("fail");
						Logger.d(TAG + " handleControl", "初始化失败");
					}
				} else if (obj instanceof PaymentInfo) {
					final PaymentInfo pInfo = (PaymentInfo) obj;
					// Payself "0" sends the order to LBPay; any other value goes through
					// MSDK.payment. Example: amount "6.00" parses and payment starts, while "abc"
					// throws NumberFormatException and no payment begins.
					if (pInfo.getPayself().equals("0")) {
						// 金额不是数字时抛出异常，不拉起支付
						Float.valueOf(pInfo.getAmount());

						// 游戏拉起厂商SDK支付
						PayParams params = new PayParams();
						params.setRoleId(pInfo.getRoleid());
						params.setRoleName(pInfo.getRolename());
						// An empty role level is sent as "-1"; the bill number fills both the
						// product description and the attach field.
						params.setRoleLevel(!"".equals(pInfo.getRolelevel()) ? pInfo
								.getRolelevel() : "-1");
						params.setServerId(pInfo.getServerid());
						params.setServerName(pInfo.getServerid());
						params.setProductId(pInfo.getProductId());
						params.setProductName(pInfo.getProductName());
						params.setProductDesc(pInfo.getBillno());
						params.setPrice(pInfo.getAmount());
						params.setAttach(pInfo.getBillno());
						LBPay.getInstance().pay(params);

					} else {
						// Copies the order into a new PaymentInfo and adds this app's id and key;
						// payself is not copied. The Activity cast below requires mContext,
						// recorded by getInstatnce, to be an Activity.
						PaymentInfo paymentInfo = new PaymentInfo();
						paymentInfo.setServerid(pInfo.getServerid());
						paymentInfo.setUid(pInfo.getUid());
						paymentInfo.setRolename(pInfo.getRolename());
						paymentInfo.setAgent(pInfo.getAgent());
						paymentInfo.setRoleid(pInfo.getRoleid());
						paymentInfo.setRolelevel(pInfo.getRolelevel());
						paymentInfo.setAppid(AppConfig.appId);
						paymentInfo.setAppKey(AppConfig.appKey);
						paymentInfo.setBillno(pInfo.getBillno());
						paymentInfo.setIstest(pInfo.getIstest());
						paymentInfo.setExtrainfo(pInfo.getExtrainfo());
						paymentInfo.setProductName(pInfo.getProductName());
						paymentInfo.setProductId(pInfo.getProductId());
						paymentInfo.setAmount(pInfo.getAmount());

						// 唤起Fusion
						MSDK.payment((Activity) mContext, paymentInfo,
								new ApiListenerInfo() {
									public void onFail(Object obj) {
										super.onFail(obj);
										paylistener.onFail("close");
									}

									public void onSuccess(Object obj) {
										super.onSuccess(obj);
										Logger.d(TAG + " 切充值--", obj + "");
										paylistener.onSuccess("close");
									}
								});

					}
				}

			} catch (Exception e) {
			}
		}

	}

	/**
	 * Reads gameID from the lb_config.properties asset. If the file cannot be opened or read, the
	 * static ver_id is returned instead, and a file without that key yields null.
	 */
	public static String getagent(Context context) {
		String platform = "";
		Properties properties = new Properties();

		try {
			InputStream in = context.getAssets().open("lb_config.properties");
			properties.load(in);
			in.close();
			platform = properties.getProperty("gameID");
		} catch (IOException e) {
			platform = ver_id;
			e.printStackTrace();
		}
		return platform;
	}

	/**
	 * 初始化
	 */
	public void FusionInit(Context context,final InitListener listener) {
		// context must be an Activity for this cast. LBSDK init is queued on the UI thread unless
		// the caller is already on it, so it may finish after the backend request below has
		// started.
		Init((Activity) context);
		Log.e("==FusionInit==", AppConfig.ver_id);
		mInittask = SDKUri.get().startFusionInit(context, AppConfig.appId,
				AppConfig.appKey, AppConfig.ver_id, new ApiRequestListener() {

					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							// The reply goes to the handler as code 15, where handleControl
							// reports success or fail from InitMsg.isResult.
							mInitlistener = listener;
							sendData(15, object, handler);
							Log.e("FusionInit-- onSuccess", "初始化成功"
									+ object.toString());
						} else {
							// A null reply counts as a network failure: code 7 carries the text
							// and the listener fails at once.
							sendData(7, "网络连接失败，请检查您的网络连接!", handler);
							listener.fail("fail");
							Log.e("FusionInit-- onSuccess",
									"初始化成功 参数返回失败" + object);
						}
					}

					@Override
					public void onError(int statusCode) {
						sendData(7, "网络连接失败，请检查您的网络连接!", handler);
						listener.fail("fail");
						Log.e("FusionInit-- onError", "onError");
					}
				});
	}

	/**
	 * 调用用户接口
	 */
	public void FusionLogin(final Activity context,
			final ApiListenerInfo listener) {
		// The activity is kept so that a confirmed exit in onExit can finish it.
		mactivity = context;
		MSDK.loginlistener = listener;

		Logger.d(TAG, "FusionLogin");

		// The key that checks login signatures comes from the library.properties asset; if the
		// asset cannot be read, the error is only printed and the key is null.
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open("library.properties");
			properties.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		final String appKey = properties.getProperty("key");

		// After a verified login, later calls reuse the listener already registered and only open
		// login again.
		if (islogin) {
			LBSDK.getInstance().onCreate();
			LBSDK.getInstance().setSDKListener(new ILBSDKListener() {
				@Override
				public void onLoginResult(LoginResult loginResult) {
					// Code 1 is success, 0 failure and -1 cancel; a cancel calls FusionLogin
					// again, reopening login each time. Other codes are ignored.
					if (loginResult.getCode() == 1) {//登录成功            	
						String userName = loginResult.getUsername();
						String loginTime = loginResult.getLogintime();
						// Recomputes the expected signature as MD5 over username, app key and
						// login time in that fixed order. Example: user abc, key K, time 123
						// hashes username=abc&appkey=K&logintime=123, and the result must equal
						// the returned sign exactly, case included.
						String mySign = Md5Util.md5("username=" + userName + "&appkey=" + appKey + "&logintime=" + loginTime);
						Logger.d("==mySign==" + mySign, "===" + loginResult.getSign());
						if(loginResult.getSign().equals( mySign)){
							//验证成功                                        
							MUser user = new MUser();
							user.setToken(loginTime);
							user.setUsername(userName);
							sendData(5, user, handler);
							islogin = false;

						}else{
							//验证失败                                       
							wrapLoginInfo("fail", "", "", "", "", "");
							Logger.d("==onLoginResult==", "验证签名失败");
						}                                      
					}else if(loginResult.getCode() == 0){
						//登录失败   
						wrapLoginInfo("fail", "", "", "", "", "");
						Logger.d("==onLoginResult==", "登录失败回调");
					}else if(loginResult.getCode() == -1){
						//登录取消  
						FusionLogin(context, listener);
						Logger.d("==onLoginResult==", "登录取消回调");                            	
					}

				}

				@Override
				public void onPayResult(Response payResult) {
					// Failure and cancel both report onFail with "close", so the game cannot tell
					// them apart from the callback.
					if(payResult.getCode() == 1){
						//支付成功
						paylistener.onSuccess("close");
						Logger.d("==onLoginResult==", "支付成功回调");
					}else if(payResult.getCode() == 0){
						//支付失败
						paylistener.onFail("close");
						Logger.d("==onLoginResult==", "支付失败回调");
					}else if(payResult.getCode() == -1){
						//支付取消
						paylistener.onFail("close");
						Logger.d("==onLoginResult==", "支付取消回调");
					}
				}

				@Override
				public void onResult(Response arg0) {}

				@Override
				public void onExit(Response exitResult) {
					// A confirmed exit notifies the listener stored by exit() and finishes the
					// activity saved at login, so exit must follow FusionLogin; a cancelled exit
					// only logs.
					if(exitResult.getCode() == 1){
						//退出成功                          
						Logger.d("==onLogout==", "退出成功回调");
						MSDK.mExitListener.ExitSuccess("exit");
						mactivity.finish();
					}else{
						//退出取消
						Logger.d("==onLogout==", "退出取消回调");	
					}

				}

				// Resetting islogin makes the next FusionLogin register the listener again; the
				// user listener stored by setlogout is then told.
				public void onLogout(Response logoutResult) {
					if(logoutResult.getCode() == 1){
						//注销成功
						islogin = true;
						MSDK.userlistenerinfo.onLogout("注销成功");
						Logger.d("==onLogout==", "注销成功回调");
					}else{
						//注销失败
						Logger.d("==onLogout==", "注销失败回调");		    
					}
				}
			});			
		}
		// Login starts on every call, whether or not the listener was registered above.
		LBUser.getInstance().login();
	}

	/**
	 * 支付
	 */
	public void FusionPay(final Activity activity, final PaymentInfo payInfo,
			ApiListenerInfo listener) {
		// Stored before the request because every reply path below, and the later LBSDK or
		// MSDK.payment callbacks, report through it.
		paylistener = listener;
		MSDK.paylistener = listener;
		mPaytask = SDKUri.get().startFusionPay(activity, AppConfig.appId,
				AppConfig.appKey, AppConfig.ver_id, "returnJson", payInfo.getBillno(),
				payInfo.getAmount(), payInfo.getExtrainfo(),
				payInfo.getServerid(), payInfo.getIstest(),
				payInfo.getRolename(), payInfo.getRolelevel(),
				payInfo.getRoleid(), new ApiRequestListener() {

					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							Fusionpay message = (Fusionpay) object;
							Logger.d(TAG + "FusionPay--", object.toString());
							// On a positive result, the order fields plus the returned payself and
							// uid are posted as code 16, and handleControl chooses the payment
							// route.
							if (message.isResult()) {
								PaymentInfo info = new PaymentInfo();
								info.setPayself(message.getPayself());
								info.setUid(message.getUid());
								info.setBillno(payInfo.getBillno());
								info.setAgent(payInfo.getAgent());
								info.setAmount(payInfo.getAmount());
								info.setExtrainfo(payInfo.getExtrainfo());
								info.setIstest(payInfo.getIstest());
								info.setRoleid(payInfo.getRoleid());
								info.setRolelevel(payInfo.getRolelevel());
								info.setRolename(payInfo.getRolename());
								info.setServerid(payInfo.getServerid());
								info.setProductName(payInfo.getProductName());
								info.setProductId(payInfo.getProductId());
								sendData(16, info, handler);
								Logger.d(TAG + "==Fusionpay==", "充值提交数据成功");
							} else {
								// A negative result, a null reply and an HTTP error all post code
								// 7 and then fail the payment with "close".
								sendData(7, message.getMsg(), handler);
								paylistener.onFail("close");
								Logger.d(TAG + "==Fusionpay==", "充值提交数据成功 解析失败  obj"
										+ object.toString());
							}
						} else {
							sendData(7, "网络连接失败，请检查您的网络连接!", handler);
							paylistener.onFail("close");
							Logger.d(TAG + "==Fusionpay==", "充值提交数据失败 返回数据为空");
						}
					}

					@Override
					public void onError(int statusCode) {
						sendData(7, "网络连接失败，请检查您的网络连接!", handler);
						paylistener.onFail("close");
						Logger.d(TAG + "==Fusionpay==", "充值提交数据失败  statusCode"
								+ statusCode);
					}
				});

	}

	/**
	 * 退出游戏
	 * 
	 * @param activity
	 * @param exitListener
	 */
	public void exit(final Activity activity, final ExitListener exitListener) {
		Logger.d(TAG + "==exitSuccessed1==", "======");
		// Stored before LBUser.exit so onExit can call it; the exit only completes through the
		// listener that FusionLogin registered.
		MSDK.mExitListener = exitListener;
		LBUser.getInstance().exit();
	}

	/**
	 * 初始化
	 */
	public void Init(final Activity activity) {
		// LBSDK init and the version check run in this order on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LBSDK.getInstance().init(activity);
				LBVersion.getInstance().checkVersion();
			}
		});
	}

	/**
	 * This and the lifecycle hooks below forward to LBSDK unchanged; their activity argument is
	 * not used.
	 */
	public void onDestroy(Activity activity) {
		LBSDK.getInstance().onDestroy();
	}

	public void onResume(Activity activity) {
		LBSDK.getInstance().onResume();
	}

	public void onPause(Activity activity) {
		LBSDK.getInstance().onPause();
	}

	public void onstop(Activity activity) {
		LBSDK.getInstance().onStop();
	}

	public void onRestart(Activity activity) {
		LBSDK.getInstance().onRestart();
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		LBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Failures pass "fail" with every other field empty; successes pass "success" with the backend
	 * values. Either way MSDK.handler receives code 1.
	 */
	private static void wrapLoginInfo(String result, String msg, String uid,
			String time, String gametoken, String sessid) {
		LoginMessageinfo message = new LoginMessageinfo();
		message.setMsg(msg);
		message.setResult(result);
		message.setTime(time);
		message.setGametoken(gametoken);
		message.setUid(uid);
		message.setSessid(sessid);
		Logger.d("==wrapLoginInfo==", message.toString());
		Message mesg = new Message();
		mesg.obj = message;
		mesg.what = 1;
		MSDK.handler.sendMessage(mesg);
	}

	/**
	 * 向 handler 发送消息
	 * 
	 * @param what
	 * @param obj
	 * @param handler
	 */
	public void sendData(int what, Object obj, Handler handler) {
		// Takes a Message from the given handler's pool; delivery is asynchronous on that
		// handler's thread, so callers continue before it is handled.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		msg.sendToTarget();
	}

	/**
	 * 设置注销回调
	 */
	public void setlogout(UserApiListenerInfo userApiListenerInfo) {
		// Kept both here and in MSDK, where onLogout reads it.
		this.userApiListenerInfo = userApiListenerInfo;
		MSDK.userlistenerinfo = userApiListenerInfo;
	}

	public static void setExtData(Context context, String type, String roleId,
			String rolename, String gradeNum, String gameAreaId,
			String gameAreaName, String vipLevel, String extra, String extra2,
			String extra3, String coin) {

		Logger.d(TAG + "===setExtData==", type + "===" + roleId + "==="
				+ rolename + "===" + gradeNum + "===" + gameAreaId + "==="
				+ gameAreaName + "===" + vipLevel + "===" + extra + "==="
				+ extra2 + "===" + extra3 + "===" + coin);

		// The report always carries a money amount of 0, attach "0" and the uid that the backend
		// login stored in AppConfig.
		UserExtraData userExtraData = new UserExtraData();
		// 角色ID 传String
		userExtraData.setRoleID(roleId);
		// 角色名称 传String
		userExtraData.setRoleName(rolename);
		// 角色等级 传String
		userExtraData.setRoleLevel(gradeNum);
		// 游戏区ID 传String
		userExtraData.setServerID(gameAreaId);
		// 游戏区名称 传String
		userExtraData.setServerName(gameAreaName);
		// 角色充值额度 传int型
		userExtraData.setMoneyNum(0);
		// 用户id 传String
		userExtraData.setUid(AppConfig.uid);
		// 备注 传String型
		userExtraData.setAttach("0");
		// Only three types are reported: enterServer as data type 1, createRole as 2 and levelUp
		// as 5. Any other type is logged and dropped, and a null type throws NullPointerException.
		if (type.equals("enterServer")) {
			// 已进入区服
			userExtraData.setDataType(1);
			LBData.getInstance().submitUserData(userExtraData);
		} else if (type.equals("createRole")) {
			// 创建角色
			userExtraData.setDataType(2);
			LBData.getInstance().submitUserData(userExtraData);
		} else if (type.equals("levelUp")) {
			// 升级
			userExtraData.setDataType(5);
			LBData.getInstance().submitUserData(userExtraData);
		}
	}

}
