/*
 * A themed dialog that shows a status line and a message, with a close button that dismisses it.
 * With either show overload, the caller decides whether back-press and outside taps can cancel the
 * dialog before it appears. The string-resource overload sets only the message, so the status text
 * from any earlier call stays on screen.
 */
package selvotra.dv.ae.androidApp.utils;

import selvotra.dv.ae.androidApp.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class LoadingDialog extends Dialog {

    private final TextView txtapistatus;
    private final TextView txtapimessage;
    private final Button closeA;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.dialog_loading);
        txtapistatus=findViewById(R.id.txtapistatus);
        txtapimessage=findViewById(R.id.txtapimessage);
       closeA = findViewById(R.id.closeA);

        // The close button always dismisses, even when show was called with cancelable set to
        // false.
        closeA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void show(String message,String status ,boolean cancelable ,
                     boolean canceledOnTouchOutside ) {
        // The cancel flags are set before super.show, so they apply from the moment the dialog
        // becomes visible.
        super.setCancelable(cancelable);
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);

        txtapistatus.setText(status);
        txtapimessage.setText(message);
        super.show();
    }




    public void show(@StringRes int messageResId, boolean cancelable,
                     boolean canceledOnTouchOutside) {

        super.setCancelable(cancelable);
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        txtapimessage.setText(messageResId);
        super.show();
    }



    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
