package com.fenvarix.dieci;

import android.os.Build;

public class SpaHome {
    /**
     * Kindle Fire tablets are made by Amazon and their models start with "KF" or read "Kindle Fire".
     */
    public static boolean isKindleFire() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER)
                && (Build.MODEL.startsWith("KF") || Build.MODEL.equals("Kindle Fire"));
    }
}
