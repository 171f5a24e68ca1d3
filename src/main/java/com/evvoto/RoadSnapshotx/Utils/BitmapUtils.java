package com.evvoto.RoadSnapshotx.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import com.evvoto.RoadSnapshotx.Cams;
import com.evvoto.RoadSnapshotx.ui.PagerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches camera snapshots and static maps through a file cache. The listener always runs on the
 * main thread, with the bitmap or with null when anything failed.
 */
public class BitmapUtils {

	public interface OnFetchCompleteListener {
		void onFetchComplete(Object cookie, Bitmap result);
	}

	/**
	 * The snapshot is cached as "<key>.tmp" in the external cache dir. It is downloaded again when
	 * Cams.isTimeToRefresh says so or when the file is missing; otherwise the file answers. The
	 * cookie is handed back to the listener; options is not used (callers pass null).
	 */
	public static void fetchImageWithTimeCheck(Context context, String url, String key, Object cookie,
			BitmapFactory.Options options, OnFetchCompleteListener listener) {
		File f = new File(context.getExternalCacheDir(), key + ".tmp");
		boolean download = Cams.isTimeToRefresh(context, key) || !f.exists();
		fetch(context, url, f, download, key, cookie, listener);
	}

	/**
	 * The static map is cached as "map_<key>_<zoom>.tmp" in the app's external cache folder, the
	 * one PagerContainerFragment.genImage reads. It is downloaded only when that file is missing.
	 */
	public static void fetchMap(Context context, String url, String key, String zoom, OnFetchCompleteListener listener) {
		File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "data"
				+ File.separator + context.getPackageName() + File.separator + "cache" + File.separator + "map_" + key + "_"
				+ zoom + ".tmp");
		fetch(context, url, f, !f.exists(), null, null, listener);
	}

	/**
	 * Downloads url into file first when download is set (a successful download stamps timeKey,
	 * if any, with Cams.setTime), then decodes the file in the background and answers on the
	 * main thread.
	 */
	private static void fetch(final Context context, final String url, final File file, final boolean download, final String timeKey,
			final Object cookie, final OnFetchCompleteListener listener) {
		new AsyncTask<Void, Void, Bitmap>() {
			private boolean mDownloaded;

			@Override
			protected Bitmap doInBackground(Void... params) {
				if (download) {
					mDownloaded = download(url, file);
					if (!mDownloaded)
						return null;
				}
				return PagerFragment.decodeFile(file);
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				if (mDownloaded && timeKey != null)
					Cams.setTime(context, timeKey);
				listener.onFetchComplete(cookie, result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Plain GET with 10 s timeouts, written to file. Returns false on any failure.
	 */
	private static boolean download(String url, File file) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return false;
			file.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1)
					out.write(buf, 0, n);
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
