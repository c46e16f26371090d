/*
 * Bottom sheet with four photo slots, all of which must be filled before a clock punch can be
 * sent. Tapping an empty slot asks the listener to open the camera for that slot number. Tapping a
 * filled slot shows its bitmap in a preview dialog, and that dialog's remove button asks the
 * listener to clear the slot. Slot state lives in public static Uri and Bitmap fields, and the
 * slot ImageViews are static too, so they outlive any one sheet instance and can be read and set
 * from outside it. A slot counts as filled only when its Uri is set, and the submit button calls
 * POST_AddDriverClockPunch on the host ClockInActivity once all four are.
 */
package selvotra.dv.ae.androidApp.BottomSheetDialogue;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.ClockInActivity;
import selvotra.dv.ae.androidApp.callbacks.DriverClockInListner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

public class UserClockPunchBSF extends BottomSheetDialogFragment {

    /**
     * Bitmaps shown in the preview for slots one to four; the matching Uris, not these bitmaps,
     * decide whether a slot is filled.
     */
    public static Bitmap bitone;
    public static Bitmap bittwo;
    public static Bitmap bitthree;
    public static Bitmap bitfour;
    public static ImageView btnProofOfDelivery1;
    public static ImageView btnProofOfDelivery2;
    public static ImageView btnProofOfDelivery3;
    public static ImageView btnProofOfDelivery4;
    /**
     * Receives camera and remove requests. newInstance sets it, and onAttach replaces it with the
     * host context, so the host must implement DriverClockInListner or onAttach throws
     * ClassCastException.
     */
    public static DriverClockInListner driverClockInListner;
    public static Context context;
    ImageView ivProofOfDeliveryImage;
    RelativeLayout relclose;
    Button removeButton;
    AppCompatButton btnclockPunuhfile;
    CoordinatorLayout detailsCoordinate;
    /**
     * Slot number (1 to 4) of the slot tapped last, starting at 0. The preview's remove button
     * passes it on, so it has to be set by the same tap that opened the preview.
     */
    int Clickednumber = 0;
    ImageView crossbsfclock;
    /**
     * A non-null Uri marks its slot as filled; the submit button and each slot's tap handler test
     * these fields.
     */
    public static Uri urione;
    public static Uri uritwo;
    public static Uri urithree;
    public static Uri urifour;
    public Dialog dialogproof;


    /**
     * Clears all four URIs so each new sheet starts with no photos. The context and listener are
     * set here and again in onAttach, before the view is built, because InitUI uses both.
     */
    public static UserClockPunchBSF newInstance(Context context, ClockInActivity clockInActivity) {
        UserClockPunchBSF.context = context;
        driverClockInListner = clockInActivity;
        urione = null;
        uritwo = null;
        urithree = null;
        urifour = null;
        return new UserClockPunchBSF();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bsf_clockpunch, container, false);
    }

    @Override

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        InitUI(view);
    }

    @SuppressLint("ResourceType")
    private void InitUI(View view) {
        // The preview dialog is built on the static context, which onAttach sets to the hosting
        // activity (also after the activity is recreated).
        dialogproof = new Dialog(context);
        dialogproof.setContentView(R.layout.dialogue_proof);


        // The dialog's views are looked up once here and reused for every preview, so only one
        // slot's bitmap is on show at a time.
        ivProofOfDeliveryImage = (ImageView) dialogproof.findViewById(R.id.ivProofOfDeliveryImage);
        relclose = (RelativeLayout) dialogproof.findViewById(R.id.relclose);
        removeButton = (Button) dialogproof.findViewById(R.id.removeButton);

        btnProofOfDelivery1 = (ImageView) view.findViewById(R.id.btnProofOfDelivery1);
        btnProofOfDelivery2 = (ImageView) view.findViewById(R.id.btnProofOfDelivery2);
        btnProofOfDelivery3 = (ImageView) view.findViewById(R.id.btnProofOfDelivery3);
        btnProofOfDelivery4 = (ImageView) view.findViewById(R.id.btnProofOfDelivery4);
        btnclockPunuhfile = (AppCompatButton) view.findViewById(R.id.btnclockPunuhfile);
        detailsCoordinate = (CoordinatorLayout) view.findViewById(R.id.detailsCoordinate);
        crossbsfclock = (ImageView) view.findViewById(R.id.crossbsfclock);

        crossbsfclock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnclockPunuhfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four Uris must be set; otherwise a snackbar asks for the images and nothing
                // is posted. The cast assumes the sheet is hosted by ClockInActivity.
                if (urione != null && uritwo != null && urithree != null && urifour != null) {
                    ((ClockInActivity) getActivity()).POST_AddDriverClockPunch();
                } else {
                    Snackbar snackbar = Snackbar.make(detailsCoordinate, "Plz Upload Images", Snackbar.LENGTH_SHORT);
                    // The snackbar's own message TextView is fetched by id so its text colour can
                    // be changed before it is shown.
                    TextView text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    text.setTextColor(Color.parseColor("#ff4c4c"));
                    snackbar.show();

                }
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogproof.dismiss();
                // The preview closes first, then the listener is asked to clear the slot whose tap
                // opened it; the clearing itself is left to the listener.
                driverClockInListner.removeitem(Clickednumber);
            }
        });

        relclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogproof.dismiss();
            }
        });

        btnProofOfDelivery1.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {
                    // The slot is recorded before branching so that a later remove acts on this
                    // slot. Example: tapping slot 1 while urione is null calls cameraopen(1); once
                    // urione is set, the same tap previews bitone instead.
                    Clickednumber = 1;
                    if (urione == null) {
                        driverClockInListner.cameraopen(1);
                    } else {

                        ivProofOfDeliveryImage.setImageBitmap(bitone);
                        dialogproof.show();
                    }

                }
            });

            // Slots two to four follow the same pattern as slot one, each with its own Uri, bitmap
            // and slot number.
            btnProofOfDelivery2.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {
                    Clickednumber = 2;
                    if (uritwo == null) {
                        driverClockInListner.cameraopen(2);
                    } else {
                        ivProofOfDeliveryImage.setImageBitmap(bittwo);
                        dialogproof.show();
                    }
                }
            });

        btnProofOfDelivery3.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {
                    Clickednumber = 3;
                    if (urithree == null) {
                        driverClockInListner.cameraopen(3);
                    } else {
                        ivProofOfDeliveryImage.setImageBitmap(bitthree);
                        dialogproof.show();
                    }
                }
            });

        btnProofOfDelivery4.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {
                    Clickednumber = 4;
                    if (urifour == null) {
                        driverClockInListner.cameraopen(4);
                    } else {
                        ivProofOfDeliveryImage.setImageBitmap(bitfour);
                        dialogproof.show();
                    }
                }
            });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The static context and listener are refreshed on every attach, and attach comes before
        // onCreateView. A sheet recreated by the system without newInstance therefore still has
        // both before InitUI runs.
        UserClockPunchBSF.context = context;
        driverClockInListner = (DriverClockInListner) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (context instanceof ClockInActivity) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (context instanceof ClockInActivity) {
        }
    }
}
