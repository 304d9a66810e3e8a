package com.platform.usercenter.basic.core.mvvm;

import retrofit2.Response;

/**
 * Outcome of one Retrofit call made through LiveData: the parsed envelope when the server answered
 * 2xx, else the HTTP code (or -1 with no answer) and a message.
 */
public class ApiResponse<T> {
    public final int code;
    public final CoreResponse<T> body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        this.code = -1;
        this.body = null;
        this.errorMessage = error == null ? "" : String.valueOf(error.getMessage());
    }

    public ApiResponse(Response<CoreResponse<T>> response) {
        this.code = response.code();
        if (response.isSuccessful()) {
            this.body = response.body();
            this.errorMessage = null;
        } else {
            this.body = null;
            this.errorMessage = response.message();
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
