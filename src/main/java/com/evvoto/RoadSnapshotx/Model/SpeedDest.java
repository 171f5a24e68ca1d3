/*
 * One speed reading for a route code, built from strings. The constructor turns the numeric
 * strings into ints and the capture time into a local display string. Getters map the code to a
 * fixed Chinese name, the colour id to an ARGB colour, and expose the description only for one
 * type.
 */
package com.evvoto.RoadSnapshotx.Model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class SpeedDest {
	
	static final HashMap<String, String> idMap;
	static {
        idMap  = new HashMap<String, String>() {{
    		put("CH", "紅磡海底隧道");
    		put("EH", "東區海底隧道 ");
    		put("WH", "西區海底隧道");
    		put("LRT", "獅子山隧道");
    		put("SMT", "城門隧道");
    		put("TCT", "大老山隧道");
    		put("TKTL", "經大欖隧道往汀九");
    		put("TKTM", "經屯門公路往汀九");
    		put("TSCA", "青沙管制區");
    		put("TWCP", "荃灣西經青山公路");
    		put("TWTM", "荃灣西經屯門公路");
        }};
    }
	
	String id;
	String capture_date;
	int type, data, colour_id;
	String desc;
	
	private static final SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
	
	private static final SimpleDateFormat formatter2 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	
	public SpeedDest(String id, String capture_date, String type, String data, String colour_id, String desc){
		this.id = id;
		this.capture_date = praseDate(capture_date);
		// Integer.parseInt throws NumberFormatException when given a non-numeric or null string,
		// so a bad field fails the whole construction.
		this.type = Integer.parseInt(type);
		this.data = Integer.parseInt(data);
		this.colour_id = Integer.parseInt(colour_id);
		this.desc = desc;
	}
	
	public String getId(){
		return id;
	}
	
	/**
	 * Returns null for any id that is not a key of idMap.
	 */
	public String getName(){
		return idMap.get(id);
	}
	
	public int getType(){
		return type;
	}
	
	public int getData(){
		return data;
	}
	
	/**
	 * Ids 1, 2 and 3 give opaque red, yellow and green. Any other id gives 0, a fully transparent
	 * colour.
	 */
	public int getColor(){
		int color = 0;
		switch(colour_id){
			case 1:
				color = 0xFFFF0000;
				break;
			case 2:
				color = 0xFFFFFF00;
				break;
			case 3:
				color = 0xFF00FF00;
				break;
		}
		return color;
	}
	
	public String getDesc(){
		// Types other than 2 hide the description and give an empty string.
		return type == 2 ? desc : "";
	}
	
	/**
	 * Reads the ISO-like form with a literal T, shifts it through getSecondsDifference, and writes
	 * it with a space in place of the T. If parsing fails the stack trace is printed and an empty
	 * string is returned, so capture_date is never null.
	 */
	private String praseDate(String date){
		String out = "";
		try {
			Date d = formatter.parse(date);
			d = getSecondsDifference(d);
			formatter2.setTimeZone(TimeZone.getDefault());
			out = formatter2.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * Adds the default zone's offset at the timestamp. DST savings are subtracted if DST applies
	 * at the timestamp. For example, UTC+8 without DST turns 10:00 into 18:00.
	 */
	public static Date getSecondsDifference(Date timeStamp) {
	    TimeZone tzCurrent = TimeZone.getDefault();//current device timezone
	    int offset = tzCurrent.getOffset(timeStamp.getTime());

	    if(TimeZone.getDefault().inDaylightTime(timeStamp))
	        offset -= TimeZone.getDefault().getDSTSavings();

	    // Both getTime and getOffset are in milliseconds, so the sum is a millisecond instant.
	    long referenceSeconds = timeStamp.getTime() + offset;

	    return new Date(referenceSeconds);
	}
}
