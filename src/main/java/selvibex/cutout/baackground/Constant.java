/*
 * Saves and reads one integer flag in a private SharedPreferences file; setflage writes it and
 * getflage returns it, or 0 when nothing has been stored yet.
 */
package selvibex.cutout.baackground;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {


    /**
     * Used only as the preferences file name, which String.valueOf turns into the string "0".
     */
    private static final int FLAGE =0 ;


    public static int admob_id;
    public static int fb_id;





    public static void setflage(Context context, int disableFree) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("Flage", disableFree);
        // apply writes to disk in the background, but a later getflage sees the new value at once
        // from memory.
        ed.apply();
    }


    public static int getflage(Context context) {
        int flage = 0;
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
            flage = sharedpreferences.getInt("Flage", 0);
        } catch (Exception e) {
            flage= Integer.parseInt("");
        }

        return flage;
    }

}
