package com.evvoto.RoadSnapshotx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Utils.Utils;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The tests' own web host on the proxy port (-Dhttp.proxyPort, set by the pom): each test puts the
 * bodies it needs under "host/path"; any *.JPG path gets a drawn snapshot, anything else a 404.
 * Also resets the app's process-wide singletons, which outlive a test in Robolectric's sandbox.
 */
public final class TestSupport {
	public static final Map<String, byte[]> FILES = new ConcurrentHashMap<String, byte[]>();
	public static final Map<String, AtomicInteger> HITS = new ConcurrentHashMap<String, AtomicInteger>();

	private TestSupport() {
	}

	public static synchronized void startServer() throws IOException {
		FILES.clear();
		HITS.clear();
		// One server for the JVM: a test in another graphics mode runs in another sandbox, with its own
		// copy of this class, so each copy puts its own handler on the shared server.
		HttpServer server = (HttpServer) System.getProperties().get(HttpServer.class);
		if (server == null) {
			int port = Integer.parseInt(System.getProperty("http.proxyPort"));
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.start();
			System.getProperties().put(HttpServer.class, server);
		} else
			server.removeContext("/");
		server.createContext("/", exchange -> {
			String host = exchange.getRequestURI().getHost();
			if (host == null)
				host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
			String path = host + exchange.getRequestURI().getPath();
			HITS.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
			byte[] body = FILES.get(path);
			if (body == null && path.endsWith(".JPG"))
				body = image(320, 240, "jpg");
			exchange.getResponseHeaders().set("Content-Type", path.endsWith(".JPG") ? "image/jpeg" : "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			exchange.close();
		});
	}

	public static void put(String hostPath, String xml) {
		FILES.put(hostPath, xml.getBytes(StandardCharsets.UTF_8));
	}

	public static int hits(String hostPath) {
		AtomicInteger n = HITS.get(hostPath);
		return n == null ? 0 : n.get();
	}

	public static byte[] image(int w, int h, String format) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), format, out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets background threads and the main looper run until done holds, for at most 10 s. */
	public static void idleUntil(BooleanSupplier done) {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			idle();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		idle();
		if (!done.getAsBoolean())
			throw new AssertionError("timed out");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Loads the camera list from the app's database, as the launcher does, and waits for it. */
	public static CamManager loadCams(Context ctx, String locale) {
		CamManager cm = CamManager.getInstance(ctx);
		cm.LoadData(locale);
		idleUntil(() -> !cm.isLoading());
		return cm;
	}

	/** Installs the pro key package: only tests do this. */
	public static void installPro(Context ctx) {
		PackageInfo p = new PackageInfo();
		p.packageName = Utils.PRO_PACKAGE;
		shadowOf(ctx.getPackageManager()).installPackage(p);
	}

	/** Clears the static singletons and caches of the app's classes. */
	public static void resetStatics() throws Exception {
		String[][] fields = { { "DAO.CamManager", "sInstance" }, { "DAO.NewsManager", "sInstance" },
				{ "DAO.WeatherManager", "sInstance" }, { "DAO.SpeedManager", "sInstance" },
				{ "ui.PagerContainerFragment", "sInstance" }, { "ui.PagerContainerFragment", "mGPS" },
				{ "ui.GPSFragment", "sInstance" } };
		for (String[] f : fields) {
			Field field = Class.forName("com.evvoto.RoadSnapshotx." + f[0]).getDeclaredField(f[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		Field pages = Class.forName("com.evvoto.RoadSnapshotx.ui.PagerContainerFragment").getDeclaredField("mPF");
		pages.setAccessible(true);
		((java.util.List<?>) pages.get(null)).clear();
	}
}
