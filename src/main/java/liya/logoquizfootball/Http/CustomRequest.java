/*
 * Makes a Volley request whose answer is a JSONObject. For a POST, Volley sends the map from
 * getParams as a form-encoded body. On a worker thread, parseNetworkResponse decodes the bytes in
 * the charset from the headers, parses them as one JSON object and keeps the cache headers. A bad
 * charset or a body that is not a JSON object becomes a ParseError, which goes to the error
 * listener; a parsed object goes to deliverResponse and the given listener.
 */
package liya.logoquizfootball.Http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Sends its params as a form body and hands the answer, read as a JSON object, to the listener.
 */
public class CustomRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public CustomRequest(int method, String url, Map<String, String> params,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads this when it builds the request body, so the map given to the constructor
        // is what gets sent.
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset falls back to ISO-8859-1 when the Content-Type header names no charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // A top-level JSON array or plain text throws JSONException here and ends up as a
            // ParseError.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
