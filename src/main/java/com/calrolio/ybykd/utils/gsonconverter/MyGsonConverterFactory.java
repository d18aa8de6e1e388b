/*
 * Plugs into Retrofit to turn response bodies into objects, using one shared Gson through
 * MyGsonResponseBodyConverter.
 */
package com.calrolio.ybykd.utils.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器: 失败的响应(status 不为 1)常把 data 给成 "" 或 [],与实体类型不符,
 * 解析前去掉它,让调用方只看 status 与 message
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only response conversion is overridden. For requests, the base class returns null, so
        // Retrofit asks its other factories.
        return new MyGsonResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }
}
