/*
 * Turns a Retrofit ResponseBody into an object of the declared type by reading the whole body as
 * UTF-8 text and parsing it with fastjson.
 */
package com.velbetix.openplayer.http.network;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class ResponseConverter<T> implements Converter {

    private final Type dataType;

    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }

    public ResponseConverter(Type type) {
        this.dataType = type;
    }

    public T parseBody(ResponseBody responseBody) throws IOException {
        BufferedSource source = Okio.buffer(responseBody.source());
        String tempStr = source.readUtf8();
        // The source is closed after reading and before parsing, so a parse error does not leave
        // the body open.
        source.close();

        return JSON.parseObject(tempStr, dataType);
    }
}
