/*
 * Shows a Google map centred on coordinates from the host activity's intent, with layers of camera
 * pins, harbour pins, speed-location pins and traffic, each switched on or off by a stored boolean
 * setting. onCreateView loads the camera list and speed data from their managers, and setUpMap
 * then places the camera, installs the info window adapter and listeners, and adds the markers.
 * Each camera marker carries its index into feedArray as its snippet, so mMarker, feedArray and
 * those snippets must stay in step. A tap on a camera marker opens CamPreview, itemChecked
 * switches layers at runtime, and onActivityResult(int, int) assigns a camera to a numbered slot
 * and recolours its pins.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evvoto.RoadSnapshotx.CamPreview;
import com.evvoto.RoadSnapshotx.Cams;
import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.DAO.SpeedManager;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.Model.LocationInfo;
import com.evvoto.RoadSnapshotx.Model.SpeedDest;
import com.evvoto.RoadSnapshotx.Model.SpeedItem;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends SherlockFragment {

    /**
     * Request code passed to startActivityForResult when CamPreview is opened from a camera
     * marker.
     */
    public static final int SET_MAP = 101;

    public static final int MILLION = (int) 1E6;
    /**
     * Initial camera target, read from the intent extras in onCreateView before setUpMap uses it.
     */
    public LatLng mGP;
    // Might be null if Google Play services APK is not available.
    private GoogleMap mMap;
    private CamManager mLocationList;
    /**
     * Slot names indexed by the cam argument of onActivityResult; the initial array is replaced by
     * the manager's array in onCreateView.
     */
    private String[] mCamKeyString = new String[30];
    private int mSelectedIndex;
    /**
     * Stays -1 until setUpMap sets it to 15; after that the camera change listener keeps it equal
     * to the current zoom, which is passed on to CamPreview.
     */
    private float mZoomLevel = -1;
    /**
     * Camera markers, where position i holds the marker for feedArray.get(i); onActivityResult
     * replaces entries by that index.
     */
    ArrayList<Marker> mMarker = new ArrayList<Marker>();
    /**
     * Harbour and speed markers are kept in separate lists so that each layer can be removed on
     * its own.
     */
    ArrayList<Marker> mHarbourMarker = new ArrayList<Marker>();
    ArrayList<Marker> mSpeedMarker = new ArrayList<Marker>();
    Marker m;
    private SpeedManager mSpeed;
    private AdView adView;

    public MapFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	View v = inflater.inflate(R.layout.map_select, null);
    	
    	MapsInitializer.initialize(getActivity());
    	
        //Look up the AdView as a resource and load a request.
        adView = (AdView) v.findViewById(R.id.adView);
        // Ads are requested only when Utils reports that the pro app is not installed; otherwise
        // the ad view is hidden.
        if (!Utils.isProInstalled(getActivity())) {
	        AdRequest adRequest = new AdRequest.Builder()
	        	.build();
	        adView.loadAd(adRequest);
        } else {
        	adView.setVisibility(View.GONE);
        }
        
        // The camera list and speed data must be loaded before setUpMapIfNeeded, because adding
        // markers reads feedArray and SpeedManager.mLocInfo.
        mLocationList = CamManager.getInstance(getActivity());
        feedArray = mLocationList.getData();
        mSpeed = SpeedManager.getInstance(getActivity()); 
        mSpeed.LoadData();
        
        mCamKeyString = mLocationList.getCamKeyString();
        Intent i = getActivity().getIntent();
        // Falls back to the given default coordinates when the intent lacks the centerlat or
        // centerlon float extras.
        mGP = new LatLng(i.getFloatExtra("centerlat", (float) 22.2955), i.getFloatExtra("centerlon", (float) 114.17546));
		setUpMapIfNeeded(v);

        return v;
    }

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }

    /**
     * Looks up the nested SupportMapFragment with id map through the child fragment manager; both
     * branches use the same manager and differ only in their log line.
     */
    private SupportMapFragment getMapFragment() {
        android.support.v4.app.FragmentManager fm = null;
        
        Log.d("RoadSnapshot", "sdk: " + Build.VERSION.SDK_INT);
        Log.d("RoadSnapshot", "release: " + Build.VERSION.RELEASE);
  
        if (Build.VERSION.SDK_INT < 21) {
            Log.d("RoadSnapshot", "using getFragmentManager");
            fm = getChildFragmentManager();
    	} else {
            Log.d("RoadSnapshot", "using getChildFragmentManager");
            fm = getChildFragmentManager();
    	}
 
        return (SupportMapFragment) fm.findFragmentById(R.id.map);
    }
    
    /**
     * Runs setUpMap at most once, and only when the map fragment returns a map, since getMap can
     * return null.
     */
    private void setUpMapIfNeeded(View v) {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            mMap = getMapFragment().getMap();

            // Check if we were successful in obtaining the map.
            if (mMap != null) {
                setUpMap();
            }
        }
    }
    
    private void setUpMap() {
        
    	UiSettings settings = mMap.getUiSettings();
    	// CameraPosition takes target, zoom, tilt and bearing, so this animates to mGP at zoom 15
    	// with a 30 degree tilt facing north.
    	mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mGP, 15, 30, 0)));
       	mZoomLevel = 15;
       	
    	mMap.setTrafficEnabled(true);
    	mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
    	
    	settings.setAllGesturesEnabled(true);
    	settings.setCompassEnabled(true);
    	settings.setMyLocationButtonEnabled(true);
    	settings.setRotateGesturesEnabled(true);
    	settings.setScrollGesturesEnabled(true);
    	settings.setTiltGesturesEnabled(true);
    	settings.setZoomControlsEnabled(true);
    	settings.setZoomGesturesEnabled(true);	
    	
    	// Layers are added after the adapter is set, and addMarkersToMap may turn traffic off
    	// again according to the stored setting.
    	addMarkersToMap();
        
    	mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				try {
				    // Only camera markers have a snippet; for harbour and speed markers getSnippet
				    // gives null, parseInt throws NumberFormatException, and returning false keeps
				    // the default behaviour of showing their info window.
				    int index = Integer.parseInt(marker.getSnippet());
				    Intent i = new Intent(getActivity(), CamPreview.class);
				    i.putExtra("key", feedArray.get(index).getKey());
				    i.putExtra("title", feedArray.get(index).getChiDesc());
				    i.putExtra("index", index);
				    i.putExtra("lat", feedArray.get(index).getLat());
				    i.putExtra("long", feedArray.get(index).getLong());
				    i.putExtra("zoomlevel", mZoomLevel);
				    // The result for SET_MAP is handled outside this fragment; this class only
				    // starts the preview.
				    startActivityForResult(i, SET_MAP);
				    return true;
				} catch (NumberFormatException e) {
				    //the snippet wasn't an integer
					return false;
				}
			}
    		
    	});

        mMap.setMyLocationEnabled(true);
        mMap.setOnCameraChangeListener( new GoogleMap.OnCameraChangeListener() {

			@Override
			public void onCameraChange(CameraPosition position) {
		       	// Keeps mZoomLevel current so that the next preview opens at the zoom the user
		       	// left the map at.
		       	mZoomLevel = position.zoom;
			}
        	
        });
        
    }
    
    /**
     * Fills the default info window frame with up to three destination rows of speed data, found
     * through the marker title as the SpeedManager key.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mContents;
     
        CustomInfoWindowAdapter() {
            // One view is inflated once and reused for every marker, which is why render has to
            // reset it on each call.
            mContents = getActivity().getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        }
     
        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null makes the map use its default window frame and call getInfoContents
            // for the body.
            return null;            
        }
     
        @Override
        public View getInfoContents(Marker marker) {
            render(marker, mContents);
            return mContents;
        }
     
        private void render(Marker marker, View view) {
            String title = marker.getTitle();
            if(title != null) {
            	SpeedItem si = mSpeed.get(title);
            	if (si != null) {
            		
                	TextView tv1 = ((TextView)view.findViewById(R.id.dest1));
                	TextView tv2 = ((TextView)view.findViewById(R.id.speed1));
                	TextView tv3 = ((TextView)view.findViewById(R.id.dest2));
                	TextView tv4 = ((TextView)view.findViewById(R.id.speed2));
                	TextView tv5 = ((TextView)view.findViewById(R.id.dest3));
                	TextView tv6 = ((TextView)view.findViewById(R.id.speed3));
                	
                	// Every row is hidden first so that rows left over from the last marker do not
                	// stay visible; with 0 or more than 3 destinations all rows remain hidden.
                	tv5.setVisibility(View.GONE);
                	tv6.setVisibility(View.GONE);
                	tv3.setVisibility(View.GONE);
                	tv4.setVisibility(View.GONE);
                	tv1.setVisibility(View.GONE);
                	tv2.setVisibility(View.GONE);
                	
                	// Each case falls through so that all lower destinations are shown too.
            		switch (si.size()) {
            		case 3:

                    	SpeedDest sd2 = si.get(2);
                    	if (sd2.getType() == 1) {
                            tv5.setText(sd2.getName());
                            tv6.setText("" + sd2.getData() + getText(R.string.minutes));
                            tv6.setTextColor(sd2.getColor());
                    	}

                    	tv5.setVisibility(View.VISIBLE);
                    	tv6.setVisibility(View.VISIBLE);
                    	
            		case 2:

                    	SpeedDest sd1 = si.get(1);
                    	if (sd1.getType() == 1) {
                            tv3.setText(sd1.getName());
                            tv4.setText("" + sd1.getData() + getText(R.string.minutes));
                            tv4.setTextColor(sd1.getColor());
                    	}

                    	tv3.setVisibility(View.VISIBLE);
                    	tv4.setVisibility(View.VISIBLE);
						
            		case 1:

                    	SpeedDest sd = si.get(0);
                    	if (sd.getType() == 1) {
                            tv1.setText(sd.getName());
                            tv2.setText("" + sd.getData() + getText(R.string.minutes));
                            tv2.setTextColor(sd.getColor());
                    	}

                    	tv1.setVisibility(View.VISIBLE);
                    	tv2.setVisibility(View.VISIBLE);
                    	
                    	break;
                    // Sizes other than 1 to 3 show nothing.
                    default:
                    	break;
                    }
            	}
            }
            
        }
    }

    /**
     * Each layer defaults to shown when its setting has never been stored.
     */
    private void addMarkersToMap() {

        if (Utils.getBoolean(getActivity(),"displaycampin",true))
        	addCamMarkersToMap();

        if (Utils.getBoolean(getActivity(),"displaytraffic",true))
  	        mMap.setTrafficEnabled(true);
        else
    	    mMap.setTrafficEnabled(false);

    	if (Utils.getBoolean(getActivity(),"displayharbourpin",true))
    		addHarbourMarkersToMap();
    	
    	if (Utils.getBoolean(getActivity(),"displayspeedpin",true))
    		addSpeedMarkersToMap();

    }
    
    /**
     * The snippet is the running index q, so a marker tap maps back to feedArray.get(q); for
     * example the third item gets snippet "2".
     */
    private void addCamMarkersToMap() {
    	int q = 0;
 		for (CamItem item : feedArray) {
 			mMarker.add(mMap.addMarker(new MarkerOptions()
 					.position(new LatLng(item.getLat(),item.getLong() ))
 					.snippet("" + (q++))
 					.icon(BitmapDescriptorFactory
 							.fromResource(item.getRes()))));
 		}    	
    }

    private void removeCamMarkers() {
		for (Marker item : mMarker) {
			item.remove();

		}    	
		// The list is cleared so that a later addCamMarkersToMap rebuilds it from index 0 and
		// stays aligned with feedArray.
		mMarker.clear();
    }
    
    private void addHarbourMarkersToMap() {
 		// Every id needs at least one character, since substring(0, 1) throws on an empty id.
 		for (LocationInfo item : SpeedManager.mLocInfo) {
 			// Ids whose first character is H or K go to the harbour layer; addSpeedMarkersToMap
 			// takes every other id, so each location lands in exactly one layer.
 			if (item.getId().substring(0, 1).equals("H") || item.getId().substring(0, 1).equals("K"))
 	 			mHarbourMarker.add(mMap.addMarker(new MarkerOptions()
 						.position(new LatLng(item.getLat(),item.getLong() ))
 						.title(item.getId())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.harbour_pin))));

 		}    	
    }
    
    private void addSpeedMarkersToMap() {
 		for (LocationInfo item : SpeedManager.mLocInfo) {
 			if (!item.getId().substring(0, 1).equals("H") && !item.getId().substring(0, 1).equals("K"))
 	 			mSpeedMarker.add(mMap.addMarker(new MarkerOptions()
 						.position(new LatLng(item.getLat(),item.getLong() ))
 						.title(item.getId())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.speed_meter_pin))));

 		}    	
    }

    private void removeHarbourMarkers() {
		for (Marker item : mHarbourMarker) {
			item.remove();

		}    	
		mHarbourMarker.clear();
    }

    private void removeSpeedMarkers() {
		for (Marker item : mSpeedMarker) {
			item.remove();

		}    	
		mSpeedMarker.clear();
    }

    /**
     * res is a check box id; each case applies the change to the map and then stores the matching
     * setting read by addMarkersToMap.
     */
    public void itemChecked(int res, boolean c) {
    	switch (res) {
    	case R.id.mapTraffic:
    		if (c) {
    	        mMap.setTrafficEnabled(true); 
    	        Utils.setBoolean(getActivity(),"displaytraffic",true);
    		} else {
    	        mMap.setTrafficEnabled(false); 
    	        Utils.setBoolean(getActivity(),"displaytraffic",false);  			
    		}
    		break;
    	case R.id.mapPin:
    		if (c) {
    			addCamMarkersToMap();
    	        Utils.setBoolean(getActivity(),"displaycampin",true);
    		} else {
    			removeCamMarkers();
    	        Utils.setBoolean(getActivity(),"displaycampin",false);  			
    		}
    		break;
    	case R.id.mapHarbour:
    		if (c) {
    			addHarbourMarkersToMap();
    	        Utils.setBoolean(getActivity(),"displayharbourpin",true);
    		} else {
    			removeHarbourMarkers();
    	        Utils.setBoolean(getActivity(),"displayharbourpin",false);  			
    		}
    		break;

    	case R.id.mapSpeed:
    		if (c) {
    			addSpeedMarkersToMap();
    	        Utils.setBoolean(getActivity(),"displayspeedpin",true);
    		} else {
    			removeSpeedMarkers();
    	        Utils.setBoolean(getActivity(),"displayspeedpin",false);  			
    		}
    		break;
    	default:
    		break;
    	}
    }
    
    /**
     * Any type other than normal, including hybrid, switches back to normal, so repeated calls
     * alternate between the two.
     */
    public void toggleMapType() {
        if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL)
        	mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        else
        	mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
    
    /**
     * Camera items from CamManager, indexed the same way as mMarker and the marker snippets.
     */
    private List<CamItem> feedArray = new ArrayList<CamItem>();
             
    /**
     * cam selects both the slot name in mCamKeyString and the pin drawable in Cams.map_pin, and
     * index selects the camera in feedArray.
     */
    public void onActivityResult(int cam, int index) {
		mSelectedIndex = index;
		CamItem fi = feedArray.get(mSelectedIndex);

	    String key = fi.getKey();
	    // The key of the camera stored in this slot before; an empty value means the slot was
	    // free.
	    String oldkey = Cams.getKeyByCam(getActivity(), mCamKeyString[cam]);

	    if (!TextUtils.isEmpty(oldkey)) {
            int mappos = mLocationList.getPos(oldkey);
            
            // getPos gives -1 when the old key is no longer in the list; in that case the old pin
            // is left as it is.
            if (mappos != -1) {
                CamItem thisfi = feedArray.get(mappos);
    	    	// The slot is cleared and the old camera's marker is redrawn with the white pin,
    	    	// with the same snippet, so that a tap still opens it.
    	    	Cams.setCam(getActivity(), mCamKeyString[cam], "", "", 0, 0);
    	    	mMarker.get(mappos).remove();
    			// Markers cannot swap icons in place here, so the old one is removed and the new
    			// marker is stored at the same index to keep the alignment with feedArray.
    			mMarker.set(mappos, mMap.addMarker(new MarkerOptions()
    					.position(new LatLng(thisfi.getLat(),thisfi.getLong() ))
    					.snippet("" + mappos)
    					.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_white))));
    	    	// setRes stores the pin in the camera list, so later marker rebuilds from
    	    	// feedArray use the same icon.
    	    	mLocationList.setRes(oldkey, R.drawable.map_pin_white);
            }
	    	
	    }

	    // The new camera is stored in the slot with its description and coordinates, and its pin
	    // takes the slot's colour.
	    Cams.setCam(getActivity(), mCamKeyString[cam], key, fi.getChiDesc(), fi.getLat(), fi.getLong());
	    mLocationList.setRes(key, Cams.map_pin[cam]);
		mMarker.get(mSelectedIndex).remove();
		mMarker.set(mSelectedIndex, mMap.addMarker(new MarkerOptions()
				.position(new LatLng(fi.getLat(),fi.getLong() ))
				.snippet("" + mSelectedIndex)
				.icon(BitmapDescriptorFactory.fromResource(Cams.map_pin[cam]))));
	    
       	Toast.makeText(getActivity(), getText(R.string.dialog_set) + ": " + fi.getChiDesc(), Toast.LENGTH_LONG).show();
       	
	    // The selection is only needed during this call.
	    mSelectedIndex = -1;
	    
    }


	@Override
	public void onPause() {
		// The ad view is null if onCreateView has not run, so each lifecycle call checks for it.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
}
