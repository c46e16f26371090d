/*
 * Toggles the device torch from a single button. onCreate checks once whether the device has a
 * camera flash. Each tap then flips flashOn and switches the torch on the first camera id on or
 * off through CameraManager, with a toast for the result. Devices without a flash get a toast
 * instead. ShowMaps opens a directions view for given coordinates, trying the Google Maps app
 * first and then any app that handles the view intent.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.utils.CommonUtil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class TestActivity extends AppCompatActivity {
    Button btnopenmaps;
    Context context;
    /**
     * Read once in onCreate from the package manager's feature list.
     */
    boolean hasCameraFlash = false;
    /**
     * Last requested torch state. It is flipped before the camera call, so the action alternates
     * on every tap.
     */
    boolean flashOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        btnopenmaps = findViewById(R.id.btnopenmaps);
        context = this;
        hasCameraFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        btnopenmaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flash check guards both directions, so without a flash the torch is never
                // touched and flashOn stays false.
                if (hasCameraFlash) {
                    if (flashOn) {
                        flashOn = false;
                        flashLightOff();
                    } else {
                        flashOn = true;
                        flashLightOn();
                    }
                } else {
                    Toast.makeText(TestActivity.this, "No flash available on your device",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void flashLightOn() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // The torch is switched on the first id in the camera list.
            String cameraId = cameraManager.getCameraIdList()[0];
            cameraManager.setTorchMode(cameraId, true);
            Toast.makeText(TestActivity.this, "FlashLight is ON", Toast.LENGTH_SHORT).show();
        } catch (CameraAccessException e) {
            Log.e("Camera Problem", "Cannot turn on camera flashlight");
            Log.e("Camera Problem", "Cannot turn on camera flashlight" + e.getLocalizedMessage());
        }
    }


    private void flashLightOff() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = cameraManager.getCameraIdList()[0];
            // Uses the same first camera id as flashLightOn, so it turns off the torch that was
            // turned on.
            cameraManager.setTorchMode(cameraId, false);
            Toast.makeText(TestActivity.this, "FlashLight is OFF", Toast.LENGTH_SHORT).show();
        } catch (CameraAccessException e) {
            Log.e("Camera Problem", "Cannot turn off camera flashlight");
        }
    }

    /**
     * Opens directions to the given point, labelled with name. Failures never propagate: each one
     * ends in a toast.
     */
    private void ShowMaps(double latitude, double longitude, String name) {
        try {
            // The English locale makes the decimal separator a dot whatever the device locale is.
            String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)", latitude, longitude, "(" + name + ")");
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            // Restricting the intent to the Maps package opens it there when it is installed.
            // Otherwise ActivityNotFoundException leads to a retry without the package
            // restriction.
            intent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                try {
                    Intent unrestrictedIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(unrestrictedIntent);
                } catch (ActivityNotFoundException innerEx) {
                    CommonUtil.showToast("Please install a maps application");
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            CommonUtil.showToast("Cannot show on map. Coordinates not defined");

        }
    }
}
