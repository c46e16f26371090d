/*
 * Static helpers for a short toast through the application context and for yyyy-MM-dd date
 * arithmetic. Both shift directions go through shiftDate with a signed day count.
 */
package selvotra.dv.ae.androidApp.utils;

import selvotra.dv.ae.androidApp.AppController;

import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtil {

    /**
     * Shows the message briefly; a null or empty message (an error without text) shows nothing.
     */
    public static void showToast(String message) {
        if (StringUtil.isEmpty(message)) {
            return;
        }
        // AppController.mContext is read here, so the Application must already exist, and Toast
        // needs a thread with a Looper, normally the main one.
        Toast.makeText(AppController.mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The yyyy-MM-dd date that lies days before the given yyyy-MM-dd date.
     */
    public static String getPreviousDate(String date, int days) {
        return shiftDate(date, -days);
    }

    /**
     * The yyyy-MM-dd date that lies days after the given yyyy-MM-dd date.
     */
    public static String getNextDate(String date, int days) {
        return shiftDate(date, days);
    }

    /**
     * The yyyy-MM-dd date of a date picker's selection, which is that day at midnight UTC, in
     * ASCII digits as the server expects.
     */
    public static String pickedDate(Object selection) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // A UTC midnight formatted in a zone west of UTC falls on the previous day; five hours
        // behind, for example, gives the evening before.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // selection must be a non-null Long of milliseconds, or the cast throws.
        return format.format(new Date((Long) selection));
    }

    private static String shiftDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date comes back unchanged rather than shifted.
            return date;
        }
        // Adding to DAY_OF_YEAR carries into month and year, so a shift past a month's end lands
        // in the next month.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return format.format(calendar.getTime());
    }
}
