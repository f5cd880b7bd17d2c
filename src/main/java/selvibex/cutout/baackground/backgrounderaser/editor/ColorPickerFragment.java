/*
 * Builds the dialog's content in code as a horizontal row of swatches that share the width
 * equally, each 96 px tall. A tapped swatch sends its colour to the host activity and then
 * dismisses the dialog. Any host that does not implement onColorSelect fails at the cast.
 */
package selvibex.cutout.baackground.backgrounderaser.editor;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import selvibex.cutout.baackground.R;

/**
 * Dialog with a swatch for each colour in R.array.colors; the tapped one goes to the host
 * activity, which must implement onColorSelect.
 */
public class ColorPickerFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout swatches = new LinearLayout(getActivity());
        for (final int color : getResources().getIntArray(R.array.colors)) {
            View swatch = new View(getActivity());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((onColorSelect) getActivity()).onColorSelected(color);
                    dismiss();
                }
            });
            // A width of 0 with weight 1 gives each swatch an equal share of the row.
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        return swatches;
    }

    public interface onColorSelect {
        void onColorSelected(int colorValue);
    }
}
