/*
 * Immutable snapshot of a load handed to the UI. The factories fix code 0 and a null message for
 * success and loading. Callers test the state with the static helpers, which take a Status rather
 * than a Resource.
 */
package com.platform.usercenter.basic.core.mvvm;

/** A value being loaded: loading, loaded, or failed with a code and message (data may still be set). */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final int code;
    public final String message;

    public Resource(Status status, T data, int code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    /**
     * Data is kept on error so a caller can still show whatever came back with the failure.
     */
    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, data, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static boolean isSuccessed(Status status) {
        return status == Status.SUCCESS;
    }

    public static boolean isError(Status status) {
        return status == Status.ERROR;
    }

    public static boolean isLoading(Status status) {
        return status == Status.LOADING;
    }
}
