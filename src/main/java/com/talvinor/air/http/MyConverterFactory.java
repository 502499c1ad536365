/*
 * Retrofit converter factory that sends String arguments as raw JSON request bodies, serializes
 * every other argument with Gson, and parses every response body with Gson into the declared type.
 * Both converter methods return a converter for any type. Retrofit uses the first factory that
 * answers, so factories registered after this one are never consulted.
 */
package com.talvinor.air.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求体：String原样发送(调用方已拼好JSON)，其他对象转为JSON；响应体用Gson解析
 */
public class MyConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private MyConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyConverterFactory create() {
        return new MyConverterFactory(new Gson());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // This is an identity check on the declared parameter type. A String such as {"a":1} is
        // sent byte for byte, whereas Gson would have wrapped it as a quoted, escaped JSON string.
        if (type == String.class) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(MEDIA_TYPE, value);
                }
            };
        }
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @SuppressWarnings("unchecked")
            @Override
            public RequestBody convert(Object value) {
                // The unchecked cast lets the wildcard adapter accept the Object value; it matches
                // because the adapter was obtained for this same declared type.
                return RequestBody.create(MEDIA_TYPE, ((TypeAdapter<Object>) adapter).toJson(value));
            }
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved when the converter is created, outside convert. The character
        // stream decodes with the body's charset, and the finally block closes the body even when
        // parsing throws.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }
}
