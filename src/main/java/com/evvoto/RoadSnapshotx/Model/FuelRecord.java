/*
 * Plain record of one fuel entry with public fields. The constants 0 to 6 number the seven fields
 * in declaration order.
 */
package com.evvoto.RoadSnapshotx.Model;

public class FuelRecord {
    final public static int ID = 0;
    final public static int PROVIDER = 1;
    final public static int CURRENT = 2;
    final public static int DIFF = 3;
    final public static int COST = 4;
    final public static int USE = 5;
    final public static int DATE = 6;
    public int _id;
    public String provider;
    public int current;
    public int diff;
    public int cost;
    public int use;
    public String date;
}
