package com.raldenia.common.helper;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.raldenia.common.bean.BaseBean;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A Volley request whose JSON answer fastjson parses into the response type. A BaseBean answer
 * whose status is not success is delivered as a UserLevelError. Built by HttpClient.
 */
public class BeanRequest<T> extends Request<T> {

    /**
     * Receives the parsed answer on the main thread. The answer's type is the type argument of the
     * (anonymous) implementing class, e.g. new SuccessListener&lt;UserBean&gt;() {...}.
     */
    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    /**
     * The server answered with a status other than success. getMessage() is the server's message.
     */
    public static class UserLevelError extends VolleyError {
        private final BaseBean baseBean;

        public UserLevelError(BaseBean baseBean) {
            super(baseBean.getMessage());
            this.baseBean = baseBean;
        }

        public BaseBean getBaseBean() {
            return baseBean;
        }
    }

    private final Type type;
    private final Map<String, String> params;
    private final SuccessListener<T> listener;
    private final HttpClient client;
    /**
     * The loading indicator of a loadingRequest, closed before the answer is delivered.
     */
    Dialog loading;

    BeanRequest(int method, String url, Map<String, String> params, Type type,
                SuccessListener<T> listener, Response.ErrorListener errorListener, HttpClient client) {
        super(method, url, errorListener);
        this.type = type;
        this.params = params;
        this.listener = listener;
        this.client = client;
        setShouldCache(false);
        // No retry, so a slow submit is never sent twice.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
    }

    /**
     * The type argument of SuccessListener on the listener's (anonymous) class.
     */
    static Type responseType(SuccessListener<?> listener) {
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == SuccessListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException("No SuccessListener type argument on " + listener.getClass());
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = JSON.parseObject(json, type);
            if (result instanceof BaseBean && !((BaseBean) result).isSuccess()) {
                return Response.error(new UserLevelError((BaseBean) result));
            }
            return Response.success(result, null);
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        dismissLoading();
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        dismissLoading();
        super.deliverError(error);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        client.onRequestFinished(this);
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
