/*
 * Holds app-wide settings as public static fields. These are the package and activity class name
 * of an image picker, an ad switch and ad placement ids, a privacy policy Uri, a server address
 * and the URLs of the ad server's web endpoints.
 */
package com.dralelio.new_adspage;

import android.net.Uri;

public class API {
    public static String PACKAGE_NAME = "selvibex.cutout.baackground";
    public static String CLASS_NAME = "selvibex.cutout.baackground.chooser.editor.ImagePickerActivity";

    /**
     * None of these fields is final, so any code may reassign them at run time, and every reader
     * sees whatever value was stored last.
     */
    public static boolean ADCONST = true;
    public static String FB_INTRESTITIAL_AD_PUB_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_NATIVE_PUB_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String FB_BANNER_AD_PUB_ID = "YOUR_FB_BANNER_PLACEMENT_ID";
    /**
     * Parsed once, when the class is first loaded, not on each read.
     */
    public static Uri PRIVACY_POLICY = Uri.parse("http://blog.example/2017/12/privacy-policy.html");

    public static String IP = "203.0.113.10";

    public static String APICAT = "http://adserver.example/localads/web/api/show_categories.php";

    public static String APISUBCAT = "http://adserver.example/localads/web/api/show_sub_categories.php";


    public static String APIHOTFET = "http://adserver.example/localads/web/api/hot_fet.php";

    public static String APIHBANNER = "http://adserver.example/localads/web/api/bannerad.php";

    public static String APICATWISEAPP = "http://adserver.example/localads/web/api/show_application.php";

    public static String APITOPAPPS = "http://adserver.example/localads/web/api/show_topapps.php";

    public static String APIMOREHOT = "http://adserver.example/localads/web/api/morehotapps.php";

    public static String APIMOREEPICKS = "http://adserver.example/localads/web/api/moreepicks.php";

    public static String APIALLADS ="http://adserver.example/prank_adservice/getallads.php";
    /**
     * Unlike the other endpoints, this one ends with a slash and names no script.
     */
    public static String APICATPATH ="http://adserver.example/localads/web/";

    public static String APIDOWNLOADCOUNT ="http://adserver.example/prank_adservice/updatedownloadcount.php";
}
