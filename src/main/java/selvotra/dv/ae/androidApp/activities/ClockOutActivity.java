/*
 * Runs a driver's clock-out: the screen lists today's route jobs, and a dialog takes a shipment
 * count and four proof photos before the clock-out is posted and the photos are uploaded.
 * POST_getallRoutejob loads today's jobs into the shared DataConstants.jobsHistoryModelList, and
 * initUi splits them into the displayed list and the pending jobs that the clock-out covers. Each
 * photo slot opens NewCameraActivity, whose bytes come back through DataConstants.cameradata.
 * addlist then stores them in modelUplaodImages and in the static per-slot fields. Submitting
 * spreads the entered count over the pending jobs and preparjsonarray posts it through
 * POST_ClockOutByDriver. Each id the server marks successful then starts addClockPunchFile, and
 * the job list is reloaded.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterClockout;
import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;
import selvotra.dv.ae.androidApp.model.ModelUplaodImages;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.Constants;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.VolleyMultipartRequest;
import selvotra.dv.ae.androidApp.utils.VolleySingleton;
import selvotra.dv.ae.androidApp.utils.VolleyUtil;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;

public class ClockOutActivity extends AppCompatActivity {
    Context context;
    Button btnclockOut;
    RecyclerView recyclerclockout;
    AdapterClockout adapterClockout;
    Button btnaddclockoutD;
    EditText edtaddclockoutD;
    TextView txtpendingjobs;
    /**
     * Every job loaded for today, rebuilt by initUi and handed to the adapter, so the recycler
     * shows all of today's jobs, not only the pending ones.
     */
    List<JobsHistoryModel> jobsHistoryModelList;
    /**
     * Jobs that initUi picked as pending. Their stop counts add up to the ceiling for the entered
     * count, and the submit handler writes each job's share back into these same objects before
     * preparjsonarray reads them.
     */
    List<JobsHistoryModel> pendingJobslist;
    CoordinatorLayout detailsCoordinate2;
    Dialog dialogue_add_clock_out;
    ImageView crossclockoutD;
    ImageView crossbsfclock;
    ImageView image1clockOut, image2clockOut, image3clockOut, image4clockOut;
    ArrayList<byte[]> byteArrayList;
    /**
     * Preview dialog for a filled slot; its remove button clears whichever slot clickedItem names.
     */
    public Dialog dialogproof;
    ImageView ivProofOfDeliveryImage;
    RelativeLayout relclose;
    Button removeButton;
    Dialog dialoading;
    ImageView ivLoading_gif;

    /**
     * The only flip modes flipImage accepts; any other value makes it return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    /**
     * One entry per captured photo, tagged with its slot number 1 to 4 and holding the raw camera
     * bytes. The list is in capture order, and that order decides the upload file names.
     */
    List<ModelUplaodImages> modelUplaodImages;
    /**
     * Scratch total, rewritten on every sumofpendingjobs call.
     */
    int sum = 0;
    /**
     * Target file, corrected bitmap and file Uri of the latest capture, overwritten by each camera
     * result.
     */
    File pictureFile = null;
    Bitmap flipbitmap = null;
    Uri uri = null;
    /**
     * These are static, but onCreate empties them along with this instance's upload list, so a
     * new screen starts with empty slots. A slot stays filled until ClearArrays or removelist
     * resets it.
     */
    public static Uri urione, uritwo, urithree, urifour;
    public static Bitmap bitone, bittwo, bitthree, bitfour;
    /**
     * Slot 1 to 4 that was tapped last, or -1 before any tap. The camera result and the preview's
     * remove button both act on this slot, so it must be set before prcessstart or
     * dialogproof.show runs.
     */
    int clickedItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_out);
        context = this;
        byteArrayList = new ArrayList<>();
        modelUplaodImages = new ArrayList<>();
        dialogue_add_clock_out = new Dialog(context);
        dialogue_add_clock_out.setContentView(R.layout.dialogue_add_clock_out);
        btnaddclockoutD = dialogue_add_clock_out.findViewById(R.id.btnaddclockoutD);
        edtaddclockoutD = dialogue_add_clock_out.findViewById(R.id.edtaddclockoutD);
        txtpendingjobs = dialogue_add_clock_out.findViewById(R.id.txtpendingjobs);
        crossclockoutD = dialogue_add_clock_out.findViewById(R.id.crossclockoutD);
        image1clockOut = dialogue_add_clock_out.findViewById(R.id.image1clockOut);
        image2clockOut = dialogue_add_clock_out.findViewById(R.id.image2clockOut);
        image3clockOut = dialogue_add_clock_out.findViewById(R.id.image3clockOut);
        image4clockOut = dialogue_add_clock_out.findViewById(R.id.image4clockOut);
        // Runs only after the slot views above are found, because it sets placeholder images on
        // them. It empties the static slot Uris left by an earlier screen and starts a new upload
        // list.
        ClearArrays();

        recyclerclockout = findViewById(R.id.recyclerclockout);
        detailsCoordinate2 = dialogue_add_clock_out.findViewById(R.id.detailsCoordinate2);
        btnclockOut = findViewById(R.id.btnclockOut);
        setTitle(getString(R.string.clockout));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        // Non-cancelable upload spinner; only the upload callbacks in addClockPunchFile dismiss
        // it.
        dialoading = new Dialog(this);
        dialoading.setContentView(R.layout.dialogue_uploading);
        ivLoading_gif = dialoading.findViewById(R.id.ivLoading_gif);
        Glide.with(context).load(R.raw.circle).into(ivLoading_gif);
        dialoading.setCancelable(false);
        dialoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Shows the size of the job list cached from before, ahead of the reload below.
        CommonUtil.showToast("" + DataConstants.jobsHistoryModelList.size());

        jobsHistoryModelList = new ArrayList<>();
        pendingJobslist = new ArrayList<>();
        btnclockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue_add_clock_out.show();

            }
        });
        crossclockoutD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClearArrays();
                dialogue_add_clock_out.dismiss();
            }
        });

        // Submitting needs a count from 0 up to the pending total and all four slots filled. With
        // a pending total of 12, entering 13 shows the invalid-count toast. Entering 7 while one
        // slot is empty shows the red snackbar inside the dialog instead.
        btnaddclockoutD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adddetail = edtaddclockoutD.getText().toString().trim();

                if (!adddetail.isEmpty()) {
                    int totalShipments = sumofpendingjobs();

                    int numberOfShipments = Integer.parseInt(adddetail);

                    if (numberOfShipments <= totalShipments && numberOfShipments >= 0) {

                        if (urione == null || uritwo == null || urithree == null || urifour == null) {
                            Snackbar snackbar2 = Snackbar.make(detailsCoordinate2, "Plz Upload Images", Snackbar.LENGTH_SHORT);
                            TextView tv2 = snackbar2.getView().findViewById(R.id.snackbar_text);
                            tv2.setTextColor(Color.parseColor("#ff4c4c"));
                            snackbar2.show();

                        } else {
                            // Fills jobs in list order: each job takes up to its own stops and the
                            // remainder moves on. With stops 5, 3 and 4 and an entry of 7, the
                            // jobs get 5, 2 and 0. Every job after the count runs out gets 0.
                            for (int i = 0; i < pendingJobslist.size(); i++) {
                                if (numberOfShipments >= pendingJobslist.get(i).getStopsAllocated()) {
                                    pendingJobslist.get(i).setUndelivered(pendingJobslist.get(i).getStopsAllocated());
                                    numberOfShipments = numberOfShipments - pendingJobslist.get(i).getStopsAllocated();
                                } else {

                                    pendingJobslist.get(i).setUndelivered(numberOfShipments);
                                    numberOfShipments = 0;
                                }

                            }


                            // A JSONException while building the body is rethrown unchecked rather
                            // than shown as a message.
                            try {
                                preparjsonarray();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }


                        }


                    } else {
                        CommonUtil.showToast(getString(R.string.invalid_number_shipments));
                    }


                } else {
                    CommonUtil.showToast(getString(R.string.invalid_number_shipments));
                }
            }
        });

        // Each slot opens the camera when its Uri is empty and otherwise previews its stored
        // bitmap. clickedItem is set first so that the camera result or the remove button lands on
        // this slot.
        image1clockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedItem = 1;
                if (urione == null) {
                    prcessstart();
                } else {
                    ivProofOfDeliveryImage.setImageBitmap(bitone);
                    dialogproof.show();
                }
            }
        });
        image2clockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedItem = 2;
                if (uritwo == null) {
                    prcessstart();
                } else {
                    ivProofOfDeliveryImage.setImageBitmap(bittwo);
                    dialogproof.show();
                }
            }
        });
        image3clockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedItem = 3;
                if (urithree == null) {
                    prcessstart();
                } else {
                    ivProofOfDeliveryImage.setImageBitmap(bitthree);
                    dialogproof.show();
                }
            }
        });
        image4clockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedItem = 4;
                if (urifour == null) {
                    prcessstart();
                } else {
                    ivProofOfDeliveryImage.setImageBitmap(bitfour);
                    dialogproof.show();
                }
            }
        });

        // Built after the slot listeners, which use it only when tapped, and by then onCreate has
        // finished.
        dialogproof = new Dialog(context);
        dialogproof.setContentView(R.layout.dialogue_proof);
        ivProofOfDeliveryImage = dialogproof.findViewById(R.id.ivProofOfDeliveryImage);
        relclose = dialogproof.findViewById(R.id.relclose);
        removeButton = dialogproof.findViewById(R.id.removeButton);

        // Dismisses the preview first, then clears the slot remembered in clickedItem: its list
        // entry, Uri, bitmap and image.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogproof.dismiss();
                removelist(clickedItem);
            }
        });


        relclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogproof.dismiss();
            }
        });
        // Builds the screen from the job list already cached in DataConstants. POST_getallRoutejob
        // then fetches today's jobs and calls initUi again when they arrive.
        initUi();
        POST_getallRoutejob();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the shared current-context pointer only while it still points here, so a screen that
     * resumed in between keeps its own entry.
     */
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
        clearReferences();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the current context; onPause and onDestroy undo it.
        DataConstants.Currentcontext = this;
    }


    /**
     * Adds getStopsAllocated over pendingJobslist and also leaves the total in sum. An empty list
     * gives 0, so 0 is then the only count the submit check accepts.
     */
    public int sumofpendingjobs() {
        sum = 0;
        for (int i = 0; i < pendingJobslist.size(); i++) {
            sum = sum + pendingJobslist.get(i).getStopsAllocated();
        }
        return sum;
    }


    /**
     * Posts the clock-out body and reads the "response" array from the reply. The first element's
     * msg is shown, and every element whose status is true contributes its id. For elements with
     * status true, false, true and ids a, b, c, two photo uploads start, for a and c. The job list
     * is reloaded as soon as the uploads are queued, not when they finish.
     */
    public void POST_ClockOutByDriver(JSONObject jsonObject) {
        WsInvokerSingleton.getInstance().POST_ClockOutByDriver(this, jsonObject, new VolleyCallBack() {

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {


                    try {
                        JSONArray data = response.getJSONArray("response");
                        Log.d("DriverBBBB", "onSuccess: " + data);


                        // A missing or empty array, or a first element without status or msg,
                        // falls to the outer catch and shows the clock-out failure toast.
                        JSONObject singledata = data.getJSONObject(0);

                        Boolean status = singledata.getBoolean("status");
                        String message = singledata.getString("msg");


                        List<String> datalist = new ArrayList<>();


                        Toast.makeText(context, "Toast .make text " + message, Toast.LENGTH_SHORT).show();

                        try {


                            // Each entry with status true gets its id used for one photo upload.
                            // Each upload sends every photo in modelUplaodImages when it is queued.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                status = obj.getBoolean("status");
                                if (status) {
                                    datalist.add(obj.getString("id"));
                                }

                            }


                            if (datalist.size() > 0) {

                                for (int i = 0; i < datalist.size(); i++) {

                                    addClockPunchFile(datalist.get(i));

                                }


                            }


                            // Runs whether or not any upload was started.
                            POST_getallRoutejob();


                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.unable_to_clock_out));
                        }


                    } catch (Exception e) {

                        try {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.unable_to_clock_out));

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            CommonUtil.showToast(getString(R.string.unable_to_clock_out));
                        }


                    }

                } else {
                    CommonUtil.showToast(getString(R.string.unable_to_clock_out));
                }
            }

            @Override
            public void onError(VolleyError error) {
                CommonUtil.showToast(error.getLocalizedMessage());
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();
            }
        });
    }

    /**
     * Requests jobs with today's date as both range ends and this employee's id. Without a network
     * connection nothing is sent and no message appears.
     */
    public void POST_getallRoutejob() {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().POST_API_Routes_getallRoutejob(this, currentDate, currentDate,
                    0, 10000, "", "desc", 0,
                    "", String.valueOf(DataConstants.userModel.getEmplyeeId()), "", "", "", "", 0, 0, 0, 0, 0, new VolleyCallBack() {
                        @Override
                        public void onSuccess(JSONObject response) {


                            if (response != null) {
                                try {
                                    // On success the shared job list is replaced by the parsed
                                    // data array and initUi rebuilds every list. If parsing fails,
                                    // the old list stays and the not-found toast appears.
                                    JSONObject jobhis = response.getJSONObject("response");
                                    JSONArray data = jobhis.getJSONArray("data");
                                    Type listype = new TypeToken<ArrayList<JobsHistoryModel>>() {
                                    }.getType();
                                    DataConstants.jobsHistoryModelList = new ArrayList<>();
                                    DataConstants.jobsHistoryModelList = JsonUtil.fromJsonList(data.toString(), listype);


                                    initUi();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(getString(R.string.shipment_status_not_found));

                                }
                            } else {
                                CommonUtil.showToast(getString(R.string.shipment_status_not_found));
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            error.printStackTrace();
                        }
                    });
        }
    }


    /**
     * Builds {"clockout": [...]} with one object per pending job in list order. Each object pairs
     * routeJobId with the share the submit handler stored through setUndelivered, sent under the
     * deliveredstops key. With shares 5, 2 and 0, three objects go out, including the 0. The
     * dialog is dismissed before posting.
     */
    public void preparjsonarray() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < pendingJobslist.size(); i++) {
            JSONObject obj = new JSONObject();
            obj.put("routeJobId", pendingJobslist.get(i).getRouteJobId());
            obj.put("deliveredstops", pendingJobslist.get(i).getUndelivered());

            jsonArray.put(obj);


        }

        jsonObject.put("clockout", jsonArray);
        dialogue_add_clock_out.dismiss();
        POST_ClockOutByDriver(jsonObject);


    }


    /**
     * Rebuilds both lists from DataConstants.jobsHistoryModelList, so every job is listed. A job
     * is pending only if its status matches and its dispatch date equals today. The clock-out
     * button shows only while at least one job is pending, the dialog total is refreshed, and a
     * new adapter is set on each call.
     */
    public void initUi() {

        pendingJobslist = new ArrayList<>();
        jobsHistoryModelList = new ArrayList<>();


        String currentdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        for (int i = 0; i < DataConstants.jobsHistoryModelList.size(); i++) {


            String mainDate = DataConstants.jobsHistoryModelList.get(i).getDispatchTime();
            // The date is the text before the first "T", compared with today's yyyy-MM-dd. A
            // dispatch time without a "T" is compared whole, so it counts only if it is exactly
            // the date.
            String[] splitDate = mainDate.split("T");
            String date1 = splitDate[0];

            // Jobs with status 4 dispatched today are pending
            if (DataConstants.jobsHistoryModelList.get(i).getRJStatusId() == 4 && date1.equals(currentdate)) {

                pendingJobslist.add(DataConstants.jobsHistoryModelList.get(i));

            }
            jobsHistoryModelList.add(DataConstants.jobsHistoryModelList.get(i));


        }
        if (pendingJobslist.size() > 0) {
            btnclockOut.setVisibility(View.VISIBLE);
        } else {
            btnclockOut.setVisibility(View.GONE);
        }

        txtpendingjobs.setText(getString(R.string.total_shipments) + ": " + sumofpendingjobs());

        recyclerclockout.setLayoutManager(new LinearLayoutManager(this));
        adapterClockout = new AdapterClockout(context, jobsHistoryModelList);
        recyclerclockout.setAdapter(adapterClockout);


    }


    /**
     * Opens the camera at once when permission is held. Otherwise it asks, and
     * onRequestPermissionsResult opens the camera if permission is granted; clickedItem already
     * holds the target slot either way.
     */
    public void prcessstart() {
        if (!checkIfAlreadyhavePermission()) {
            requestForSpecificPermission();
        } else {
            Cameropen();
        }
    }

    private boolean checkIfAlreadyhavePermission() {

        int result = ContextCompat.checkSelfPermission(context, CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestForSpecificPermission() {

        ActivityCompat.requestPermissions(this, new String[]{CAMERA}, 102);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int result = ContextCompat.checkSelfPermission(context, CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Cameropen();
        }
    }


    /**
     * The camera screen returns only a "newcamera" status extra; the picture bytes come back in
     * DataConstants.cameradata, which onActivityResult reads.
     */
    public void Cameropen() {
        Intent intent = new Intent(this, NewCameraActivity.class);
        startActivityForResult(intent, DataConstants.NEW_CAMERA_INT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DataConstants.NEW_CAMERA_INT && resultCode == RESULT_OK) {

            if (data.hasExtra("newcamera")) {
                String result = data.getStringExtra("newcamera");

                if (result.equals("success")) {
                    if (DataConstants.cameradata != null) {

                        Log.d("TAG", "onActivityResult: " + DataConstants.cameradata.length);

                        // Only this file's Uri is kept, as the marker that the slot is filled. If
                        // the folder cannot be made, the method returns before any slot changes.
                        pictureFile = getOutputMediaFile();
                        if (pictureFile == null) {
                            Log.d("MediaFile",
                                    "Error creating media file, check storage permissions");
                            return;
                        }

                        // Decoded only for display; the upload later sends the same undecoded
                        // bytes, not this corrected bitmap.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(DataConstants.cameradata, 0, DataConstants.cameradata.length);

                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(0, info);

                        // rotate and mirror the captured picture
                        flipbitmap = flipImage(rotate(bitmap, 270), ClockOutActivity.FLIP_VERTICAL);

                        // The bitmap was turned 270 degrees and then flipped, so a 4000 by 3000
                        // capture becomes 3000 by 4000. It goes to addlist together with the file
                        // Uri for the slot in clickedItem.
                        uri = Uri.fromFile(pictureFile);
                        addlist(flipbitmap, uri);

                    }
                }
            }

        }
    }

    /**
     * Returns a file with one fixed name under the public Pictures directory, after making sure a
     * subfolder there exists. Returns null only when that subfolder is missing and mkdirs fails.
     * Every capture gets the same path, so filled slots hold equal Uris and differ only in their
     * bitmaps and bytes.
     */
    private File getOutputMediaFile() {

        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File technoBatch_Folder = new File(mediaStorageDir.getAbsolutePath() + "/Technobatch/");

        // Create the storage directory if it does not exist
        if (!technoBatch_Folder.exists()) {
            if (!technoBatch_Folder.mkdirs()) {
                Log.d("MyCamera", "Failed to create directory");
                return null;
            }
        }

        // The media file always has the same name
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_Irak.jpeg");
    }


    /**
     * Mirrors src by scaling one axis by -1 and returns a new bitmap with the same width and
     * height, filtered while it is transformed.
     */
    public Bitmap flipImage(Bitmap src, int type) {
        // create new matrix object
        Matrix matrix = new Matrix();

        // if vertical
        if (type == FLIP_VERTICAL) {
            // y = y * -1
            matrix.preScale(1.0f, -1.0f);
        }
        // if horizonal
        else if (type == FLIP_HORIZONTAL) {
            // x = x * -1
            matrix.preScale(-1.0f, 1.0f);
        } else {
            // unknown type
            return null;
        }

        // return transformed image
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    /**
     * Turns source by angle degrees. createBitmap fits the result to its new bounds, so a 90 or
     * 270 degree turn swaps width and height.
     */
    private static Bitmap rotate(Bitmap source, int angle) {
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
    }


    /**
     * Files the capture under the slot in clickedItem: a model with the raw camera bytes, the
     * bitmap and the slot number joins modelUplaodImages, and the slot's view, static Uri and
     * static bitmap are set. With clickedItem still -1 nothing is stored. A filled slot opens the
     * preview when tapped, so it is recaptured only after removelist empties it.
     */
    private void addlist(Bitmap bitmap, Uri uri) {


        if (clickedItem == 1) {
            ModelUplaodImages model = new ModelUplaodImages();
            model.setImageproof(DataConstants.cameradata);
            model.setBitmap(bitmap);
            model.setNumber(1);
            modelUplaodImages.add(model);
            image1clockOut.setImageBitmap(bitmap);
            urione = uri;
            bitone = bitmap;

        }
        if (clickedItem == 2) {
            ModelUplaodImages model = new ModelUplaodImages();
            model.setImageproof(DataConstants.cameradata);
            model.setBitmap(bitmap);
            model.setNumber(2);
            modelUplaodImages.add(model);
            image2clockOut.setImageBitmap(bitmap);
            uritwo = uri;
            bittwo = bitmap;

        }

        if (clickedItem == 3) {
            ModelUplaodImages model = new ModelUplaodImages();
            model.setImageproof(DataConstants.cameradata);
            model.setBitmap(bitmap);
            model.setNumber(3);
            modelUplaodImages.add(model);
            image3clockOut.setImageBitmap(bitmap);
            urithree = uri;
            bitthree = bitmap;

        }
        if (clickedItem == 4) {
            ModelUplaodImages model = new ModelUplaodImages();
            model.setImageproof(DataConstants.cameradata);
            model.setBitmap(bitmap);
            model.setNumber(4);
            modelUplaodImages.add(model);
            image4clockOut.setImageBitmap(bitmap);
            urifour = uri;
            bitfour = bitmap;

        }


    }

    /**
     * Drops the list entry tagged with number and resets that slot's Uri, bitmap and placeholder,
     * so the next tap on the slot opens the camera again.
     */
    private void removelist(int number) {
        for (int j = 0; j < modelUplaodImages.size(); j++) {
            if (modelUplaodImages.get(j).getNumber() == number) {

                ModelUplaodImages model = modelUplaodImages.get(j);
                modelUplaodImages.remove(model);
                if (model.getNumber() == 1) {
                    urione = null;
                    bitone = null;
                    image1clockOut.setImageResource(R.drawable.proof_holder_image);

                }
                if (model.getNumber() == 2) {
                    uritwo = null;
                    bittwo = null;
                    image2clockOut.setImageResource(R.drawable.proof_holder_image);
                }
                if (model.getNumber() == 3) {
                    urithree = null;
                    bitthree = null;
                    image3clockOut.setImageResource(R.drawable.proof_holder_image);
                }
                if (model.getNumber() == 4) {
                    urifour = null;
                    bitfour = null;
                    image4clockOut.setImageResource(R.drawable.proof_holder_image);
                }


            }
        }


    }

    /**
     * Starts over with new, empty lists, empty slot Uris and placeholder images. The static
     * bitmaps stay set, but slot taps test only the Uris, so a cleared slot opens the camera
     * rather than an old preview.
     */
    public void ClearArrays() {

        byteArrayList = new ArrayList<>();
        modelUplaodImages = new ArrayList<>();
        urione = null;
        uritwo = null;
        urithree = null;
        urifour = null;

        image1clockOut.setImageResource(R.drawable.proof_holder_image);
        image2clockOut.setImageResource(R.drawable.proof_holder_image);
        image3clockOut.setImageResource(R.drawable.proof_holder_image);
        image4clockOut.setImageResource(R.drawable.proof_holder_image);

    }


    /**
     * Sends one multipart POST per clock punch id, carrying the form fields below and all captured
     * photos under the "File" key, on the app's one request queue.
     */
    public void addClockPunchFile(String dcpid) {
        // The first upload's answer replaces the list; the others keep sending this one.
        final List<ModelUplaodImages> images = modelUplaodImages;
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, Constants.API_ADD_CLOCK_PUNCH_FILE, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("sucess", "onErrorResponse: " + response);
                dialoading.dismiss();

                ClearArrays();
                dialogue_add_clock_out.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors keep the photos and the list, so reopening the dialog shows them again.
                dialoading.dismiss();
                dialogue_add_clock_out.dismiss();
                CommonUtil.showToast("error" + error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // VehicleId comes from the first detail entry of the shared employee data, and the
                // punch type is always sent as 2.
                params.put("EmployeeId", String.valueOf(DataConstants.userModel.getEmplyeeId()));
                params.put("VehicleId", String.valueOf(DataConstants.employeeModel.getSingleEmployesData().getSingleEmployeeDataDetails().get(0).getVehicleId()));
                params.put("DriverClockPunchId", dcpid);
                params.put("DriverClockPunchTypeId", String.valueOf(2));


                return params;
            }

            @Override
            public Map<String, ArrayList<DataPart>> getByteData() {
                Map<String, ArrayList<DataPart>> params = new HashMap<>();
                ArrayList<DataPart> list = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {

                    list.add(new DataPart("File" + i + ".jpg", images.get(i).getImageproof()));
                }

                params.put("File", list);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headerMap = new HashMap<>();

                // The shared DataConstants.AUTHKEY is sent as a bearer token on each upload.
                headerMap.put("Authorization", "Bearer " + DataConstants.AUTHKEY);

                return headerMap;
            }
        };


        // Volley reads these values as a 500000 ms first timeout, one retry and a backoff
        // multiplier of 1, so an upload that times out is sent once more.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1));

        // Queued on the singleton's request queue. The call returns at once, and the listeners
        // above run when the upload ends.
        VolleySingleton.getInstance(this).getRequestQueue().add(multipartRequest);
    }

}
