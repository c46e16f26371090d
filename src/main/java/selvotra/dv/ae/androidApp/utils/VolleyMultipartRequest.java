/*
 * Builds a multipart body by hand. getBody writes every text part, then every file part, then the
 * closing delimiter into one byte buffer, and getBodyContentType announces the same boundary so
 * the server can split the parts. Subclasses supply the parts by overriding getParams and
 * getByteData. The reply is decoded with the charset of its Content-Type header and parsed into a
 * JSONObject, which deliverResponse passes to the listener; a reply that is not a JSON object
 * reaches the error listener as a ParseError.
 */
package selvotra.dv.ae.androidApp.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * A multipart/form-data POST: the text parts come from getParams(), the files from getByteData()
 * (every file of a key's list is sent under that key). The answer is parsed as a JSON object.
 */
public class VolleyMultipartRequest extends Request<JSONObject> {

    private static final String TWO_HYPHENS = "--";
    private static final String LINE_END = "\r\n";
    /**
     * Fixed once per request from its creation time and read by both the header and the body, so
     * the two always agree; no part's data may contain this text.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();

    private final Response.Listener<JSONObject> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * The files to send, by part name. Subclasses override it; none by default.
     */
    public Map<String, ArrayList<DataPart>> getByteData() throws AuthFailureError {
        // Returning null sends text parts only.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, meaning no text parts; text parts go out in
            // the map's iteration order and always before the files.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeText(bos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, ArrayList<DataPart>> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, ArrayList<DataPart>> entry : data.entrySet()) {
                    // A null list for a key throws NullPointerException here.
                    for (DataPart dataPart : entry.getValue()) {
                        writeFile(bos, entry.getKey(), dataPart);
                    }
                }
            }
            // The closing delimiter adds two hyphens after the boundary. With params {a: "1"} and
            // no files, the whole body is --B, the two header lines, a blank line, 1, then --B--.
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when writing failed; the request then goes out with no body.
        return null;
    }

    private void writeText(ByteArrayOutputStream bos, String name, String value) throws IOException {
        write(bos, TWO_HYPHENS + boundary + LINE_END);
        // name is written inside quotes without escaping, so it must not hold a double quote or a
        // line break; the same holds for the file name below.
        write(bos, "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        write(bos, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
        write(bos, (value == null ? "" : value) + LINE_END);
    }

    private void writeFile(ByteArrayOutputStream bos, String name, DataPart dataPart) throws IOException {
        write(bos, TWO_HYPHENS + boundary + LINE_END);
        write(bos, "Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + dataPart.getFileName() + "\"" + LINE_END);
        // Every file is labelled image/jpeg, whatever its bytes are.
        write(bos, "Content-Type: image/jpeg" + LINE_END + LINE_END);
        // The raw bytes go straight in; a null content throws NullPointerException.
        bos.write(dataPart.getContent());
        write(bos, LINE_END);
    }

    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Parsing the cache headers lets Volley cache the answer by them.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }

    /**
     * One file of the request: its name and bytes, sent as a JPEG.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
