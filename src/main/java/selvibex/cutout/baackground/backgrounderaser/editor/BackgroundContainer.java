/*
 * A fragment that shows seven backdrop buttons and reports a tap to its host activity as an index
 * from 1 to 7 through onBackgroudSelect. The host has to implement that interface, since each
 * click casts getActivity() to it. BackgroundActivity does, and swaps its backdrop drawable to
 * match.
 */
package selvibex.cutout.baackground.backgrounderaser.editor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import selvibex.cutout.baackground.R;

public class BackgroundContainer extends Fragment implements View.OnClickListener {


    /**
     * The framework needs a public no-argument constructor to re-create the fragment after a
     * configuration change or process restore.
     */
    public BackgroundContainer(){

    }

    ImageButton button,button2,button3,button4,button5,button6,button7;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;

        // Inflated with no parent, so layout params on the XML root are not applied; the fragment
        // manager attaches the returned view itself.
        rootView=inflater.inflate(R.layout.background_container,null);
        button=rootView.findViewById(R.id.background1);
        button2=rootView.findViewById(R.id.background2);
        button3=rootView.findViewById(R.id.background3);
        button4=rootView.findViewById(R.id.background4);
        button5=rootView.findViewById(R.id.background5);
        button6=rootView.findViewById(R.id.background6);
        button7=rootView.findViewById(R.id.background7);

        // All seven buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Button ids map in order to indexes 1 to 7, so R.id.background3 sends 3; any other id
        // does nothing.
        switch (v.getId()){
            case R.id.background1:
                ((onBackgroudSelect)getActivity()).onBGSelect(1);
                break;
            case R.id.background2:
                ((onBackgroudSelect)getActivity()).onBGSelect(2);
                break;
            case R.id.background3:
                ((onBackgroudSelect)getActivity()).onBGSelect(3);
                break;
            case R.id.background4:
                ((onBackgroudSelect)getActivity()).onBGSelect(4);
                break;
            case R.id.background5:
                ((onBackgroudSelect)getActivity()).onBGSelect(5);
                break;
            case R.id.background6:
                ((onBackgroudSelect)getActivity()).onBGSelect(6);
                break;
            case R.id.background7:
                ((onBackgroudSelect)getActivity()).onBGSelect(7);
                break;
        }
    }
    /**
     * Implemented by the host activity to receive the chosen index.
     */
    public interface onBackgroudSelect{
        void onBGSelect(int bg);
    }
}
