package com.evratix.thinksnsplus.base;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Takes a server answer: the data goes to onSuccess, an error answer to onFailure with the
 * server's message and the status code, any other error to onException.
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message = httpException.message();
            try {
                JsonObject body = new JsonParser().parse(httpException.response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    message = body.get("message").getAsString();
                }
            } catch (Exception ignored) {
                // not a JSON answer: the status line stands
            }
            onFailure(message, httpException.code());
        } else {
            onException(e);
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String message, int code) {
    }

    protected void onException(Throwable throwable) {
        throwable.printStackTrace();
    }
}
