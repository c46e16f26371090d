/*
 * Sends files and form fields as a single multipart POST through Volley and hands the response
 * body back as a string. Each constructor builds the multipart entity once, up front. getBody,
 * getBodyContentType and getHeaders all read that stored entity, so the Content-Type header
 * carries the boundary that matches the written body. Responses are decoded as UTF-8 and passed to
 * the given listener, and errors follow Volley's default path to the error listener handed to
 * super.
 */
package selvotra.dv.ae.androidApp.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.FileBody;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPartRequest extends Request<String> {
    private Response.Listener<String> mListener;
    private Response.ErrorListener mErrorListener;
    private HttpEntity mHttpEntity;

    public MultiPartRequest(String url, Response.ErrorListener errorListener,
                            Response.Listener listener, File file) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mErrorListener = errorListener;
        // The entity is built here, but the file's bytes are read only when getBody writes the
        // entity, so an unreadable file surfaces there as a null body.
        mHttpEntity = buildMultipartEntitySpecialRequest(file);

    }
    private HttpEntity buildMultipartEntitySpecialRequest(File file) {

        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.addBinaryBody("formFiles", file);

        return builder.build();

    }
    public MultiPartRequest(String url, Response.ErrorListener errorListener,
                            Response.Listener listener, File LogoPath, File LicencePath, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        // params must be assigned before the entity is built, because
        // buildMultipartEntityCompanyInfo iterates over it; a null map would throw there.
        this.params = params;
        mListener = listener;
        mErrorListener = errorListener;

        mHttpEntity = buildMultipartEntityCompanyInfo(LogoPath, LicencePath);

    }
    private HttpEntity buildMultipartEntityCompanyInfo(File LogoPath, File LicencePath) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.addBinaryBody("company_logo", LogoPath);
        builder.addBinaryBody("company_license", LicencePath);
        // Each entry becomes a text/plain part next to the two file parts; for example
        // {"phone":"123"} yields a part named phone with the body 123.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addPart(key, new StringBody(value, ContentType.TEXT_PLAIN));
        }
        return builder.build();
    }



    private static final String FILE_PART_NAME = "file";
    private static final String STRING_PART_NAME = "text";

    /**
     * An empty map by default; only the company-info constructor replaces it.
     */
    private Map<String, String> params = new HashMap<>();
    private Map<String, Object> jsonObject;

    private Map<String, ArrayList<String>> paramsList = new HashMap<String, ArrayList<String>>();


    public MultiPartRequest(String url,  Response.ErrorListener errorListener,
                            Response.Listener listener, List<File> filelist) {
        super(Method.POST, url, errorListener);

        mListener = listener;
        mErrorListener = errorListener;
        mHttpEntity = buildMultipartEntitySpecialRequestFileList(filelist);

    }
    private HttpEntity buildMultipartEntitySpecialRequestFileList(List<File> filelist) {
        MultipartEntityBuilder builder  = MultipartEntityBuilder.create();
        // Every file reuses the part name formFiles, so the server receives them as repeated
        // fields of one name, and an empty list produces a body with no parts.
        for(int i=0;i<filelist.size();i++){
            builder.addPart("formFiles", new FileBody(filelist.get(i)));
        }
        return builder.build();
    }

    public MultiPartRequest(String url,  Response.ErrorListener errorListener,
                            Response.Listener listener, List<File> filelist,int test, Map<String, Object> jsonObject) {
        super(Method.POST, url, errorListener);

        mListener = listener;
        // jsonObject is stored before buildMultipartEntity runs, because that method reads it.
        this.jsonObject =jsonObject;
        mErrorListener = errorListener;
        mHttpEntity = buildMultipartEntity(filelist,test);

    }
    private HttpEntity buildMultipartEntity(List<File> files,int test) {


        MultipartEntityBuilder builder  = MultipartEntityBuilder.create();

        for (int i = 0; i < files.size(); i++) {
            FileBody fileBody = new FileBody(files.get(i));
            // Parts are named by position; for example, three files become formFiles[0],
            // formFiles[1] and formFiles[2].
            builder.addPart("formFiles[" + i + "]", fileBody);
        }

        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Strings and all other values end up as the same kind of text/plain part;
            // String.valueOf turns a null value into the text "null" and the number 5 into "5".
            if (value instanceof String) {
                StringBody stringBody = new StringBody(value.toString(), ContentType.TEXT_PLAIN);
                builder.addPart(key, stringBody);
            } else {
                StringBody stringBody = new StringBody(String.valueOf(value), ContentType.TEXT_PLAIN);
                builder.addPart(key, stringBody);
            }
        }
        return builder.build();
    }

    @Override
    public String getBodyContentType() {

        // Returns the multipart content type with the entity's generated boundary, which must
        // match the body that getBody writes.
        return mHttpEntity.getContentType().getValue();
    }
    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {

            // The whole body is buffered in memory. An IOException or OutOfMemoryError is logged
            // and makes this method return null instead of propagating.
            mHttpEntity.writeTo(bos);

        } catch (IOException e) {
            VolleyLog.e("" + e);
            return null;
        } catch (OutOfMemoryError e) {
            VolleyLog.e(""+ e);
            return null;
        }
        return bos.toByteArray();
    }
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes are decoded as UTF-8, and the fallback uses the platform default charset.
            return Response.success(new String(response.data, "UTF-8"), getCacheEntry());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.success(new String(response.data), getCacheEntry());
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> mMap = new HashMap<>();
        // Every request carries the bearer token from DataConstants.AUTHKEY, read at the moment
        // Volley asks for headers, and the Content-Type comes from the stored entity.
        mMap.put("Authorization", "Bearer " + DataConstants.AUTHKEY);
        mMap.put("Content-Type", getBodyContentType());
        return mMap;
    }

    @Override
    protected void deliverResponse(String response) {
        // A successful response goes only to the listener captured by the constructor.
        mListener.onResponse(response);
    }
    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

}
