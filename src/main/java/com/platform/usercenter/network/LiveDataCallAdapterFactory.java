/*
 * Retrofit call adapter factory that get chooses by the declared return type. For an ApiResponse
 * payload it asks the converter for a CoreResponse built from a hand-made ParameterizedType.
 * Otherwise it asks for the payload type directly. Each returned LiveData enqueues its Call only
 * on its first activation, so re-observing never refetches.
 */
package com.platform.usercenter.network;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit APIs return LiveData: LiveData&lt;ApiResponse&lt;T&gt;&gt; gets the reply parsed as
 * CoreResponse&lt;T&gt; with its HTTP outcome; any other LiveData&lt;X&gt; gets the parsed body (null on
 * failure). The call starts when the LiveData gets its first observer.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other factories
        // are tried; a raw LiveData without a type argument is also declined.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Example: LiveData<ApiResponse<User>> gives inner ApiResponse<User> and t = User, so the
        // converter is asked for CoreResponse<User>.
        if (getRawType(inner) == ApiResponse.class && inner instanceof ParameterizedType) {
            Type t = getParameterUpperBound(0, (ParameterizedType) inner);
            return new ApiAdapter(new CoreType(t));
        }
        return new BodyAdapter(inner);
    }

    /**
     * ParameterizedType standing for CoreResponse<arg>, built at runtime because Java has no type
     * literal with a variable argument; the owner is null because CoreResponse is top-level.
     */
    private static final class CoreType implements ParameterizedType {
        private final Type arg;

        CoreType(Type arg) {
            this.arg = arg;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{arg};
        }

        @Override
        public Type getRawType() {
            return CoreResponse.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    private static final class ApiAdapter implements CallAdapter<CoreResponse<Object>, LiveData<ApiResponse<Object>>> {
        private final Type type;

        ApiAdapter(Type type) {
            this.type = type;
        }

        @Override
        public Type responseType() {
            return type;
        }

        @Override
        public LiveData<ApiResponse<Object>> adapt(Call<CoreResponse<Object>> call) {
            return new LiveData<ApiResponse<Object>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // compareAndSet makes enqueue happen once even when the LiveData goes inactive
                    // and active again; a Retrofit Call cannot be executed twice.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<CoreResponse<Object>>() {
                            @Override
                            public void onResponse(Call<CoreResponse<Object>> c, Response<CoreResponse<Object>> r) {
                                // Any HTTP reply, including error statuses, goes whole to
                                // ApiResponse; postValue works whatever thread the callback runs
                                // on.
                                postValue(new ApiResponse<>(r));
                            }

                            @Override
                            public void onFailure(Call<CoreResponse<Object>> c, Throwable t) {
                                // Network and conversion failures become an ApiResponse built from
                                // the Throwable.
                                postValue(new ApiResponse<>(t));
                            }
                        });
                    }
                }
            };
        }
    }

    private static final class BodyAdapter implements CallAdapter<Object, LiveData<Object>> {
        private final Type type;

        BodyAdapter(Type type) {
            this.type = type;
        }

        @Override
        public Type responseType() {
            return type;
        }

        @Override
        public LiveData<Object> adapt(Call<Object> call) {
            return new LiveData<Object>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> c, Response<Object> r) {
                                // Non-2xx replies and transport failures both post null, so an
                                // observer can tell neither the cause nor the status code.
                                postValue(r.isSuccessful() ? r.body() : null);
                            }

                            @Override
                            public void onFailure(Call<Object> c, Throwable t) {
                                postValue(null);
                            }
                        });
                    }
                }
            };
        }
    }
}
