/*
 * Int codes for the building screen's view state. The top-level show type uses 0 to 4. Each
 * sub-state family has its own tens range, so a value from one group never equals a value from
 * another. Each group has its own source-retained IntDef, which lets lint flag a constant from the
 * wrong group. BuildingActivity and BuildingBindings compare LiveData values against these
 * constants.
 */
package com.mc.resourcesv2.auto.building;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BuildingShowType {

    public static final int SHOW_EMPTY = 0;
    public static final int SHOW_SEARCH = 1;
    public static final int SHOW_REGION = 2;
    public static final int SHOW_RES = 3;
    public static final int SHOW_NO_LOCATION_SUB = 4;

    /**
     * Search sub-states use 10 to 12, region sub-states 20 to 22, and resource sub-states 30 to
     * 34.
     */
    public static final int SEARCH_SHOW_EMPTY = 10;
    public static final int SEARCH_SHOW_HISTORY = 11;
    public static final int SEARCH_SHOW_NAME = 12;

    public static final int REGION_SHOW_EMPTY = 20;
    public static final int REGION_SHOW_LOCATION = 21;
    public static final int REGION_SHOW_SUB = 22;

    public static final int RES_SHOW_EMPTY = 30;
    public static final int RES_SHOW_LOCATION = 31;
    public static final int RES_SHOW_INFO = 32;
    public static final int RES_SHOW_STATS = 33;
    public static final int RES_SHOW_GRAPH = 34;

    /**
     * The IntDef annotations are checked only at compile time; at runtime the values are plain
     * ints, and any int can still be passed.
     */
    @IntDef({ SHOW_EMPTY,
                SHOW_SEARCH,
                SHOW_REGION,
                SHOW_RES,
                SHOW_NO_LOCATION_SUB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {

    }

    @IntDef({
            SEARCH_SHOW_EMPTY,
            SEARCH_SHOW_HISTORY,
            SEARCH_SHOW_NAME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchShowType {

    }

    @IntDef({
            REGION_SHOW_EMPTY,
            REGION_SHOW_LOCATION,
            REGION_SHOW_SUB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegionShowType {

    }

    @IntDef({
            RES_SHOW_EMPTY,
            RES_SHOW_LOCATION,
            RES_SHOW_INFO,
            RES_SHOW_STATS,
            RES_SHOW_GRAPH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResShowType {

    }
}
