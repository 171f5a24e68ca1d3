/*
 * Stand-in HTTP server for the hosts the app calls, for running the app under Robolectric:
 * data.one.gov.hk (traffic news, journey times), tdcctv.data.one.gov.hk (camera snapshots),
 * api.openweathermap.org (weather), openweathermap.org (weather icons), maps.googleapis.com
 * (static maps) and ads-host.example (ad banners).
 *
 * The app reaches it as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>).
 * A request for http://<host>/<path> is answered with the file <data folder>/<host>/<path> when it
 * exists (read at each request); otherwise a plain image is drawn for the snapshot, static map,
 * icon and banner hosts, and anything else gets 404.
 *
 * Run: java stubs/StandInServer.java <port> [<data folder>]   (data folder default stubs/data)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {

	private static Path sData;

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		int port = Integer.parseInt(args[0]);
		sData = Paths.get(args.length > 1 ? args[1] : "stubs/data");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StandInServer::handle);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
		System.out.println("Stand-in server on 127.0.0.1:" + port + ", data " + sData.toAbsolutePath());
	}

	private static void handle(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String host = uri.getHost();
		if (host == null) {
			host = ex.getRequestHeaders().getFirst("Host");
			if (host == null) host = "";
			host = host.replaceFirst(":\\d+$", "");
		}
		String path = uri.getPath() == null ? "/" : uri.getPath();
		int status;
		try {
			status = answer(ex, host, path, query(uri.getRawQuery()));
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			send(ex, 500, "text/plain", new byte[0]);
		}
		System.out.println(ex.getRequestMethod() + " " + host + " " + path + " " + status);
	}

	private static int answer(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
		Path file = sData.resolve(host).resolve(path.replaceFirst("^/+", ""));
		if (!host.isEmpty() && Files.isRegularFile(file)) {
			send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
			return 200;
		}
		if (host.equals("tdcctv.data.one.gov.hk") && path.toUpperCase().endsWith(".JPG")) {
			String key = path.substring(1, path.length() - 4);
			String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
			send(ex, 200, "image/jpeg", draw(320, 240, new Color(70, 90, 110), "jpg", key, time));
			return 200;
		}
		if (host.equals("maps.googleapis.com") && path.startsWith("/maps/api/staticmap")) {
			int w = 320, h = 240;
			String size = q.get("size");
			if (size != null && size.matches("\\d+x\\d+")) {
				w = Integer.parseInt(size.split("x")[0]);
				h = Integer.parseInt(size.split("x")[1]);
			}
			String center = q.getOrDefault("center", "");
			String zoom = q.getOrDefault("zoom", "");
			send(ex, 200, "image/png", draw(w, h, new Color(225, 235, 215), "png", center, "zoom " + zoom));
			return 200;
		}
		if (host.equals("openweathermap.org") && path.startsWith("/img/w/") && path.endsWith(".png")) {
			String icon = path.substring("/img/w/".length(), path.length() - 4);
			Color c = Color.getHSBColor((icon.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
			send(ex, 200, "image/png", draw(50, 50, c, "png"));
			return 200;
		}
		if (host.equals("ads-host.example")) {
			send(ex, 200, "image/png", draw(320, 50, new Color(240, 170, 40), "png"));
			return 200;
		}
		send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		return 404;
	}

	/** Files without an extension are the weather API answers, which are XML. */
	private static String contentType(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".xml") || !n.contains(".")) return "text/xml; charset=utf-8";
		if (n.endsWith(".png")) return "image/png";
		if (n.endsWith(".jpg")) return "image/jpeg";
		return "application/octet-stream";
	}

	/**
	 * A solid image; with two lines of text it also gets a marker (filled circle) at its centre and
	 * the lines drawn above and below it.
	 */
	private static byte[] draw(int w, int h, Color bg, String format, String... lines) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(bg);
		g.fillRect(0, 0, w, h);
		if (lines.length == 2) {
			g.setColor(Color.RED);
			g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
			g.setColor(bg.getRed() + bg.getGreen() + bg.getBlue() > 384 ? Color.BLACK : Color.WHITE);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
			g.drawString(lines[0], 10, h / 2 - 20);
			g.drawString(lines[1], 10, h / 2 + 34);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null) return q;
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}
}
