/*
 * Shows the signed-in driver's transport requests for a date window, lets the driver change a
 * request's status, and captures a photo for a new request. onCreate builds every dialog and
 * listener, then starts two server calls. One call loads the requests into the main list. The
 * other loads the status choices, minus "Invited", for the status dialog. Tapping a request's edit
 * icon stores its id and opens the status dialog; picking a status and submitting posts the update
 * and, on success, reloads the list. The filter dialog and date picker write the shared from/to
 * strings that each list reload sends, and photos come back from NewCameraActivity through a
 * static byte array.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterDriverStatus;
import selvotra.dv.ae.androidApp.adapter.AdapterRequests;
import selvotra.dv.ae.androidApp.adapter.AdapterSpinnerRequestType;
import selvotra.dv.ae.androidApp.callbacks.DriverStatusListner;
import selvotra.dv.ae.androidApp.callbacks.RequestsListner;
import selvotra.dv.ae.androidApp.model.ApiModels.AllRequestDriverModel;
import selvotra.dv.ae.androidApp.model.ApiModels.DriverStatusListModel;
import selvotra.dv.ae.androidApp.model.ModelRequestsType;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.MultiPartRequest;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.VolleySingleton;
import selvotra.dv.ae.androidApp.utils.VolleyUtil;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the callback target for both adapters: AdapterRequests reports request taps through the
 * RequestsListner methods, and AdapterDriverStatus reports the chosen status through
 * onstatusitemclick.
 */
public class RequestActivity extends AppCompatActivity implements RequestsListner, DriverStatusListner {

    RecyclerView requestsrecycler, rlstatuses;
    ImageView cross_user_image_D;
    Spinner spinnerrequests;
    AdapterRequests adapterRequests;
    AdapterSpinnerRequestType adapterSpinnerRequestType;

    LinearLayout lldaterangerequests;
    Context context;
    /**
     * Each dialog is created once in onCreate and then reused through show() and dismiss(); their
     * child views are looked up once, so the view fields below stay tied to these instances.
     */
    Dialog dialgouefiltergetrequests,dialog_view_user_full_image,dialog_driver_Status, dialogrequests, dialogue_userimage;
    Button btnaddrequests, retake, ViewImage, submitbuttonupdate, SubmitFiltergetrequest;
    EditText edtrequestsdateD, edtnotesRequestsD, edtFromgetrequest, edtTogetrequest;
    ImageView opencamera, imgrequestsdateD, crossaddrequestsD, imagedaterangeRequests, cross_user_Driver_status,imggetrequestsfrom,imggetrequeststo,Userfullimage,crossUserFullimageD
            ,crossgetrequestsD;

    ArrayList<DriverStatusListModel> driverStatusListModelArrayList;
    List<AllRequestDriverModel> modelRequestsList;
    ArrayList<ModelRequestsType> modelRequestsTypeList;

    private MultiPartRequest mMultiPartRequest;
    private RequestQueue mRequest;
    private RequestQueue rQueue;

    /**
     * Stays null until a captured photo has been saved; once it is set, the camera button opens
     * the preview choice dialog instead of the camera.
     */
    Uri uri = null;
    File pictureFile = null;
    ArrayList<File> ImagesList;
    Bitmap flipbitmap = null;
    MaterialDatePicker materialDatePicker;
    AdapterDriverStatus adapterDriverStatus;
    /**
     * -1 means no status has been chosen since the status dialog was last opened; the submit
     * button refuses to post while it is -1.
     */
    int requestDriverStatusid = -1;
    /**
     * Id of the request whose edit icon was tapped last; it is sent with the status update.
     */
    int requestDriverId = -1;
    /**
     * Query window sent by API_POST_getallrequestDriver, both in yyyy-MM-dd; onCreate, the filter
     * dialog and the date picker overwrite them.
     */
    String fromDaterequests="";
    String todategetrequests ="";
    String actualcurrentdatee ="";
    String threedayprevious ="";
    String aftertwodayprevious ="";

