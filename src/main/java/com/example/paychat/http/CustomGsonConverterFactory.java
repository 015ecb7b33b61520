/*
 * Converts Retrofit response bodies with Gson. When the first parse fails with a syntax error, it
 * retries once with the data field removed.
 */
package com.example.paychat.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义 Gson 转换器：请求失败时服务器返回的 data 可能与成功时的类型不同（如空字符串），
 * 这时去掉 data，只解析 code 和 message，避免整个请求解析失败
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The type adapter is looked up once per converter, not once per response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // The body is read fully into a string so it can be parsed a second time, since
                // the stream itself can be read only once.
                String json = value.string();
                try {
                    return adapter.fromJson(json);
                } catch (JsonSyntaxException e) {
                    // Example: {"code":1,"message":"m","data":""} against an object-typed data
                    // fails at first, and the retry fills code and message while data keeps its
                    // default. A body that is not a JSON object throws from here.
                    JsonObject object = JsonParser.parseString(json).getAsJsonObject();
                    object.remove("data");
                    return adapter.fromJsonTree(object);
                } finally {
                    // Runs on both success and failure, so the response body is always closed.
                    value.close();
                }
            }
        };
    }
}
