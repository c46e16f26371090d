/*
 * Mutable holder with no constructor, so the bytes and bitmap start null and the slot number at 0
 * until their setters run. The setters store the given objects as they are.
 */
package selvotra.dv.ae.androidApp.model;

import android.graphics.Bitmap;

/**
 * One captured photo for an upload slot: its JPEG bytes, its preview and its slot number (1-4).
 */
public class ModelUplaodImages {
    byte[] imageproof;
    Bitmap bitmap;
    int number;

    public byte[] getImageproof() {
        return imageproof;
    }

    public void setImageproof(byte[] imageproof) {
        this.imageproof = imageproof;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
