/*
 * A bottom sheet shows the EULA as HTML and keeps the user on it until they press one of two
 * buttons. It is set up in onCreate, onStart and onViewCreated so that it cannot be closed with
 * back, an outside tap or a drag, and it opens fully expanded. Accept stores "agreement_accepted"
 * as true in "my_app_prefs", dismisses the sheet and calls MainActivity.scheduleDelayedDialog.
 * Exit closes the app through finishAffinity.
 */
package app.study;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.normevia.mathslit.MainActivity;
import com.normevia.mathslit.R;

public class AgreementSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate your sheet layout
        return inflater.inflate(R.layout.eula_content, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) blocks dismissal by the back button, which the outside-touch and
        // drag settings in onStart do not cover.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AestheticBottomSheet6Float_night);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Disallow outside-cancel so the sheet stays open
        BottomSheetDialog dlg = (BottomSheetDialog) getDialog();
        if (dlg != null) {
            dlg.setCanceledOnTouchOutside(false);
            // The dialog and its Material container view exist by onStart, so the behavior is
            // configured here rather than while the content view is being created.
            View bs = dlg.findViewById(R.id.design_bottom_sheet);
            if (bs != null) {
                // Expanded, not draggable and not hideable together stop the user from collapsing
                // or swiping the sheet away.
                BottomSheetBehavior.from(bs).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bs).setDraggable(false);
                BottomSheetBehavior.from(bs).setHideable(false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Render EULA HTML
        TextView eulaView = root.findViewById(R.id.eulaText);
        //noinspection deprecation
        eulaView.setText(Html.fromHtml(getString(R.string.eula_html)));

        // Button references
        Button exitBtn   = root.findViewById(R.id.exitButton);
        Button acceptBtn = root.findViewById(R.id.acceptButton);

        exitBtn.setOnClickListener(this::onExitClick);

        acceptBtn.setOnClickListener(this::onAcceptClick);
    }

    /**
     * finishAffinity finishes this activity and the ones below it in the task that share its
     * affinity.
     */
    private void onExitClick(View v) {
        // Close the app
        requireActivity().finishAffinity();
    }

    /**
     * The cast needs the host activity to be MainActivity, or it throws ClassCastException after
     * the flag has been saved and the sheet dismissed.
     */
    private void onAcceptClick(View v) {
        // Mark as accepted once
        SharedPreferences prefs = requireContext().getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        // apply() writes asynchronously, and the flag shares the "my_app_prefs" file with the
        // notification classes.
        prefs.edit().putBoolean("agreement_accepted", true).apply();

        // Dismiss the sheet
        dismiss();
        ((MainActivity) requireActivity()).scheduleDelayedDialog();
    }
}