    /**
     * Order matters here: the date window and request queue are set before any call, each dialog's
     * views are found before listeners are attached, and the two server calls run last, after the
     * recycler views and the status list they fill exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        setTitle(getResources().getString(R.string.demands));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        context = RequestActivity.this;

        // yyyy-MM-dd with Locale.ENGLISH keeps ASCII digits whatever the device locale, so the
        // strings format and send consistently.
        SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        fromDaterequests = dateFormate.format(new Date());
        todategetrequests = dateFormate.format(new Date());
        actualcurrentdatee = dateFormate.format(new Date());
        // Replaces the plain today values: the opening window is computed from today through
        // CommonUtil with an offset of 3 backward for the start and 2 forward for the end.
        fromDaterequests   = CommonUtil.getPreviousDate(actualcurrentdatee,3);
         todategetrequests  = CommonUtil.getNextDate(actualcurrentdatee,2);

        // Constructs the singleton with this context before getInstance is asked for the request
        // queue.
        new VolleySingleton(this);
        mRequest =VolleySingleton.getInstance(this).getRequestQueue();

        dialogrequests = new Dialog(context);
        // The second assignment replaces the first dialog with a full-screen themed one; only this
        // instance gets the layout and has its views looked up.
        dialogrequests = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialogrequests.setContentView(R.layout.dialogue_full_screen_add_requests);
        // Not cancelable, so back presses and outside taps do not close it; the cross icon is the
        // only way out.
        dialogrequests.setCancelable(false);
        requestsrecycler = findViewById(R.id.requestsrecycler);
        lldaterangerequests = findViewById(R.id.lldaterangerequests);
        btnaddrequests = findViewById(R.id.btnaddrequests);
        imagedaterangeRequests = findViewById(R.id.imagedaterangeRequests);
        spinnerrequests = dialogrequests.findViewById(R.id.spinnerrequests);
        crossaddrequestsD = dialogrequests.findViewById(R.id.crossaddrequestsD);
        opencamera = dialogrequests.findViewById(R.id.opencamera);
        imgrequestsdateD = dialogrequests.findViewById(R.id.imgrequestsdateD);
        edtrequestsdateD = dialogrequests.findViewById(R.id.edtrequestsdateD);
        edtnotesRequestsD = dialogrequests.findViewById(R.id.edtnotesRequestsD);
        // Choice dialog shown once a photo exists: retake dismisses it and reopens the camera,
        // view dismisses it and opens the full-screen image.
        dialogue_userimage = new Dialog(context);
        dialogue_userimage.setContentView(R.layout.dialogue_user_image_r);
        retake = dialogue_userimage.findViewById(R.id.retake);
        ViewImage = dialogue_userimage.findViewById(R.id.ViewImage);
        cross_user_image_D = dialogue_userimage.findViewById(R.id.cross_user_image_D);

        dialog_view_user_full_image = new Dialog(context);
        dialog_view_user_full_image= new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog_view_user_full_image.setContentView(R.layout.dialog_view_user_full_image);
        Userfullimage = dialog_view_user_full_image.findViewById(R.id.Userfullimage);
        crossUserFullimageD = dialog_view_user_full_image.findViewById(R.id.crossUserFullimageD);

        dialog_driver_Status = new Dialog(context);
        dialog_driver_Status.setContentView(R.layout.dialogue_driver_status);
        rlstatuses = dialog_driver_Status.findViewById(R.id.rlstatuses);
        cross_user_Driver_status = dialog_driver_Status.findViewById(R.id.cross_user_Driver_status);
        submitbuttonupdate = dialog_driver_Status.findViewById(R.id.submitbuttonupdate);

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
            public void onClick(View v) {
                dialgouefiltergetrequests.dismiss();
            }
        });
        // Dismisses first, then reloads with whatever from/to strings the date pickers last
        // stored, or the today values set when the dialog opened.
        SubmitFiltergetrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialgouefiltergetrequests.dismiss();
                API_POST_getallrequestDriver();
            }
        });
        imggetrequestsfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCalender("D_getR","F");
            }
        });
        imggetrequeststo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCalender("D_getR","T");
            }
        });
        edtFromgetrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender("D_getR","F");

            }
        });
        edtTogetrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender("D_getR","T");
            }
        });

        // Guards against posting with no status: onrequests_pensil_itemclick resets the id to -1
        // and only onstatusitemclick sets a real one.
        submitbuttonupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(requestDriverStatusid !=-1){
                    dialog_driver_Status.dismiss();
                    POST_UPDATE_REQUEST_DRIVER();

                }
                else {
                    CommonUtil.showToast("plz select Any Status");
                }




            }
        });
        // Resets both ends of the window to today before showing the filter, so reopening the
        // dialog discards the earlier window; submitting without picking dates then queries today
        // only.
        lldaterangerequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDaterequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                edtFromgetrequest.setText(fromDaterequests);
                edtTogetrequest.setText(todategetrequests);
                dialgouefiltergetrequests.show();
            }
        });
        cross_user_Driver_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_driver_Status.dismiss();
            }
        });

        cross_user_Driver_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_driver_Status.dismiss();
            }
        });
        ViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_userimage.dismiss();
                dialog_view_user_full_image.show();
            }
        });
        crossUserFullimageD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_view_user_full_image.dismiss();
            }
        });
        retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_userimage.dismiss();
                openCamera();
            }
        });
        cross_user_image_D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_userimage.dismiss();
            }
        });
        btnaddrequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogrequests.show();
            }
        });
        crossaddrequestsD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogrequests.dismiss();
            }
        });
        // With no saved photo, the camera permission is checked first; if it is missing, the
        // permission result callback opens the camera once granted. With a photo, the retake/view
        // dialog is shown instead.
        opencamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uri == null) {
                    if (!checkIfAlreadyhavePermission()) {
                        requestForSpecificPermission();

                    } else {
                        openCamera();

                    }
                } else {
                    dialogue_userimage.show();

                }
            }
        });
        imgrequestsdateD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        edtrequestsdateD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Request types are a fixed local list of six entries shown in the add-request spinner;
        // none of them come from the server.
        modelRequestsList = new ArrayList<>();
        modelRequestsTypeList = new ArrayList<>();
        driverStatusListModelArrayList = new ArrayList<>();
        ModelRequestsType modelRequestsType1 = new ModelRequestsType("Cars");
        ModelRequestsType modelRequestsType2 = new ModelRequestsType("Bus");
        ModelRequestsType modelRequestsType3 = new ModelRequestsType("Train");
        ModelRequestsType modelRequestsType4 = new ModelRequestsType("Bicycle");
        ModelRequestsType modelRequestsType5 = new ModelRequestsType("Van");
        ModelRequestsType modelRequestsType6 = new ModelRequestsType("Truck");
        modelRequestsTypeList.add(modelRequestsType1);
        modelRequestsTypeList.add(modelRequestsType2);
        modelRequestsTypeList.add(modelRequestsType3);
        modelRequestsTypeList.add(modelRequestsType4);
        modelRequestsTypeList.add(modelRequestsType5);
        modelRequestsTypeList.add(modelRequestsType6);

        // SRC_ATOP tints the spinner background white while keeping its drawable's shape.
        spinnerrequests.getBackground().setColorFilter(ContextCompat.getColor(RequestActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        adapterSpinnerRequestType = new AdapterSpinnerRequestType(this, modelRequestsTypeList);
        spinnerrequests.setAdapter(adapterSpinnerRequestType);
        String[] objectArray = new String[]{"1", "10", "100", "1000", "10000"};
        spinnerrequests.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Items are ModelRequestsType, the type the spinner adapter was built from, so the
                // cast holds.
                ModelRequestsType requestType = (ModelRequestsType) parent.getItemAtPosition(position);
                String category = requestType.getTypes();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both loads start together and complete independently; the status list is filled whenever
        // its reply arrives, before or after the requests list.
        API_POST_getallrequestDriver();
        GET_getallDriverRequestStatuslist();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action-bar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by AdapterRequests when a request's edit icon is tapped. The status id is reset to -1
     * and a fresh AdapterDriverStatus over the same filtered list is bound each time, so the
     * dialog starts from a new adapter instance.
     */
    @Override
    public void onrequests_pensil_itemclick(AllRequestDriverModel allRequestDriverModel) {

        requestDriverStatusid = -1;
        requestDriverId = allRequestDriverModel.getRequestDriverId();
        rlstatuses.setLayoutManager(new LinearLayoutManager(RequestActivity.this, LinearLayoutManager.VERTICAL, false));
        adapterDriverStatus = new AdapterDriverStatus(context, driverStatusListModelArrayList, this);
        rlstatuses.setAdapter(adapterDriverStatus);
        dialog_driver_Status.show();

    }


