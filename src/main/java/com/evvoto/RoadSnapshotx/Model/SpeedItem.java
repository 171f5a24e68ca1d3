/*
 * Groups SpeedDest entries under one id, starting with the one passed to the constructor.
 * get(String) returns the first entry whose id matches, or null.
 */
package com.evvoto.RoadSnapshotx.Model;

import java.util.ArrayList;

public class SpeedItem {
	String id;
	ArrayList<SpeedDest> dest = new ArrayList<SpeedDest>();
	
	public SpeedItem(String id, SpeedDest dest){
		this.id = id;
		this.dest.add(dest);
	}
	
	public void add(SpeedDest dest){
		this.dest.add(dest);
	}
	
	public SpeedDest get(int pos){
		// Throws IndexOutOfBoundsException when pos is outside 0 to size() - 1.
		return dest.get(pos);
	}
	
	public SpeedDest get(String id){
		for(SpeedDest d : dest){
			if(d.getId().equals(id)){
				return d;
			}
		}
		return null;
	}
	
	public String getId(){
		return id;
	}
	
	public int size(){
		return dest.size();
	}
}
