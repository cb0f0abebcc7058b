/*
 * Lazily builds one Volley queue for the app from the application context. Each GET is turned into
 * a url with query parameters, and the parsed body or the failure is handed to the callback.
 * Volley delivers both on the main thread, so callbacks run there.
 */
package us.renbenix.filterpoker.model.network;

import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.Map;

import us.renbenix.filterpoker.model.application.MyApplication;

/**
 * One Volley request queue for the app.
 */
public class VolleyHelpler {

    private static VolleyHelpler mVolleyHelpler;
    private final RequestQueue mQueue;
    private final Gson mGson = new Gson();

    private VolleyHelpler() {
        // MyApplication.onCreate must already have run, since getAppContext reads the instance it
        // stores.
        mQueue = Volley.newRequestQueue(MyApplication.getAppContext());
    }

    public synchronized static VolleyHelpler GetVolleyInstance() {
        if (mVolleyHelpler == null) {
            mVolleyHelpler = new VolleyHelpler();
        }
        return mVolleyHelpler;
    }

    /**
     * GET with the params as the query; the answer goes through Gson into the callback's class.
     */
    public <T> void sendRequestGet(String url, Map<String, String> params, final VolleyCallback<T> callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // params must not be null. With {a=1} the url gains ?a=1, with the value encoded by the
        // Uri builder.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        mQueue.add(new StringRequest(builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body that Gson cannot read into the class makes Gson throw here, and onFailed
                // is never called.
                callback.onSuccess(mGson.fromJson(response, callback.getDataClass()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When there is no network response at all, such as a timeout or no connection,
                // the code is -1.
                callback.onFailed(error.networkResponse == null ? -1 : error.networkResponse.statusCode, error.toString());
            }
        }));
    }
}