    /**
     * Launches NewCameraActivity for a result; the photo itself comes back through
     * DataConstants.cameradata, not through the result Intent.
     */
    private void openCamera() {
        Log.d("TAG", "onClick: oky1122");
        Intent intent = new Intent(RequestActivity.this, NewCameraActivity.class);
        startActivityForResult(intent,DataConstants.NEW_CAMERA_INT);
    }
    /**
     * Acts only when all four hold: the request code is NEW_CAMERA_INT, the result is RESULT_OK,
     * the extra "newcamera" equals "success", and the static byte array is non-null; otherwise the
     * result is dropped without a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ( requestCode== DataConstants.NEW_CAMERA_INT){
            if(resultCode== Activity.RESULT_OK){
                if (data.hasExtra("newcamera") && data.getStringExtra("newcamera").equals("success")) {
                    if (DataConstants.cameradata != null) {
                        Log.d("TAG", "onActivityResult: "+ DataConstants.cameradata.length);
                        // Each capture gets the same fixed path, so saving overwrites the previous
                        // photo.
                        pictureFile = getOutputMediaFile();
                        ImagesList = new ArrayList<File>();
                        ImagesList.add(pictureFile);
                        if (pictureFile == null) {
                            Log.d("MediaFile",
                                    "Error creating media file, check storage permissions");
                            return;
                        }

                        try {

                            // Decodes the raw bytes NewCameraActivity left in DataConstants into
                            // an in-memory bitmap.
                            Bitmap rotateBmp = BitmapFactory.decodeByteArray(DataConstants.cameradata, 0, DataConstants.cameradata.length);

                            Camera.CameraInfo info =
                                    new Camera.CameraInfo();
                            Camera.getCameraInfo(0, info);
                            // rotate and mirror the captured frame before saving
                            flipbitmap = rotate(rotateBmp, 270);

                            // FLIP_HORIZONTAL mirrors the rotated image left to right.
                            flipbitmap = flipImage(flipbitmap, FLIP_HORIZONTAL);

                            // Quality 60 trades detail for a smaller file. The JPEG is written
                            // before uri is set, so uri only becomes non-null after compress has
                            // run.
                            FileOutputStream fos = new FileOutputStream(pictureFile);
                            flipbitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);

                            pictureFile.getPath();

                            // Setting uri switches the camera button to preview mode; the
                            // full-screen viewer and the thumbnail both get the same transformed
                            // bitmap.
                            uri = Uri.fromFile(pictureFile);
                            Userfullimage.setImageBitmap(flipbitmap);
                            opencamera.setImageBitmap(flipbitmap);
                            Toast.makeText(this, "Save image", Toast.LENGTH_SHORT).show();

                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            Log.d("MediaFile", "File not found: " + e.getMessage());
                        } catch (IOException e) {
                            Log.d("MediaFile", "Error accessing file: " + e.getMessage());
                        }


                    }
                }
            }
        }
    }
    /**
     * Create a File for saving an image
     */
    private File getOutputMediaFile() {
        // Makes sure a Technobatch folder exists under the public Pictures directory and returns
        // null if it cannot be created; the returned file has a fixed name and sits in the
        // Pictures directory itself.
        File rootFildr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File mediaStorageDir = new File(rootFildr.getAbsolutePath() + "/" + "Technobatch" + "/");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCamera", "Failed to create directory");
                return null;
            }
        }
        String imgName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        String imgPath = rootFildr.getPath() + File.separator + "IMG_Irak.jpeg";
        mediaFile = new File(imgPath);
        return mediaFile;
    }

    /**
     * Tries three ways in turn, each only if the file still exists: a plain delete, a delete
     * through the canonical path, and the app's private-file deletion by name. The toast is shown
     * only when that third step is reached; any exception is printed and swallowed.
     */
    public void deleteTempfile(File child) {
        try {
            File file1 = new File(child.getAbsolutePath());
            file1.delete();
            if (file1.exists()) {
                file1.getCanonicalFile().delete();

                if (file1.exists()) {
                    getApplicationContext().deleteFile(file1.getName());
                    Toast.makeText(this, "File deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type codes accepted by flipImage; any other value makes it return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;

    /**
     * Returns a new bitmap and leaves the source untouched. createBitmap shifts the scaled result
     * back into positive coordinates, so a 100-pixel-wide image mirrored by x = -x still spans x 0
     * to 99.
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
        // unknown type
        } else {
            return null;
        }

        // return transformed image
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Returns a new rotated bitmap sized to the rotated bounds: at 270 degrees a 640x480 frame
     * becomes 480x640. filter=true smooths the resampling.
     */
    private static Bitmap rotate(Bitmap img, int degree) {
        int w = img.getWidth();
        int h = img.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        return Bitmap.createBitmap(img, 0, 0, w, h, mtx, true);
    }

    /**
     * Builds a new picker on each call, and the listener closes over action and edt, so the chosen
     * date goes only to the field that opened it. Only action "D_getR" with edt "F" or "T" has an
     * effect; other values close the picker without change.
     */
    public void showCalender(String action,String  edt) {
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_a_date);
        materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), "Date_picker");
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // The chosen day, from the selection, as "yyyy-MM-dd".
                String dateString = CommonUtil.pickedDate(selection);
                // F sets the start of the query window and T its end; both the shared string and
                // the visible field are updated, so a submit sends what is shown.
                if (action.equals("D_getR") && edt.equals("F")) {
                    fromDaterequests = dateString;
                    edtFromgetrequest.setText(dateString);

                }

                else if (action.equals("D_getR") && edt.equals("T")) {
                    todategetrequests = dateString;
                    edtTogetrequest.setText(dateString);
                }

            }
        });


    }
    /**
     * DataConstants.Currentcontext points at this screen only while it is resumed. It is set in
     * onResume and cleared in both onPause and onDestroy, unless another screen has set it since.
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
        DataConstants.Currentcontext = context;

    }
    /**
     * Returns true only when the CAMERA permission is already granted.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for CAMERA with request code 102; the answer arrives in onRequestPermissionsResult.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
    }

    /**
     * Ignores the request code and result arrays and re-checks CAMERA directly, so any permission
     * answer while it is granted opens the camera; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        int result = ContextCompat.checkSelfPermission(RequestActivity.this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }
    /**
     * Loads requests for the signed-in driver between fromDaterequests and todategetrequests. Page
     * 0 with up to 100000 records is asked for, sorted desc; keyword, type, call id and request id
     * are sent empty or 0.
     */
    public void API_POST_getallrequestDriver(){
        int request_id = 0;
        int pageIndex = 0;
        int pagerecord = 100000;
        String keyword = "";
        String SortExp = "desc";
        // DataConstants.userModel must be set before this runs; its employee id is sent as the
        // driver id.
        String DriverId = String.valueOf(DataConstants.userModel.getEmplyeeId());
        String type = "";
        String callId = "";
        WsInvokerSingleton.getInstance().POST_API_getallrequestDriver(RequestActivity.this, fromDaterequests.trim(), todategetrequests, pageIndex, pagerecord, keyword, SortExp, request_id, type, DriverId, callId, new VolleyCallBack() {

            @Override
            public void onSuccess(JSONObject jsonObject) {

                if (jsonObject != null) {
                    try {
                        // Expects the reply shaped as {"response":{"data":[...]}}; a missing key
                        // throws and falls to the outer catch, which shows the not-found toast.
                        JSONObject responseObj = jsonObject.getJSONObject("response");
                        JSONArray jsonArray = responseObj.getJSONArray("data");
                        try {
                            Type type = new TypeToken<ArrayList<AllRequestDriverModel>>() {
                            }.getType();
                            // The parsed list is stored in DataConstants and handed to a new
                            // adapter, replacing whatever list was shown before.
                            DataConstants.allRequestDriverModelList  = JsonUtil.fromJsonList(jsonArray.toString(), type);
                            requestsrecycler.setLayoutManager(new LinearLayoutManager(RequestActivity.this));

                            adapterRequests = new AdapterRequests(context, DataConstants.allRequestDriverModelList,RequestActivity.this);
                            requestsrecycler.setAdapter(adapterRequests);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.demands_not_found));
                        }

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.demands_not_found));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            CommonUtil.showToast(getString(R.string.demands_not_found));
                        }
                    }
                }
                else {
                    CommonUtil.showToast(getString(R.string.demands_not_found));
                }

            }

            @Override
            public void onError(VolleyError error) {
                // Shows the error's own message, then a generic one.
                CommonUtil.showToast(error.getLocalizedMessage());
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();

            }
        });
    }

    /**
     * Runs only when online; offline it does nothing and shows no message. The full server list is
     * kept in DataConstants, while the dialog's list gets new objects holding only id and name.
     */
    public void GET_getallDriverRequestStatuslist(){

        if (VolleyUtil.isConnectedToNetwork()) {

            WsInvokerSingleton.getInstance().GET_API_getallDriverRequestStatuslist(this, new VolleyCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {

                    JSONObject responseObj;

                    if (jsonObject != null) {

                        try {
                            responseObj = jsonObject.getJSONObject("response");
                            JSONArray jsonArray = responseObj.getJSONArray("data");

                            try {

                                Type type = new TypeToken<ArrayList<DriverStatusListModel>>(){}.getType();
                                DataConstants.driverStatusListModelList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                                // keep every status except "Invited"
                                for (int i =0 ; i < DataConstants.driverStatusListModelList.size();i++){
                                    if(DataConstants.driverStatusListModelList.get(i).getRdsnam().equals("Invited")){
                                    }
                                    else {
                                        DriverStatusListModel driverStatus = new DriverStatusListModel();
                                        driverStatus.setRdsid(DataConstants.driverStatusListModelList.get(i).getRdsid());
                                        driverStatus.setRdsnam(DataConstants.driverStatusListModelList.get(i).getRdsnam());
                                        // Appends to the list created in onCreate without clearing
                                        // it; this method is called only from onCreate, so the
                                        // list is filled once.
                                        driverStatusListModelArrayList.add(driverStatus);
                                    }
                                }

                                // Binds the filtered list as soon as it arrives;
                                // onrequests_pensil_itemclick rebinds it with a new adapter each
                                // time the dialog opens.
                                rlstatuses.setLayoutManager(new LinearLayoutManager(RequestActivity.this, LinearLayoutManager.VERTICAL, false));
                                adapterDriverStatus = new AdapterDriverStatus(context, driverStatusListModelArrayList,RequestActivity.this);
                                rlstatuses.setAdapter(adapterDriverStatus);




                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonUtil.showToast(getResources().getString(R.string.driver_status_not_found));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.driver_status_not_found));
                        }


                    } else {
                        CommonUtil.showToast(getResources().getString(R.string.driver_status_not_found));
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
     * Posts the chosen status for the chosen request; both ids are set before the status dialog's
     * submit button calls this. Offline it does nothing. On success the shared request list is
     * reset and reloaded from the server.
     */
    public void POST_UPDATE_REQUEST_DRIVER(){
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().POST_API_UpdateRequestDriver(this,requestDriverId,requestDriverStatusid, new VolleyCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {


                    if (jsonObject != null) {

                        try {
                            // Only checks that the reply has a "response" object; a missing one
                            // throws and shows the update-failed toast instead of reloading.
                            JSONObject responseObj = jsonObject.getJSONObject("response");

                            DataConstants.allRequestDriverModelList = new ArrayList<>();

                            API_POST_getallrequestDriver();
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.unable_to_update_driver_status));
                        }

                    } else {
                        CommonUtil.showToast(getString(R.string.unable_to_update_driver_status));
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
     * Called by AdapterDriverStatus when a status row is picked; the last pick before submit is
     * the one posted.
     */
    @Override
    public void onstatusitemclick(DriverStatusListModel driverStatusListModel) {
        requestDriverStatusid = driverStatusListModel.getRdsid();
    }
    /**
     * Parses actualcurrentdatee and steps back three calendar days with Calendar.add, which
     * carries across month and year ends, so day 2 of a month lands in the previous month. Returns
     * an empty string if parsing fails.
     */
    private String getthreePreviousDate(){
        String dat="";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateInString = actualcurrentdatee;
        Date fdate;
        try {

            fdate = formatter.parse(dateInString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(fdate);
            cal.add(Calendar.DATE, -3);
            String outputDate = formatter.format(cal.getTime());
            dat=outputDate;
            Log.d("asd","selected date : "+outputDate);
            System.out.println(fdate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dat;

    }
    /**
     * Same steps as getthreePreviousDate but two days forward, so the last day of a month gives
     * day 2 of the next; returns an empty string if parsing fails.
     */
    private String gettwodaysforward(){
        String dat="";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateInString = actualcurrentdatee;
        Date fdate;
        try {

            fdate = formatter.parse(dateInString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(fdate);
            cal.add(Calendar.DATE, 2);
            String outputDate = formatter.format(cal.getTime());
            dat=outputDate;
            Log.d("asd","selected date : "+outputDate);
            System.out.println(fdate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dat;

    }

    /**
     * Required by RequestsListner; a tap on the request row itself does nothing here.
     */
    @Override
    public void onrequestsitemclick(AllRequestDriverModel allRequestDriverModel) {

    }
}
