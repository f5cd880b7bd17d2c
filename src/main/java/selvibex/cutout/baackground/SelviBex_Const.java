/*
 * Holds the ad placement ids, the folder name that BackgroundActivity.saveImage writes into, and
 * the switch that turns banner and interstitial ads on.
 */
package selvibex.cutout.baackground;

public class SelviBex_Const {


    public static String FB_INTRESTITIAL_AD_PUB_ID ="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_NATIVE_AD_PUB_ID ="YOUR_FB_NATIVE_PLACEMENT_ID";


    public static String FB_BANNER_AD_PUB_ID ="YOUR_FB_BANNER_PLACEMENT_ID";
    public static String PHOTO_ALBUM = "Background Changer";

    public static boolean isActive_fbAds = true;
}
