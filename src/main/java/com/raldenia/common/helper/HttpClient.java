package com.raldenia.common.helper;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.raldenia.common.widget.ProgressHUD;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends Api objects over one shared Volley queue. Answers and errors arrive on the main thread.
 * Each instance counts its own unfinished requests (queueSize) and reports each finished one to
 * its OnRequestFinishListener after the answer or error was delivered.
 * <p>
 * Errors: the static ErrorInterceptor sees every error first (true = handled, nothing more
 * happens); otherwise the error listener gets it. A null error listener means silent errors.
 * DefaultErrorListener shows a toast.
 */
public class HttpClient {

    /**
     * Decides about an error before any error listener; true means handled.
     */
    public interface ErrorInterceptor {
        boolean onError(Context context, Exception exception);
    }

    public interface OnRequestFinishListener {
        void onFinish(BeanRequest request);
    }

    /**
     * Asks the ErrorInterceptor, and if it does not handle the error shows a toast of the
     * server's message (a generic network text for errors that are not the server's answer).
     */
    public static class DefaultErrorListener implements Response.ErrorListener {
        protected Context context;

        public DefaultErrorListener(Context context) {
            this.context = context;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (intercept(context, error)) {
                return;
            }
            String message = error.getMessage();
            if (!(error instanceof BeanRequest.UserLevelError) || message == null || message.length() == 0) {
                message = NETWORK_ERROR_TEXT;
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static final String NETWORK_ERROR_TEXT = "网络连接失败，请稍后重试";

    private static RequestQueue requestQueue;
    private static ErrorInterceptor errorInterceptor;

    private final Context context;
    private int queueSize;
    private OnRequestFinishListener onRequestFinishListener;
    private Response.ErrorListener errorListener;

    private HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient newInstance(Context context) {
        return new HttpClient(context);
    }

    public static void setErrorInterceptor(ErrorInterceptor interceptor) {
        errorInterceptor = interceptor;
    }

    private static boolean intercept(Context context, VolleyError error) {
        return errorInterceptor != null && errorInterceptor.onError(context, error);
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    /**
     * Errors go to this client's DefaultErrorListener.
     */
    public <T> BeanRequest<T> request(Api api, BeanRequest.SuccessListener<T> listener) {
        return request(api, listener, getErrorListener());
    }

    /**
     * A null errorListener leaves errors silent (the ErrorInterceptor still sees them).
     */
    public <T> BeanRequest<T> request(Api api, BeanRequest.SuccessListener<T> listener, Response.ErrorListener errorListener) {
        return request(api, BeanRequest.responseType(listener), listener, errorListener);
    }

    /**
     * Shows a ProgressHUD while the request runs; errors go to this client's DefaultErrorListener.
     */
    public <T> BeanRequest<T> loadingRequest(Api api, BeanRequest.SuccessListener<T> listener) {
        return loadingRequest(api, listener, getErrorListener());
    }

    public <T> BeanRequest<T> loadingRequest(Api api, BeanRequest.SuccessListener<T> listener, Response.ErrorListener errorListener) {
        return loadingRequest(api, listener, errorListener, null);
    }

    /**
     * Shows a ProgressHUD with loadingText (none when null) until the answer or error arrives.
     */
    public <T> BeanRequest<T> loadingRequest(Api api, BeanRequest.SuccessListener<T> listener, Response.ErrorListener errorListener, String loadingText) {
        ProgressHUD hud = ProgressHUD.show(context, loadingText, true, false, null);
        BeanRequest<T> request = request(api, listener, errorListener);
        request.loading = hud;
        return request;
    }

    /**
     * Parses the answer into the given type; used by SwipeRefreshController.
     */
    <T> BeanRequest<T> request(Api api, Type type, BeanRequest.SuccessListener<T> listener, final Response.ErrorListener errorListener) {
        Response.ErrorListener delivery = errorListener;
        if (!(errorListener instanceof DefaultErrorListener)) {
            // DefaultErrorListener asks the interceptor itself.
            delivery = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!intercept(context, error) && errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            };
        }
        Map<String, String> params = api.getParams(context);
        String url = api.getUrl();
        int method;
        if (api.requestMethod() == Api.Method.GET) {
            method = Request.Method.GET;
            url = appendQuery(url, params);
            params = null;
        } else {
            method = Request.Method.POST;
        }
        BeanRequest<T> request = new BeanRequest<>(method, url, params, type, listener, delivery, this);
        queueSize++;
        getRequestQueue().add(request);
        return request;
    }

    private static String appendQuery(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        char separator = '?';
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(separator)
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * Called by BeanRequest after its answer or error was delivered.
     */
    void onRequestFinished(BeanRequest request) {
        queueSize--;
        if (onRequestFinishListener != null) {
            onRequestFinishListener.onFinish(request);
        }
    }

    /**
     * This client's shared DefaultErrorListener.
     */
    public Response.ErrorListener getErrorListener() {
        if (errorListener == null) {
            errorListener = new DefaultErrorListener(context);
        }
        return errorListener;
    }

    public void setOnRequestFinishListener(OnRequestFinishListener listener) {
        this.onRequestFinishListener = listener;
    }

    /**
     * Requests sent through this instance that have not finished yet.
     */
    public int queueSize() {
        return queueSize;
    }
}
