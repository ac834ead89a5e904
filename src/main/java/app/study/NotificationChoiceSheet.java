/*
 * A bottom sheet asks whether the user wants reminders, and it cannot be dismissed until they
 * confirm. The two cards and the two radio buttons all go through selectOnly, which keeps exactly
 * one radio checked, and No is checked first. Confirm runs saveChoice, which writes
 * "notifications_shown" and "notification_type" (1 for on, 0 for off) to "my_app_prefs", the same
 * type that NotificationScheduler reads. On Android 13 and later, when on is chosen and
 * POST_NOTIFICATIONS is not granted, saveChoice asks the activity for that permission before it
 * dismisses the sheet.
 */
package app.study;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.normevia.mathslit.R;

public class NotificationChoiceSheet extends BottomSheetDialogFragment {

    // UI
    private RadioButton yesRadio, noRadio;
    /**
     * Sets both radios from one argument, so they behave as a group without a RadioGroup; a null
     * argument would uncheck both.
     */
    private void selectOnly(RadioButton selected) {
        yesRadio.setChecked(selected == yesRadio);
        noRadio.setChecked(selected == noRadio);
    }

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor when it
     * restores them.
     */
    public NotificationChoiceSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AestheticBottomSheet6Float_night);
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate your bottom-sheet layout
        return inflater.inflate(R.layout.notif_bottom_sheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Don’t dismiss on outside-touch
        BottomSheetDialog dlg = (BottomSheetDialog) getDialog();
        if (dlg != null) {
            dlg.setCanceledOnTouchOutside(false);

            // Configure the bottom sheet's behavior
            View bs = dlg.findViewById(R.id.design_bottom_sheet);
            if (bs != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bs);
                behavior.setHideable(false);
                behavior.setDraggable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Peek height and the half-expanded ratio only apply to the collapsed and
                // half-expanded states, and the sheet is held expanded with dragging turned off.
                behavior.setPeekHeight(0);
                behavior.setHalfExpandedRatio(0.9f);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // View references
        yesRadio    = root.findViewById(R.id.yesRadio);
        noRadio     = root.findViewById(R.id.noRadio);
        CardView yesCard = root.findViewById(R.id.yesCard);
        CardView noCard  = root.findViewById(R.id.noCard);

        // Card taps select the appropriate radio via lambdas
        yesCard.setOnClickListener(this::onYesCardClick);
        noCard.setOnClickListener(this::onNoCardClick);
        // Radio taps also go through selectOnly, so the code clears the other radio.
        yesRadio.setOnClickListener(this::onYesRadioClick);
        noRadio.setOnClickListener(this::onNoRadioClick);

        // Default selection = NO
        selectOnly(noRadio);

        // single Confirm button
        root.findViewById(R.id.confirmButton).setOnClickListener(this::onConfirmClick);
    }

    /* ====== Small lambda handlers ====== */
    private void onYesCardClick(View v)   { selectOnly(yesRadio); }
    private void onNoCardClick(View v)    { selectOnly(noRadio);  }
    private void onYesRadioClick(View v)  { selectOnly(yesRadio); }
    private void onNoRadioClick(View v)   { selectOnly(noRadio);  }
    private void onConfirmClick(View v)   { saveChoice();         }

    /* ====== Persist choice + request permission when reminders are enabled ====== */
    private void saveChoice() {
        // 0 = reminders off, 1 = reminders on
        final Context ctx     = getContext();
        // For example, if Yes is checked the value is 1, and NotificationScheduler then keeps
        // scheduling; 0 makes it cancel and stop.
        final int     typeVal = yesRadio.isChecked() ? 1 : 0;

        // When the fragment is no longer attached, ctx is null and nothing is written.
        if (ctx != null) {
            SharedPreferences prefs = ctx.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
            // "notifications_shown" becomes true on every confirm, whichever option was chosen.
            prefs.edit()
                    .putBoolean("notifications_shown", true)
                    .putInt("notification_type", typeVal)
                    .apply();
        }

        // Android 13+ permission flow when reminders are enabled
        if (typeVal == 1
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && androidx.core.content.ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the activity, so the result with code 101 arrives in the
            // activity's onRequestPermissionsResult and not in this fragment.
            FragmentActivity act = getActivity();
            if (act != null) {
                ActivityCompat.requestPermissions(act,
                        new String[]{ Manifest.permission.POST_NOTIFICATIONS },
                        /* requestCode = */ 101);
            }
        }

        // Close sheet
        dismiss();
    }
}
