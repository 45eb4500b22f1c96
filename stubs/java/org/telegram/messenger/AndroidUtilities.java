// Plain stand-in of the host messenger client: screen units and fonts.
package org.telegram.messenger;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class AndroidUtilities {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static int dp(float value) {
        return value == 0 ? 0 : (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }

    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(assetPath);
            if (typeface == null) {
                // Here a missing asset makes createFromAsset throw. Telegram's version catches
                // that and returns null.
                typeface = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
                typefaces.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
