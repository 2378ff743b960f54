/*
 * STAND-IN for the platform server http://api.gamesdk.example (a game's server, which cannot be had
 * here). It serves the routes that the SDK posts to (FusionInit, FusionLogin, FusionPay, GetPay) on
 * loopback and reaches the SDK through the device's HTTP proxy setting. See README.md, "Stand-ins".
 */
package example.gamesdk.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers are computed from the posted form: a missing appid or appkey, an empty user name and an
 * amount that is not a positive number are refused; each user name keeps one uid; orders are
 * recorded unpaid, and GetPay takes only a recorded order. payself, qq and phone are its settings.
 */
public class PlatformServer implements HttpHandler {

	private static final Pattern USERNAME = Pattern.compile("\"username\":\"([^\"]*)\"");

	private final HttpServer server;
	private final String payself;
	private final String qq = "123456789";
	private final String phone = "400-123-4567";
	private final Map<String, String> uids = new HashMap<String, String>();
	private final Map<String, String> orders = new HashMap<String, String>();

	public PlatformServer(int port, String payself) throws IOException {
		this.payself = payself;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
	}

	/** Starts serving and returns the port. */
	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parse(exchange.getRequestBody());
		String path = exchange.getRequestURI().getPath();
		String answer;
		if (empty(form.get("appid")) || empty(form.get("appkey"))) {
			answer = refuse("appid 或 appkey 为空");
		} else if (path.equals("/Api/Common/FusionInit")) {
			answer = json("result", true, "msg", "初始化成功", "sessid", token(), "token", token(), "qq", qq,
					"phone", phone);
		} else if (path.equals("/Api/Common/FusionLogin")) {
			answer = login(form);
		} else if (path.equals("/Api/Member/FusionPay")) {
			answer = order(form);
		} else if (path.equals("/Api/Member/GetPay")) {
			answer = getPay(form);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		System.out.println("[platform] " + path + " " + form + " -> " + answer);
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String login(Map<String, String> form) {
		Matcher m = USERNAME.matcher(String.valueOf(form.get("userinfo")));
		if (!m.find() || empty(m.group(1))) {
			return refuse("用户名为空");
		}
		String uid = uids.get(m.group(1));
		if (uid == null) {
			uid = String.valueOf(10001 + uids.size());
			uids.put(m.group(1), uid);
		}
		return json("result", true, "msg", "登录成功", "uid", uid, "time",
				String.valueOf(System.currentTimeMillis() / 1000), "gametoken", token(), "userurl",
				"http://api.gamesdk.example/User/Index?uid=" + uid, "orderurl",
				"http://api.gamesdk.example/Member/Order?uid=" + uid);
	}

	private String order(Map<String, String> form) {
		if (!positive(form.get("amount"))) {
			return refuse("金额无效");
		}
		orders.put(form.get("billno"), "unpaid");
		return json("result", true, "msg", "下单成功", "payself", payself, "uid", form.get("uid"));
	}

	private String getPay(Map<String, String> form) {
		if (!orders.containsKey(form.get("billno"))) {
			return refuse("订单不存在");
		}
		if (!positive(form.get("amount"))) {
			return refuse("金额无效");
		}
		orders.put(form.get("billno"), "unpaid " + form.get("paytype"));
		return json("result", true, "msg", "订单已提交", "uid", form.get("uid"));
	}

	private static boolean positive(String amount) {
		try {
			return Double.parseDouble(amount) > 0;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	private static String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static String refuse(String msg) {
		return json("result", false, "msg", msg);
	}

	private static String json(Object... pairs) {
		StringBuilder out = new StringBuilder("{");
		for (int i = 0; i < pairs.length; i += 2) {
			out.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":");
			Object value = pairs[i + 1];
			if (value instanceof Boolean) {
				out.append(value);
			} else {
				out.append('"').append(String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\""))
						.append('"');
			}
		}
		return out.append('}').toString();
	}

	private static Map<String, String> parse(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	/** Runs on its own: PlatformServer [port] [payself]. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		String payself = args.length > 1 ? args[1] : "0";
		PlatformServer server = new PlatformServer(port, payself);
		System.out.println("platform server stand-in on 127.0.0.1:" + server.start() + " (payself " + payself + ")");
	}
}
