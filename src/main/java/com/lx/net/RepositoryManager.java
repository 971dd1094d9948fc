/*
 * Creates and caches Retrofit service objects for the backend. obtainRetrofitService checks a
 * per-interface cache, and only on a miss builds the shared Retrofit lazily, with OkHttp timeouts,
 * a Gson converter and RxJava2 call adapters. The Gson instance carries EmptyDataFactory, which
 * patches successful BaseBean replies whose data is null.
 */
package com.lx.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lx.base.BaseBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All services share one Retrofit. Its base URL is the app's one backend setting: the system
 * property yuerfm.base_url, http://127.0.0.1:8086/ when unset, read when the first service is made.
 */
public class RepositoryManager implements IRepositoryManager {
    public static final String BASE_URL_PROPERTY = "yuerfm.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8086/";

    /**
     * Keyed by interface class; obtainRetrofitService is synchronized, so each service and the
     * shared Retrofit are built at most once per instance.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mServices.get(service);
        if (retrofitService == null) {
            // getRetrofit is reached only on a cache miss, so later changes to the base URL
            // property do not reach a Retrofit that is already built.
            retrofitService = getRetrofit().create(service);
            mServices.put(service, retrofitService);
        }
        // service.cast checks the cached object against the requested interface instead of casting
        // unchecked.
        return service.cast(retrofitService);
    }

    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // Connect timeout 10 s, read timeout 20 s; a slower reply fails the request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EmptyDataFactory()).create();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * A success whose data is null or missing gets an empty value of the declared data type (an
     * empty object, list or map), so callers waiting for onDataSuccess still get it. Types that
     * have no empty JSON form (String, numbers) keep null.
     */
    private static final class EmptyDataFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory skips the type, so only BaseBean itself, with
            // any type argument, passes through it; subclasses do not.
            if (type.getRawType() != BaseBean.class) {
                return null;
            }
            // The delegate skips this factory, so the normal BaseBean adapter does the parsing and
            // this one does not recurse into itself.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            // The data type is the first type argument, e.g. List<Song> for BaseBean<List<Song>>;
            // a raw BaseBean uses Object.
            Type dataType = type.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) type.getType()).getActualTypeArguments()[0] : Object.class;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @SuppressWarnings({"rawtypes", "unchecked"})
                @Override
                public T read(JsonReader in) throws IOException {
                    T value = delegate.read(in);
                    BaseBean bean = (BaseBean) value;
                    // Only success replies are patched; a failed reply keeps its null data.
                    if (bean != null && bean.code == BaseBean.SUCCESS && bean.data == null) {
                        bean.data = empty(gson, dataType);
                    }
                    return value;
                }
            };
        }

        private static Object empty(Gson gson, Type dataType) {
            Class<?> raw = TypeToken.get(dataType).getRawType();
            // Collections and arrays are parsed from [], everything else from {}: List<Song>
            // becomes an empty list, Object an empty map, and a bean type an object with default
            // fields.
            String json = Collection.class.isAssignableFrom(raw) || raw.isArray() ? "[]" : "{}";
            try {
                return gson.fromJson(json, dataType);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
