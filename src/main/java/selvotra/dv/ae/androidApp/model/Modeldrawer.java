/*
 * Holder for one drawer row: img is a drawable resource id, and MainActivity also uses text as the
 * key that picks the screen.
 */
package selvotra.dv.ae.androidApp.model;

/**
 * One row of the main screen's drawer: its label and icon.
 */
public class Modeldrawer {
    String text;
    int img;

    public Modeldrawer(String text, int img) {
        this.text = text;
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public int getImg() {
        return img;
    }
}
