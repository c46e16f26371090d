/*
 * Lists the signed-in employee's clock punches for a date range and records a new clock-in punch
 * with up to four camera photos. onCreate loads the last seven days, and the filter dialog's
 * Submit reloads with the dates picked through showCalender. The clock-in button opens a
 * UserClockPunchBSF sheet, which reports slot taps and removals through cameraopen and removeitem.
 * Each camera result lands in modelUplaodImages and in the sheet's static slot fields.
 * POST_AddDriverClockPunch creates the punch first, and its returned id is what lets
 * addClockPunchFile upload the photos; after that the list is reloaded and every slot is cleared.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF;
import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterClockIn;
import selvotra.dv.ae.androidApp.callbacks.ClockInListner;
import selvotra.dv.ae.androidApp.callbacks.DriverClockInListner;
import selvotra.dv.ae.androidApp.model.ApiModels.GetAllClockInModel;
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

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClockInActivity extends AppCompatActivity implements ClockInListner,DriverClockInListner {
    UserClockPunchBSF userClockPunchBSF;
    RecyclerView clockinRecycler;
    Button btnclockin,SubmitFiltergetrequest;
    Context context;
    ArrayList<byte[]> byteArrayList;
    List<GetAllClockInModel> modelClockInlist;

    ImageView imagedaterangeRequests,crossgetrequestsD,imggetrequestsfrom,imggetrequeststo;
    MaterialDatePicker materialDatePicker;
    /**
     * The query range that POST_GetAllDriverClockPunch sends, as yyyy-MM-dd strings. acutaldate
     * holds today's date and is read only by get7daysbeforedate.
     */
    String fromDaterequests="",todategetrequests="",acutaldate="";
    /**
     * The filter dialog and the loading dialog are each built once in onCreate and then reused
     * through show and dismiss.
     */
    Dialog dialgouefiltergetrequests,dialoading;
    EditText edtFromgetrequest,edtTogetrequest;
    AdapterClockIn adapterClockIn;
    UserClockPunchBSF bsfClockIn;
    File pictureFile =null;
    Bitmap flipbitmap=null;
    Uri uri=null;
    /**
     * Photos captured for the open sheet, in capture order, each tagged with its slot number 1 to
     * 4. addClockPunchFile uploads this list and ClearArrays replaces it.
     */
    List<ModelUplaodImages> modelUplaodImages;
    /**
     * Slot number from the sheet's last tap. It is kept across the permission prompt and the
     * camera activity so onActivityResult knows where the photo goes; it stays -1 until the first
     * tap.
     */
    int clickedItem=-1;
    ImageView ivLoading_gif;
    /**
     * Flip codes that flipImage accepts; any other value makes it return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in);
        context = ClockInActivity.this;
        byteArrayList=new ArrayList<>();
        modelUplaodImages =new ArrayList<>();
        // Set title
        setTitle(getResources().getString(R.string.clock_in));

        //Setting custom back button in actionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Set background color of action bar
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        // Loading overlay with an image loaded by Glide. Because setCancelable(false) blocks
        // back-press dismissal, it stays up until code calls dismiss.
        dialoading = new Dialog(context);
        dialoading.setContentView(R.layout.dialogue_uploading);
        ivLoading_gif = dialoading.findViewById(R.id.ivLoading_gif);
        Glide.with(context)
                .load(R.raw.circle)
                .into(ivLoading_gif);
        dialoading.setCancelable(false);
        dialoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The recycler must be found before the first fetch below, because the fetch callback
        // attaches the adapter to it.
        clockinRecycler = findViewById(R.id.clockinRecycler);
        btnclockin = findViewById(R.id.btnclockin);
        imagedaterangeRequests = findViewById(R.id.imagedaterangeRequests);
        fromDaterequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        acutaldate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // This overwrites the value set above with the date seven days before acutaldate, so
        // acutaldate must be set first. The first fetch therefore covers the last seven days up to
        // today.
        fromDaterequests=get7daysbeforedate().trim();
        POST_GetAllDriverClockPunch();
        // The filter dialog's views are wired once here; the dates they show are the same fields
        // the fetch reads.
        dialgouefiltergetrequests = new Dialog(context);
        dialgouefiltergetrequests.setContentView(R.layout.dialoguegetrequets_filter);
        SubmitFiltergetrequest = dialgouefiltergetrequests.findViewById(R.id.SubmitFiltergetrequest);
        imggetrequestsfrom = dialgouefiltergetrequests.findViewById(R.id.imggetrequestsfrom);
        imggetrequeststo = dialgouefiltergetrequests.findViewById(R.id.imggetrequeststo);
        edtFromgetrequest = dialgouefiltergetrequests.findViewById(R.id.edtFromgetrequest);
        edtTogetrequest = dialgouefiltergetrequests.findViewById(R.id.edtTogetrequest);
        crossgetrequestsD = dialgouefiltergetrequests.findViewById(R.id.crossgetrequestsD);
        crossgetrequestsD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialgouefiltergetrequests.dismiss();
            }
        });
        // Submit uses whatever fromDaterequests and todategetrequests hold at that moment. Picking
        // a date only updates them, and no reload happens until this tap.
        SubmitFiltergetrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialgouefiltergetrequests.dismiss();

                POST_GetAllDriverClockPunch();
            }
        });
        // Both the calendar icons and the text fields open the picker; F targets the start date
        // and T the end date.
        imggetrequestsfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getR", "F");
            }
        });
        imggetrequeststo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getR", "T");
            }
        });
        edtFromgetrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getR", "F");
            }
        });
        edtTogetrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getR", "T");
            }
        });
btnclockin.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        // A new sheet is built on every tap, with empty slots, so the photos of an earlier sheet
        // are dropped too; the field keeps the latest one, and that is the one the network
        // callbacks dismiss.
        modelUplaodImages = new ArrayList<>();
        userClockPunchBSF = UserClockPunchBSF.newInstance(context,ClockInActivity.this);
        userClockPunchBSF.show(getSupportFragmentManager(),userClockPunchBSF.getTag());
    }
});
        // Opening the filter resets both dates to today. Submit without picking a date therefore
        // loads only today's punches, unlike the seven-day window of the first load.
        imagedaterangeRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDaterequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                edtFromgetrequest.setText(fromDaterequests);
                edtTogetrequest.setText(todategetrequests);
                dialgouefiltergetrequests.show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Clears the shared context only if it still points here. An activity that set it in its own
     * onResume, which runs after this onPause, is therefore not erased.
     */
    private void clearReferences(){
        if (DataConstants.Currentcontext == this) DataConstants.Currentcontext= null;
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
        // DataConstants.Currentcontext points to this activity only while it is in the foreground;
        // onPause and onDestroy clear it while it still points here.
        DataConstants.Currentcontext= context;
    }



    /**
     * Creates the punch on the server, then hands its id to addClockPunchFile. With no network
     * nothing is sent and no message is shown. On success the upload callbacks close the loading
     * dialog shown here; on every other path this method closes it.
     */
    public void POST_AddDriverClockPunch() {
        if (VolleyUtil.isConnectedToNetwork()) {
            dialoading.show();
            WsInvokerSingleton.getInstance().POST_API_Drivers_AddDriverClockPunch(this, DataConstants.userModel.getEmplyeeId(), 1, new VolleyCallBack() {
                @Override
                public void onSuccess(JSONObject jsonResponse) {

                    // On an exception or a null response only the loader is closed. The sheet and
                    // its photos stay, so the user can submit again.
                    if (jsonResponse != null) {
                        try {
                            JSONObject jsondata = jsonResponse.getJSONObject("response");
                            boolean status = jsondata.getBoolean("status");
                            String id = jsondata.getString("id");
                            Log.d("id", "onErrorResponse: "+id);
                            // status and id are both read before branching, so a response without
                            // id goes to the catch even when status is false.
                            if (status) {
                                String msg = jsondata.getString("msg");
                                // The loader stays up here because addClockPunchFile dismisses it
                                // when the upload finishes.
                                addClockPunchFile(id);
                            } else {
                                // A refused punch discards the photos as well as the sheet, so a
                                // retry starts with empty slots.
                                userClockPunchBSF.dismiss();
                                dialoading.dismiss();
                                ClearArrays();
                                String msg = jsondata.getString("msg");
                                Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            dialoading.dismiss();
                            CommonUtil.showToast(getResources().getString(R.string.error_clock_in));
                        }
                    } else {
                        dialoading.dismiss();
                        CommonUtil.showToast(getResources().getString(R.string.error_clock_in));

                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A transport error only closes the loader; the sheet and its photos are kept.
                    CommonUtil.showToast("Server did not respond. Please try later.");
                    error.printStackTrace();
                    dialoading.dismiss();
                }
            });
        }


    }



    /**
     * Fetches the employee's punches between fromDaterequests and todategetrequests, with fixed
     * paging and sort arguments (0, 100000, "desc"), and rebuilds the list. It is called from
     * onCreate, from the filter's Submit and after a successful upload. Without a network nothing
     * is fetched and the current list stays on screen.
     */
    public void POST_GetAllDriverClockPunch() {

        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().POST_API_GetAllDriverClockPunch(this, fromDaterequests,todategetrequests , 0, 100000, "", "desc", 0, "", "", String.valueOf(DataConstants.userModel.getEmplyeeId()), new VolleyCallBack() {
                @Override
                public void onSuccess(JSONObject jsonResponse) {

                    if (jsonResponse != null) {
                        try {
                            JSONObject jsondata = jsonResponse.getJSONObject("response");
                                    JSONArray jsonArray=jsondata.getJSONArray("data");
                                    Type listType = new TypeToken<ArrayList<GetAllClockInModel>>(){}.getType();
                                    // The static list is first reset to empty. If fromJsonList
                                    // throws, the list stays empty while the screen keeps showing
                                    // the old adapter.
                                    DataConstants.allClockInModelList= new ArrayList<>();
                                    DataConstants.allClockInModelList=JsonUtil.fromJsonList(jsonArray.toString(),listType);
                                    // A new layout manager and adapter are set on each fetch, so
                                    // the list is rebuilt from scratch on every reload.
                                    clockinRecycler.setLayoutManager(new LinearLayoutManager(ClockInActivity.this));
                                    adapterClockIn=new AdapterClockIn(context, DataConstants.allClockInModelList,ClockInActivity.this);
                                    clockinRecycler.setAdapter(adapterClockIn);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                        }
                    } else {
                        CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));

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
     * Opens a date picker and sends the confirmed date to the start or end field chosen by action
     * and edt. Only "D_getR" with "F" or "T" is handled; any other pair ignores the choice. The
     * listener is added right after show, on the new picker built for this call.
     */
    public void showCalender(final String action, final String edt) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_a_date);
        materialDatePicker = builder.build();

        FragmentManager fm = getSupportFragmentManager();
        materialDatePicker.show(fm, "Date_picker");
        materialDatePicker.addOnPositiveButtonClickListener(
                new MaterialPickerOnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick(Object selection) {

                        // The picked date is the selection, not the picker's localized header text.
                        String dateString = CommonUtil.pickedDate(selection);
                        if (action.equals("D_getR") && edt.equals("F")) {
                            fromDaterequests = dateString;
                            edtFromgetrequest.setText(dateString);
                        } else if (action.equals("D_getR") && edt.equals("T")) {
                            todategetrequests = dateString;
                            edtTogetrequest.setText(dateString);
                        }
                    }
                }
        );


    }

    /**
     * Returns acutaldate minus seven days in yyyy-MM-dd, or an empty string if acutaldate cannot
     * be parsed. Calendar.add rolls across month and year ends, so day 3 of a month gives day 24
     * to 27 of the previous month, depending on that month's length.
     */
    private String get7daysbeforedate() {
        String soDate="";
// setting date format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            // parsing string and converting to date
            Date date = sdf.parse(acutaldate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH,  -7);// go back seven days
            soDate= sdf.format(cal.getTime());

            Log.d("asd", "selected date : "+soDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return soDate;

    }


    @Override
    public void onclockitemclick(GetAllClockInModel getAllClockInModel) {

    }

    /**
     * Called by the sheet when a photo slot is tapped. The slot is saved first so it survives the
     * permission request; when permission is missing, the camera opens later from
     * onRequestPermissionsResult.
     */
    @Override
    public void cameraopen(int clickedItem) {
        this.clickedItem=clickedItem;
        if (!checkIfAlreadyhavePermission()) {
            requestForSpecificPermission();
        } else {
            Cameropen();

        }

    }
    @Override
    public void removeitem(int position) {
        removelist(position);
    }

    /**
     * NewCameraActivity is started for a result; the image itself comes back through the static
     * DataConstants.cameradata, not through the intent.
     */
    public void Cameropen() {
        startActivityForResult(new Intent(ClockInActivity.this, NewCameraActivity.class), DataConstants.NEW_CAMERA_INT);
    }


 @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Accepted only for the camera request code with RESULT_OK and the extra newcamera equal
         // to success; anything else leaves the slots unchanged.
         if (requestCode == DataConstants.NEW_CAMERA_INT && resultCode==RESULT_OK && data.hasExtra("newcamera") && data.getStringExtra("newcamera").equals("success")){
             if (DataConstants.cameradata!=null) {
                 Log.d("TAG", "onActivityResult: " + DataConstants.cameradata.length);
                 // A null file means the picture directory could not be created, and the photo is
                 // then dropped before any slot changes.
                 pictureFile = getOutputMediaFile();
                 if (pictureFile == null) {
                     Log.d("MediaFile", "Error creating media file, check storage permissions");
                     return;
                 }
                 Bitmap selectedImage = BitmapFactory.decodeByteArray(DataConstants.cameradata, 0, DataConstants.cameradata.length);
                 Camera.CameraInfo info = new Camera.CameraInfo();
                 Camera.getCameraInfo(0, info);
                 // Rotating by 270 swaps width and height, so a 1920 by 1080 capture becomes 1080
                 // by 1920 before the vertical flip mirrors it top to bottom. This corrected
                 // bitmap is used only for display; the upload sends the raw bytes in
                 // DataConstants.cameradata.
                 flipbitmap = flipImage(rotate(selectedImage, 270), FLIP_VERTICAL);
                 uri = Uri.fromFile(pictureFile);
                 addlist(flipbitmap, uri);
             }


         }


    }

    /**
     * Records a captured photo for the slot chosen in cameraopen. Only slots 1 to 4 are handled;
     * any other value of clickedItem adds nothing.
     */
    private void addlist(Bitmap bitmap, Uri uri) {
        // Every capture appends an entry, even for a slot that already has one, and getByteData
        // uploads each entry in the list.
        if (clickedItem==1) {
            ModelUplaodImages modelUplaodImages1 = new ModelUplaodImages();
            // The entry keeps the raw camera bytes for upload and the corrected bitmap for
            // display. The sheet's static fields for the slot are also set, so its image shows the
            // new photo.
            modelUplaodImages1.setImageproof(DataConstants.cameradata);
            modelUplaodImages1.setBitmap(bitmap);
            modelUplaodImages1.setNumber(1);
            modelUplaodImages.add(modelUplaodImages1);
            UserClockPunchBSF.btnProofOfDelivery1.setImageBitmap(bitmap);
            UserClockPunchBSF.urione = uri;
            UserClockPunchBSF.bitone = bitmap;
        }
        if (clickedItem==2) {
            ModelUplaodImages modelUplaodImages1 = new ModelUplaodImages();
            modelUplaodImages1.setImageproof(DataConstants.cameradata);
            modelUplaodImages1.setBitmap(bitmap);
            modelUplaodImages1.setNumber(2);
            modelUplaodImages.add(modelUplaodImages1);
            UserClockPunchBSF.btnProofOfDelivery2.setImageBitmap(bitmap);
            UserClockPunchBSF.uritwo = uri;
            UserClockPunchBSF.bittwo = bitmap;
        }
        if (clickedItem==3) {
            ModelUplaodImages modelUplaodImages1 = new ModelUplaodImages();
            modelUplaodImages1.setImageproof(DataConstants.cameradata);
            modelUplaodImages1.setBitmap(bitmap);
            modelUplaodImages1.setNumber(3);
            modelUplaodImages.add(modelUplaodImages1);
            UserClockPunchBSF.btnProofOfDelivery3.setImageBitmap(bitmap);
            UserClockPunchBSF.urithree = uri;
            UserClockPunchBSF.bitthree= bitmap;
        }
        if (clickedItem==4){
            ModelUplaodImages modelUplaodImages1 = new ModelUplaodImages();
            modelUplaodImages1.setImageproof(DataConstants.cameradata);
            modelUplaodImages1.setBitmap(bitmap);
            modelUplaodImages1.setNumber(4);
            modelUplaodImages.add(modelUplaodImages1);
            UserClockPunchBSF.btnProofOfDelivery4.setImageBitmap(bitmap);
            UserClockPunchBSF.urifour = uri;
            UserClockPunchBSF.bitfour= bitmap;
        }
    }
    /**
     * Removes the entries tagged with the given slot and resets that slot's static Uri, bitmap and
     * placeholder image in the sheet. A slot with no entry changes nothing.
     */
    private void removelist(int number) {
        ModelUplaodImages modelUplaodImages1;
        for (int i = 0; i < modelUplaodImages.size(); i++) {
            if (modelUplaodImages.get(i).getNumber()==(number)) {
                modelUplaodImages1 =modelUplaodImages.get(i);
                modelUplaodImages.remove(modelUplaodImages1);
                if (modelUplaodImages1.getNumber()==(1)) {
                    UserClockPunchBSF.urione = null;
                    UserClockPunchBSF.bitone = null;
                    UserClockPunchBSF.btnProofOfDelivery1.setImageResource(R.drawable.proof_holder_image);
                }

                if (modelUplaodImages1.getNumber()==(2)) {
                    UserClockPunchBSF.uritwo = null;
                    UserClockPunchBSF.bittwo = null;
                    UserClockPunchBSF.btnProofOfDelivery2.setImageResource(R.drawable.proof_holder_image);
                }

                if (modelUplaodImages1.getNumber()==(3)) {
                    UserClockPunchBSF.urithree = null;
                    UserClockPunchBSF.bitthree = null;
                    UserClockPunchBSF.btnProofOfDelivery3.setImageResource(R.drawable.proof_holder_image);
                }

                if (modelUplaodImages1.getNumber()==(4)) {
                    UserClockPunchBSF.urifour = null;
                    UserClockPunchBSF.bitfour = null;
                    UserClockPunchBSF.btnProofOfDelivery4.setImageResource(R.drawable.proof_holder_image);
                }

            }
        }

    }

    /**
     * Returns a File under the public Pictures directory with one fixed name, so every capture
     * maps to the same path. It returns null if the SampleVendor folder is missing and cannot be
     * created. No bytes are written here.
     */
    private  File getOutputMediaFile(){
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file;
        file=new File(mediaStorageDir.getAbsolutePath()+"/SampleVendor/");

        if (! file.exists()){
            if (! file.mkdirs()){
                Log.d("MyCamera", "Failed to create directory");
                return null;
            }
        }

        File mediaFile;
        String mImageName="IMG_Irak.jpeg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }



    /**
     * Returns a mirrored copy of src with filtering on: FLIP_VERTICAL scales y by -1 and
     * FLIP_HORIZONTAL scales x by -1. The size is unchanged, so 1080 by 1920 stays 1080 by 1920.
     */
    public  Bitmap flipImage(Bitmap src, int type) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // if vertical
        if(type == FLIP_VERTICAL) {
            // y = y * -1
            matrix.preScale(1.0f, -1.0f);
        }
        // if horizonal
        else if(type == FLIP_HORIZONTAL) {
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
     * Returns a copy rotated by degree. createBitmap shifts the rotated result back into view, and
     * for 90 or 270 the width and height trade places.
     */
    private static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix mtx = new Matrix();
        mtx.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Asks for the camera permission; the answer arrives in onRequestPermissionsResult, which does
     * not check request code 102.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current permission state is read instead of grantResults, so any permission result
        // for this activity opens the camera once the camera permission is held.
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if(result == PackageManager.PERMISSION_GRANTED){

            Cameropen();
        }
    }

    /**
     * Uploads the photos in modelUplaodImages as one multipart POST tied to the punch id dcpid
     * from POST_AddDriverClockPunch. On success it reloads the list, clears every slot and closes
     * the sheet and the loader. On error it closes both and shows the message, but the photos stay
     * in modelUplaodImages.
     */
    public void addClockPunchFile(String dcpid) {

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Constants.API_ADD_CLOCK_PUNCH_FILE,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("sucess", "onErrorResponse: "+response);
                        dialoading.dismiss();
                        POST_GetAllDriverClockPunch();
                        ClearArrays();
                        userClockPunchBSF.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dialoading.dismiss();
                userClockPunchBSF.dismiss();
                CommonUtil.showToast("error"+volleyError.getLocalizedMessage());

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("EmployeeId",String.valueOf(DataConstants.userModel.getEmplyeeId()));
                // VehicleId comes from the first detail entry of the cached employee data, so that
                // list must hold at least one entry before an upload.
                params.put("VehicleId",String.valueOf(DataConstants.employeeModel.getSingleEmployesData().getSingleEmployeeDataDetails().get(0).getVehicleId()));
                params.put("DriverClockPunchId",dcpid);
                params.put("DriverClockPunchTypeId",String.valueOf(1));
                return params;
            }

            @Override
            public Map<String,ArrayList<VolleyMultipartRequest.DataPart>> getByteData(){
                Map<String, ArrayList<VolleyMultipartRequest.DataPart>> params = new HashMap<>();
                ArrayList<VolleyMultipartRequest.DataPart> arrayList = new ArrayList<>();
                // Parts are numbered by list position, not by slot. Photos taken in slot 3 and
                // then slot 1 go out as File0.jpg (slot 3) and File1.jpg (slot 1). With no photos,
                // an empty list is sent under File.
                for (int i = 0; i < modelUplaodImages.size(); i++) {
                   byte data[] =modelUplaodImages.get(i).getImageproof();
                    arrayList.add(new VolleyMultipartRequest.DataPart("File" + i + ".jpg", data));
                }
                params.put("File",arrayList);
                return params;
            }
            /*
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                // The bearer token from DataConstants.AUTHKEY is attached to this request.
                headers.put("Authorization", "Bearer " + DataConstants.AUTHKEY);

                return headers;
            }

        };

        //adding the request to volley
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // Uploads go through the app's one request queue, the one WsInvokerSingleton uses.
        VolleySingleton.getInstance(this).getRequestQueue().add(volleyMultipartRequest);
    }
    /**
     * Resets the photo list and every static slot field of UserClockPunchBSF, and puts the
     * placeholder back in all four slot images. The static image views must still exist when this
     * runs, since the network callbacks call it.
     */
    public void ClearArrays() {
        byteArrayList=new ArrayList<>();
        modelUplaodImages =new ArrayList<>();

        UserClockPunchBSF. urione=null;
        UserClockPunchBSF. uritwo=null;
        UserClockPunchBSF. urithree=null;
        UserClockPunchBSF.  urifour=null;

        UserClockPunchBSF.  bitone=null;
        UserClockPunchBSF.  bittwo=null;
        UserClockPunchBSF.  bitthree=null;
        UserClockPunchBSF.  bitfour=null;
        UserClockPunchBSF.btnProofOfDelivery1.setImageResource( R.drawable.proof_holder_image);
        UserClockPunchBSF.btnProofOfDelivery2.setImageResource( R.drawable.proof_holder_image);
        UserClockPunchBSF.btnProofOfDelivery3.setImageResource( R.drawable.proof_holder_image);
        UserClockPunchBSF.btnProofOfDelivery4.setImageResource( R.drawable.proof_holder_image);
    }
}
