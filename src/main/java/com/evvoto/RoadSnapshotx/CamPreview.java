/*
 * Shows one traffic camera's image and title in a dialog-style screen, set up from the launching
 * intent's extras "key", "title", "index", "lat", "long" and "zoomlevel". The Share button fetches
 * a 320x240 map centred on the camera and stacks the cached camera image above it in one 320x480
 * bitmap. That bitmap is written as a JPEG and offered to a share chooser. The Set button lists
 * the 30 saved camera slots and returns the picked position with the unchanged index through
 * setResult. The cancel button and the background both just finish; mDialog is shared between the
 * share flow and onDestroy.
 */
package com.evvoto.RoadSnapshotx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvoto.RoadSnapshotx.Adapter.SavedCamAdapter;
import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.evvoto.RoadSnapshotx.ui.MapFragment;
import com.evvoto.RoadSnapshotx.ui.PagerFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class CamPreview extends Activity implements View.OnClickListener {
		/**
		 * Camera key from the intent; it builds the image URL, names the cached "<key>.tmp" file
		 * read for sharing, and goes to the map fetch.
		 */
		private String mKey;
		private String mTitle;
		LinearLayout mapcancel;
		private CamManager mLocationList;
		private SavedCamAdapter mListAdapter;
		private TextView mTv;
		private ImageView mIV;
		/**
		 * Read from the intent with defaults -1, -1 and 17; used only to centre and mark the
		 * shared map.
		 */
		private float mLat;
		private float mLong;
		private float mZoom;
		/**
		 * Passed back unchanged in the Set result so the caller can tell which entry the pick
		 * belongs to; -1 when the extra is absent.
		 */
		private int mIndex;
		private Button mBtnShare;
		private Button mBtnCancel;
		private Button mBtnSet;
		/**
		 * Non-null only while the share progress dialog is showing.
		 */
		private ProgressDialog mDialog;

		  @Override
		  protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    requestWindowFeature (Window.FEATURE_NO_TITLE);
		    setContentView (R.layout.map_dialog);
			
		    // grab singleton instance
		    mLocationList = CamManager.getInstance(this);
		    // The loop reads exactly 30 slot keys, so getCamKeyString must return at least 30
		    // entries. Each key becomes its stored description, or "" for an unset slot.
		    String[] camKeyString = mLocationList.getCamKeyString();
		    String[] key_string_array = new String[30];
		    for (int pos = 0; pos < 30; pos++) {
		    	key_string_array[pos] = Cams.getDescByCam(CamPreview.this, camKeyString[pos]);
		    }
			// This adapter and its descriptions are used only by the Set dialog's list.
			mListAdapter = new SavedCamAdapter(this, R.layout.cam_list_item, mLocationList.getCamPage());
			mListAdapter.setLocation(key_string_array);
		    LinearLayout mBg = (LinearLayout)findViewById(R.id.bg);
		    // A background tap reaches the else branch of onClick and closes the screen.
		    mBg.setOnClickListener(this);
			mTv = (TextView) findViewById(R.id.tv);
			mIV = (ImageView) findViewById(R.id.iv);

			mBtnShare = (Button) findViewById(R.id.btnShare);
			mBtnShare.setOnClickListener(this);
			mBtnCancel = (Button) findViewById(R.id.btnCancel);
			mBtnCancel.setOnClickListener(this);
			mBtnSet = (Button) findViewById(R.id.btnSet);
			mBtnSet.setOnClickListener(this);

		    Intent i = getIntent();
		    mKey = i.getStringExtra("key");
		    mTitle = i.getStringExtra("title");
		    mIndex = i.getIntExtra("index", -1);
		    mLat = i.getFloatExtra("lat", -1);
		    mLong = i.getFloatExtra("long", -1);
		    mZoom = i.getFloatExtra("zoomlevel", 17);
		    mTv.setText(i.getStringExtra("title"));
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		     // Only in portrait, the image is sized to the screen width minus 6 at a 4:3 ratio,
		     // for example 726 -> 720 wide and 720*240/320 = 540 high. Integer division already
		     // truncates, so Math.floor changes nothing; in landscape the XML layout stays as it
		     // is.
		     if (getResources().getConfiguration().orientation==
		      Configuration.ORIENTATION_PORTRAIT)
		     {
		      int displayWidth =  display.getWidth()-6;
		      int newHeight = (int) Math.floor(displayWidth*240/320);
		      mIV.setLayoutParams(new LinearLayout.LayoutParams(displayWidth, newHeight));
		     }
		     loadImage(mKey);
		  }

		    /**
		     * A null or empty key fetches nothing. A null result leaves the view as it was, so a
		     * failed download shows no image rather than an error.
		     */
		    private void loadImage(String key) {
		    	if (!TextUtils.isEmpty(key))
					BitmapUtils.fetchImageWithTimeCheck(this, "http://tdcctv.data.one.gov.hk/" + key + ".JPG", key, null, null, new BitmapUtils.OnFetchCompleteListener(){ public void onFetchComplete(Object cookie,
		                        Bitmap result) {
							if (result!=null) {
		                    mIV.setImageBitmap(result);
		                }}}
		            );
		    }

		  /**
		   * The JPEG write at quality 90 runs off the UI thread. A write error is printed and opens
		   * no share chooser.
		   */
		  private void saveImage(Bitmap bmp, File f) {
				new AsyncTask<String, Void, File>() {
					@Override
					protected File doInBackground(final String... strParas) {
						try{
						    FileOutputStream bos = new FileOutputStream(f);
						    bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
						    bos.flush();
						    bos.close();
						   } catch (FileNotFoundException e) {
							   e.printStackTrace();
							   return null;
						   } catch (IOException e) {
							   e.printStackTrace();
							   return null;
						   }
						return f;					}
					
					@Override
					protected void onPostExecute(File f) {
						// The bitmap is recycled whether or not the write worked, so the caller
						// must not touch it after passing it in.
						if (bmp!=null)
							bmp.recycle();
						if (f == null)
							return;
						Intent share = new Intent(Intent.ACTION_SEND);
						share.putExtra(Intent.EXTRA_SUBJECT, mTitle);
					    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
					    share.setType("image/jpeg");
					    startActivity(Intent.createChooser(share, getText(R.string.share)));
						
					}}.execute();
		  }

		  /**
		   * Reads "<key>.tmp" from the app's external cache directory; below API 8 the same path
		   * is built by hand, and only that branch uses context. The result can be null, which the
		   * caller checks.
		   */
		  @SuppressLint("NewApi")
		  private Bitmap getBitmap(Context context, String key) {
				File f;
				if (Build.VERSION.SDK_INT>=8)
					f = new File(getExternalCacheDir(), key+".tmp");
				else
					f = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/cache/" + key + ".tmp");
				return PagerFragment.decodeFile(f);
		    }
		  
		@Override
		public void onClick(View v) {
			// Only btnShare and btnSet have their own branches; btnCancel, the background and any
			// other view finish the activity.
			int m_click = v.getId();
			if (m_click==R.id.btnShare) {
				if (Utils.isOnline(this)) {
					// This dialog is closed when the map fetch returns, or in onDestroy.
					mDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
					// The 320x240 size matches the lower half of the composite. Zoom is truncated
					// to an int (17.9 -> 17), and the marker sits at the same lat/long as the
					// centre.
					BitmapUtils.fetchMap(this, "http://maps.googleapis.com/maps/api/staticmap?size=320x240&maptype=mobile&sensor=false&key=YOUR_API_KEY&zoom=" + (int) mZoom + "&center=" + mLat + "," + mLong + "&markers=color:red%7C" + mLat + "," + mLong, mKey, "" + (int) mZoom, new BitmapUtils.OnFetchCompleteListener() {
										
										@Override
										public void onFetchComplete(Object cookie, Bitmap b) {
											if (b != null) {
												// draw the map and the camera image into one bitmap
												int fullWidth = 320;
												int fullHeight = 480;
												// Map at y=240 fills the lower half and the camera
												// image at 0,0 the upper half. Without a cached
												// image the upper half is left as the new bitmap's
												// blank pixels.
												Bitmap mResultBmp = Bitmap.createBitmap(fullWidth, fullHeight, Bitmap.Config.ARGB_8888);
												Canvas cv = new Canvas(mResultBmp);
												cv.drawBitmap(b, 0.0f, 240.0f, null);
												Bitmap bitmap = getBitmap(CamPreview.this, mKey);
												if (bitmap != null)
													cv.drawBitmap(bitmap, 0.0f, 0.0f, null);
												cv.save(Canvas.ALL_SAVE_FLAG);
												cv.restore();
												// Safe to recycle here because drawBitmap has
												// already copied its pixels into mResultBmp.
												if (bitmap != null)
													bitmap.recycle();
												// The name has one-second resolution, so two shares
												// in the same second write to the same file.
												String fileName = "RS_" + DateFormat.format("yyyyMMdd_kkmmss", new Date()).toString() + ".jpg";
												String path = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "RoadSnapshot" + File.separator + fileName;
												File f = new File(path);
												// Parent folders are created only when the target
												// file does not exist yet.
												if (!f.exists())
													f.getParentFile().mkdirs();
												saveImage(mResultBmp, f);
											}
											// The dialog closes as soon as the save task starts,
											// not when it finishes, and also when no map came.
											if (mDialog != null && mDialog.isShowing()) {
												mDialog.dismiss();
												mDialog = null;
											}
										}
									}
					);
				} else {
					// Offline: no dialog is shown and no fetch starts.
					Toast.makeText(this, getText(R.string.no_connection), Toast.LENGTH_LONG).show();
				}
			} else if (m_click==R.id.btnSet) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.dialog_cam_position);
				// pos is the tapped row in mListAdapter; the result intent carries it as "setpos"
				// together with mIndex, and the activity finishes at once.
				builder.setAdapter(mListAdapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int pos) {
						Intent i = new Intent(getBaseContext(), MapFragment.class);
						i.putExtra("setpos", pos);
						i.putExtra("index", mIndex);
						setResult(Activity.RESULT_OK, i);
						finish();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				finish();
			}
				
		}
		  @Override
		  protected void onDestroy() {
			    super.onDestroy();
				// Dismissing here means a map fetch still running at destroy leaves no dialog
				// attached to this activity's window.
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
					mDialog = null;
				}
		  }
		  @Override
		  public void onStart() {
		    super.onStart();
		  }

		  @Override
		  public void onStop() {
		    super.onStop();

		  }


}
