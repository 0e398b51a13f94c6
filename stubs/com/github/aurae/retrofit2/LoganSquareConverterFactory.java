// Stand-in for converter-logansquare (com.github.aurae.retrofit2, not served): written from the app's calls, not the
// library itself. Reads and writes @JsonObject bodies and List<T> bodies through LoganSquare.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    /** The class (one with a LoganSquare mapper) of a body type, or of the elements of a List body type; else null. */
    private static Class<?> jsonClass(Type type) {
        if (type instanceof Class && LoganSquare.supports((Class<?>) type)) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class && LoganSquare.supports((Class<?>) element)) {
                return (Class<?>) element;
            }
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> cls = jsonClass(type);
        if (cls == null) {
            return null;
        }
        final boolean list = !(type instanceof Class);
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return list ? LoganSquare.parseList(body.byteStream(), cls) : LoganSquare.parse(body.byteStream(), cls);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final Class<?> cls = jsonClass(type);
        if (cls == null) {
            return null;
        }
        final boolean list = !(type instanceof Class);
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON,
                list ? LoganSquare.serialize((List) value, cls) : LoganSquare.serialize(value));
    }
}
