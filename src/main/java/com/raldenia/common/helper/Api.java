package com.raldenia.common.helper;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of every request description. The request goes to getHost() + getPath(); its parameters
 * are the object's own fields (see getParams).
 */
public abstract class Api {

    public enum Method {
        GET, POST
    }

    private int page = 1;
    private int pageSize = 10;

    protected abstract String getPath();

    protected abstract String getHost();

    public Method requestMethod() {
        return Method.POST;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUrl() {
        return getHost() + getPath();
    }

    /**
     * The fields of this class and of all its superclasses up to Api (so page and pageSize too),
     * by field name, as String.valueOf of the value. Static, transient and synthetic fields are
     * skipped, and so are null values; zeros are sent.
     */
    public Map<String, String> getParams(Context context) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            }
        }
        return params;
    }
}
