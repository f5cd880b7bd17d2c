/*
 * Lets the user put a new backdrop behind the cut-out image held in
 * MainActivity.highResolutionOutput, then save or share the result. The backdrop in backgroudView
 * comes from a gallery pick (onActivityResult), a color from ColorPickerFragment (onColorSelected)
 * or one of seven drawables picked in the BackgroundContainer fragment (onBGSelect). Save and
 * share both capture the whole layout with ConvertToBitmap after taking the picker container out
 * of it, so the picker never ends up in the picture. When an interstitial is loaded, a tap only
 * records the action in actionAfterAd and shows the ad; the save or share then runs in
 * onInterstitialDismissed, otherwise it runs at once. A successful save or share finishes the
 * activity, and a failed one puts the container back.
 */
package selvibex.cutout.baackground.backgrounderaser.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;

import selvibex.cutout.baackground.SelviBex_Const;
import selvibex.cutout.baackground.MyImageViewer;
import selvibex.cutout.baackground.R;
import selvibex.cutout.baackground.autobackgroundchanger.editor.GetFilePath;
import selvibex.cutout.baackground.autobackgroundchanger.editor.SelectActivity;
import selvibex.cutout.baackground.collage.CollageView;
import selvibex.cutout.baackground.collage.MultiTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class BackgroundActivity extends FragmentActivity implements ColorPickerFragment.onColorSelect, BackgroundContainer.onBackgroudSelect {

    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry it.
     */
    private static final int SELECT_PICTURE = 1;
    private InterstitialAd interstitialAd;
    private AdView adView;
    ImageButton selectButton;
    ImageButton selectFromGalleryButton;
    ImageButton saveButton;
    ImageButton shareButton;

    ImageButton color_backButton;
    FrameLayout fragmentContainer;
    GetFilePath filePath;
    String selectedImagePath;
    ImageView backgroudView;
    CollageView collageView;
    /**
     * Captured as a whole for save and share; fragmentContainer is a child of it and is removed
     * and re-added around each capture.
     */
    RelativeLayout layout;
    // Action to run after the interstitial closes: 1 = save, 2 = share
    int actionAfterAd = 0;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_background);
        // Created even when ads are off; it is then never loaded, isAdLoaded stays false, and save
        // and share run without an ad.
        interstitialAd = new InterstitialAd(this, SelviBex_Const.FB_INTRESTITIAL_AD_PUB_ID);


        if (SelviBex_Const.isActive_fbAds) {
            RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
            adView = new AdView(this, SelviBex_Const.FB_BANNER_AD_PUB_ID, AdSize.BANNER_320_50);
            adViewContainer.addView(adView);
            adView.loadAd();

            // Any exception while wiring or loading the interstitial is swallowed, so the editor
            // still opens without it.
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // Runs the action recorded by the tapped button. The picker container is
                        // taken out first so the capture holds only backdrop and image, and it is
                        // put back only when the save fails and the activity stays open.
                        if (actionAfterAd == 1) {
                            layout.removeView(fragmentContainer);
                            if (saveImage(ConvertToBitmap(layout))) finish();
                            else layout.addView(fragmentContainer);
                            interstitialAd.loadAd();
                        }
                        if (actionAfterAd == 2) {
                            layout.removeView(fragmentContainer);
                            if (SharePic()) finish();
                            else layout.addView(fragmentContainer);
                            interstitialAd.loadAd();
                        }
                        // Requests the next ad so that a later tap can show one.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                interstitialAd.loadAd();
            } catch (Exception e) {

            }
        }


        collageView = findViewById(R.id.collageView1);
        // Shows whatever bitmap MainActivity.highResolutionOutput holds when this activity is
        // created.
        collageView.setImageBitmap(MainActivity.highResolutionOutput);

        selectButton = findViewById(R.id.selectBackground);
        selectFromGalleryButton = findViewById(R.id.selectFromGallery);
        saveButton = findViewById(R.id.save_image);
        shareButton = findViewById(R.id.share_Image);
        backgroudView = findViewById(R.id.collageBgView);
        color_backButton = findViewById(R.id.color_back);

        layout = findViewById(R.id.finalImage);
        fragmentContainer = findViewById(R.id.backgroudnContainer);

        filePath = new GetFilePath();

        selectButton.setOnTouchListener(new SelectTouchListener());
        selectFromGalleryButton.setOnTouchListener(new SelectFromGalleryTouchListener());
        color_backButton.setOnTouchListener(new ColorTouchListener());
        saveButton.setOnTouchListener(new SaveTouchListener());
        shareButton.setOnTouchListener(new ShareTouchListener());

        // The listener consumes every touch on the backdrop view, so touches there go no further.
        findViewById(R.id.collageBgView).setOnTouchListener(new BackgroundTouchListener());
        collageView.setOnTouchListener(new MultiTouchListener());

        selectButton.setImageResource(R.drawable.locked);


        MobileAds.initialize(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick comes back with another result code and is ignored; only a successful
        // SELECT_PICTURE result replaces the backdrop.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();

                // The content Uri is turned into a file path so GetFilePath.decodeFile can load
                // it. The bitmap becomes the backdrop's background drawable, replacing any color
                // or stock backdrop set before.
                selectedImagePath = SelectActivity.getPath(this, selectedImageUri);
                backgroudView.setBackground(new BitmapDrawable(getResources(), filePath.decodeFile(selectedImagePath)));


            }
        }


    }

    class BackgroundTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true marks the event as consumed.
            return true;
        }
    }

    class ShareTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Acts only on ACTION_UP. Returning false leaves each event to the button's own
            // handling, which keeps the later events of the gesture arriving.
            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:

                    actionAfterAd = 2;

                    // With an ad ready, the share waits for onInterstitialDismissed; otherwise it
                    // runs here with the same remove, capture and restore steps.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        layout.removeView(fragmentContainer);
                        if (SharePic()) finish();
                        else layout.addView(fragmentContainer);
                    }
                    break;
            }

            return false;
        }

    }

    class SaveTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:

                    actionAfterAd = 1;

                    // Same pattern as sharing: with a loaded ad the save is deferred to
                    // onInterstitialDismissed, otherwise it happens now.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        layout.removeView(fragmentContainer);
                        if (saveImage(ConvertToBitmap(layout))) finish();
                        else layout.addView(fragmentContainer);
                    }

                    break;

            }

            return false;
        }
    }


    class ColorTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Dims the button while pressed and restores full opacity on release, as the
                    // gallery and select buttons also do.
                    color_backButton.setAlpha(0.55f);
                    break;
                case MotionEvent.ACTION_UP:
                    color_backButton.setAlpha(1f);
                    // The chosen color comes back through onColorSelected.
                    ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
                    colorPickerFragment.show(getSupportFragmentManager(), "Color Fragment");
                    break;
            }

            return false;
        }

    }

    class SelectFromGalleryTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    selectFromGalleryButton.setAlpha(0.55f);
                    break;
                case MotionEvent.ACTION_UP:
                    selectFromGalleryButton.setAlpha(1f);
                    Intent picIntent = new Intent();
                    picIntent.setType("image/*");
                    picIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(picIntent, "Select Picture"), SELECT_PICTURE);

                    break;

            }

            return false;
        }
    }

    class SelectTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    selectButton.setAlpha(0.55f);
                    break;

                case MotionEvent.ACTION_UP:
                    selectButton.setAlpha(1f);
                    // Puts the stock-backdrop picker into the container and adds it to the back
                    // stack, though onBackPressed finishes the activity rather than popping it.
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.backgroudnContainer, new BackgroundContainer());
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    break;
            }

            return false;
        }
    }

    public boolean saveImage(Bitmap bitmap) {

        File myDir;

        // Saves under a folder named by SelviBex_Const.PHOTO_ALBUM at the root of external
        // storage; mkdirs creates the folder when it is missing.
        myDir = new File(Environment.getExternalStorageDirectory(), File.separator + SelviBex_Const.PHOTO_ALBUM);

        myDir.mkdirs();

        Calendar c = Calendar.getInstance();

        // Calendar.MONTH counts from 0, hence the +1. Only the seconds are zero-padded, so
        // 14:05:07 gives hour 14, minute 5, second 07.
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String day = String.valueOf(c.get(Calendar.DATE));
        String year = String.valueOf(c.get(Calendar.YEAR));
        String hour=String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        String min=String.valueOf(c.get(Calendar.MINUTE));
        int sec=c.get(Calendar.SECOND);
        String second="";
        if(sec<10)
            second="0"+sec;
        else
            second=String.valueOf(sec);



        // encodeString turns the slash and colons into dashes, so at 14:05:07 the name is
        // bg_p-14-5-07-month-day-year.jpg, a single file directly in myDir. Two saves within the
        // same second get the same name, and the older file is deleted first.
        final String fname = encodeString("bg_p-" + hour + ":" + min + ":" + second + "/" + month + "-" + day + "-" + year + ".jpg");
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Writes a JPEG at quality 90. Any failure from here on lands in the catch, which
            // returns false so the caller puts the picker back.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            final String RESULTPATHTEMP[] = {file.toString()};
            final String RESULTPATHTYPE[] = {"/image/jpeg"};
            Toast.makeText(getApplicationContext(), "Image Saved to" + RESULTPATHTEMP[0], Toast.LENGTH_LONG).show();

            // Asks the media scanner to index the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(this, RESULTPATHTEMP, RESULTPATHTYPE, null);

            // Opens the viewer with FLAG_ACTIVITY_CLEAR_TOP; returning true then makes the caller
            // finish this activity.
            Intent i = new Intent(BackgroundActivity.this, MyImageViewer.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            startActivity(i);
            return true;
        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Captures the layout as a full-quality JPEG in memory and writes it to temporary_file.jpg at
     * the root of external storage, overwriting the previous share. It then offers the file
     * through a chooser and returns true once the chooser starts, not when a target app receives
     * the image.
     */
    public boolean SharePic() {
        Bitmap icon = ConvertToBitmap(layout);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not shared: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(share, "Share Image"));
        return true;
    }

    /**
     * Returns null for null input. Otherwise it swaps slashes, colons and ampersands for dashes
     * and spaces for underscores, so "a b:c/d&e" becomes "a_b-c-d-e".
     */
    public static String encodeString(String string) {
        String encodedString = null;
        if (string != null) {
            encodedString = string.replace("/", "-")
                    .replace(" ", "_")
                    .replace(":", "-")
                    .replace("&", "-");
        }
        return encodedString;
    }

    /**
     * Draws the view and all its children into a new ARGB_8888 bitmap of the view's current size,
     * at 4 bytes a pixel, so a 1080 by 1920 layout takes 8,294,400 bytes. createBitmap throws for
     * a zero width or height, so the view must already be laid out.
     */
    protected Bitmap ConvertToBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }


    @Override
    public void onColorSelected(int colorValue) {
        // Replaces the backdrop's background, including any gallery image set in onActivityResult,
        // with the plain color.
        backgroudView.setBackgroundColor(colorValue);
    }

    @Override
    public void onBGSelect(int bg) {
        // Index n from BackgroundContainer selects drawable background(n-1), with 1 meaning plain
        // background, so 3 gives background2. Each case clears the image bitmap first so only the
        // background shows, and values outside 1 to 7 change nothing.
        switch (bg) {
            case 1:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background);
                break;
            case 2:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background1);
                break;
            case 3:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background2);
                break;
            case 4:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background3);
                break;
            case 5:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background4);
                break;
            case 6:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background5);
                break;
            case 7:
                backgroudView.setImageBitmap(null);
                backgroudView.setBackgroundResource(R.drawable.background6);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes at once, so even with the picker fragment shown the back key leaves the
        // activity instead of popping the back stack.
        finish();

    }
}
