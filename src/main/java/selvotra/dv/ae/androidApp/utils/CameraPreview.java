/*
 * Ties a Camera's preview to this view's surface. The view registers itself as its own
 * SurfaceHolder callback, starts the preview when the surface is created, and stops and restarts
 * it on every change. It only uses the camera passed in and never opens or releases it.
 */
package selvotra.dv.ae.androidApp.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the live picture of a camera: starts its preview when the surface exists and restarts it
 * when the surface changes.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private final Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        // Without this registration none of the three callbacks below would ever run.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Stops the running preview so that surfaceCreated can attach the changed surface and
        // start the preview again.
        mCamera.stopPreview();
        surfaceCreated(holder);
    }

    /**
     * Does nothing, so this class neither stops the preview nor releases the camera when the
     * surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
