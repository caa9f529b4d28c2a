/*
 * Reads the app's own manifest meta-data Bundle from the package manager.
 */
package com.oo.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PlacementIdUtil {

    public static Bundle getOtherPlacements(Context context)
    {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A lookup failure or absent meta-data yields an empty Bundle rather than null.
        return metaData != null ? metaData : new Bundle();
    }
}
