/*
 * Serializes any outgoing Retrofit body value to JSON bytes with fastjson and wraps them as an
 * OkHttp RequestBody typed as UTF-8 JSON; convert only delegates to toRequestBody.
 */
package com.velbetix.openplayer.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestConverter<T> implements Converter<T, RequestBody> {
    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JSON.toJSONBytes(value));
    }
}
