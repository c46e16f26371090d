package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.utils.CameraPreview;
import selvotra.dv.ae.androidApp.utils.DataConstants;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen capture screen. It returns the JPEG bytes in DataConstants.cameradata and finishes
 * with RESULT_OK and the extra "newcamera" set to "success".
 */
public class NewCameraActivity extends AppCompatActivity {
    private Camera mCamera;

    private CameraPreview cameraPreview;

    FrameLayout frameLayoutCamera;
    ImageButton captureBtn;
    Context context;

    private int currentCameraId;
    Camera.Parameters params;
    boolean hasCameraFlash = false;
    private boolean isLighOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_camera);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = NewCameraActivity.this;
        setTitle("Capture Image");

        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        // Cleared on entry so the caller never picks up a previous capture if this screen closes
        // without taking one.
        DataConstants.cameradata = null;
        initUI();
         hasCameraFlash = getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void initUI() {
        frameLayoutCamera = findViewById(R.id.frame_layoutCamera);
        captureBtn = findViewById(R.id.captureBtn);

        captureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    mCamera.takePicture(null, null, mPictureCallback);
                }
            }
        });
    }

    /**
     * Opens camera 0 (released again in onPause) and replaces the preview with one bound to it on
     * every resume, turns the torch back on if it was on, and publishes this activity as
     * DataConstants.Currentcontext. When the camera can't be opened the frame stays empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentCameraId = 0;
        mCamera = getCameraInstance(currentCameraId);
        frameLayoutCamera.removeAllViews();
        if (mCamera != null) {
            params = mCamera.getParameters();
            cameraPreview = new CameraPreview(this, mCamera);
            frameLayoutCamera.addView(cameraPreview);
            if (isLighOn) {
                isLighOn = false;
                turnOnFlash();
            }
        }
        DataConstants.Currentcontext = context;
    }

    /**
     * Returns null when Camera.open fails, for example when the camera is in use.
     */
    private Camera getCameraInstance(int id) {
        Camera c = null;
        try {
            c = Camera.open(id); // attempt to open the camera
        } catch (Exception e) {
            // camera not available
        }
        return c;
    }

    /**
     * The preview's surface callback is detached before release so it can't act on the released
     * camera. The view is then swapped for one bound to the newly opened camera, or removed when
     * that camera can't be opened (a second tap switches back).
     */
    public void rotateCamera(View view) {
        if (mCamera != null) {
            mCamera.stopPreview();
            cameraPreview.getHolder().removeCallback(cameraPreview);
            mCamera.release();
        }
        if (currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            currentCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            currentCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        mCamera = getCameraInstance(currentCameraId);
        frameLayoutCamera.removeAllViews();
        if (mCamera != null) {
            cameraPreview = new CameraPreview(this, mCamera);
            frameLayoutCamera.addView(cameraPreview);
        }
    }

    /**
     * Toggles the torch based on isLighOn.
     */
    public void openGallery(View view) {
        Toast.makeText(this,"clicked", Toast.LENGTH_SHORT).show();
            if (isLighOn) {
                turnOffFlash();
            } else {
                turnOnFlash();
            }

    }


    Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            // Bytes travel through DataConstants, not the intent; only the status extra goes in
            // the result.
            DataConstants.cameradata = data;
            BitmapFactory.decodeByteArray(data, 0, data.length);
            Intent intent = new Intent();
            intent.putExtra("newcamera", "success");
            setResult(RESULT_OK, intent);
            finish();
        }
    };



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearReferences() {
        if (DataConstants.Currentcontext == this) DataConstants.Currentcontext = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Other apps and the next resume can open the camera only once it is released.
        if (mCamera != null) {
            cameraPreview.getHolder().removeCallback(cameraPreview);
            mCamera.release();
        }
        clearReferences();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void finish() {
        super.finish();
    }

    private void turnOnFlash() {
        if (!isLighOn) {
            if (mCamera == null || params == null) {
                return;
            }

            // Parameters are re-read from the current camera because mCamera is replaced on
            // rotation. A camera without torch mode (no flash, or most front cameras) is left as
            // it is. The preview is restarted so torch mode takes effect.
            params = mCamera.getParameters();
            if (params.getSupportedFlashModes() == null || !params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return;
            }
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(params);
            mCamera.startPreview();
            isLighOn = true;

        }

    }

    private void turnOffFlash() {
        if (isLighOn) {
            if (mCamera == null || params == null) {
                return;
            }

            params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
            isLighOn = false;
        }
    }
}
