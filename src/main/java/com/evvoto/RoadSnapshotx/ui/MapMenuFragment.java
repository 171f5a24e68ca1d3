package com.evvoto.RoadSnapshotx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.Utils.Utils;

/**
 * A fragment holding check boxes that toggle the layers shown in a
 * {@link MapFragment}.
 * <p>
 * Activities containing this fragment MUST implement the {@link Callbacks}
 * interface.
 */
public class MapMenuFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of check
     * box changes.
     */
    public interface Callbacks {
    	
        /**
         * res is the id of the check box that changed, and c is its new checked state.
         */
        void onItemChecked(int res, boolean c);
    }

    CheckBox mMapPin;
    CheckBox mMapTraffic;
    CheckBox mMapHarbour;
    CheckBox mMapSpeed;

    /**
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {

		// Does nothing, so check changes while detached are dropped instead of failing.
		@Override
		public void onItemChecked(int res, boolean c) {
			
		}
    };

    /**
     * The fragment's current callback object, which is notified of check
     * box changes.
     */
    private Callbacks mCallbacks = sDummyCallbacks;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MapMenuFragment() {
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	// Listeners are attached before the saved states are applied. So each box restored to
    	// checked reports through onItemChecked. One left unchecked reports nothing, since an
    	// unchanged state fires no callback.
    	View v = inflater.inflate(R.layout.map_menu, null);
    	
    	mMapPin = (CheckBox) v.findViewById(R.id.mapPin);
    	mMapTraffic = (CheckBox) v.findViewById(R.id.mapTraffic);
    	mMapPin.setOnCheckedChangeListener(this);
    	mMapTraffic.setOnCheckedChangeListener(this);
    	// A preference that was never stored counts as checked, matching MapFragment's defaults.
    	mMapPin.setChecked(Utils.getBoolean(getActivity(),"displaycampin",true));
    	mMapTraffic.setChecked(Utils.getBoolean(getActivity(),"displaytraffic",true));

    	mMapHarbour = (CheckBox) v.findViewById(R.id.mapHarbour);
    	mMapSpeed = (CheckBox) v.findViewById(R.id.mapSpeed);
    	mMapHarbour.setOnCheckedChangeListener(this);
    	mMapSpeed.setOnCheckedChangeListener(this);
    	mMapHarbour.setChecked(Utils.getBoolean(getActivity(),"displayharbourpin",true));
    	mMapSpeed.setChecked(Utils.getBoolean(getActivity(),"displayspeedpin",true));
    	
        return v;
	}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view id is passed unchanged. MapFragment.itemChecked switches on these same ids.
        mCallbacks.onItemChecked(buttonView.getId(), isChecked);
        
    }    

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        mCallbacks = (Callbacks) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallbacks = sDummyCallbacks;
    }

}
