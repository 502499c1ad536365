/*
 * Stand-in for RxCache (io.rx_cache.internal), which no package registry serves. It keeps the
 * persistence folder and JSON mapper it is built with and turns a providers interface into its
 * implementation: each provider method takes the Observable to cache as its first argument,
 * returns it with every emitted value written to <folder>/<method>.json, and falls back to the last
 * written value when the source fails. The app's one providers interface (CommonCache) declares no
 * method yet, so nothing is written today.
 */
package io.rx_cache.internal;

import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class RxCache {
    private final File mCacheDirectory;
    private final GsonSpeaker mSpeaker;

    private RxCache(File cacheDirectory, GsonSpeaker speaker) {
        this.mCacheDirectory = cacheDirectory;
        this.mSpeaker = speaker;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return cached(method, (Observable<Object>) args[0]);
            }
        });
    }

    private Observable<Object> cached(Method method, Observable<Object> source) {
        final File record = new File(mCacheDirectory, method.getName() + ".json");
        Type returnType = method.getGenericReturnType();
        final Type valueType = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        return source.doOnNext(new Action1<Object>() {
            @Override
            public void call(Object value) {
                write(record, mSpeaker.toJson(value));
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
            @Override
            public Observable<Object> call(Throwable throwable) {
                String json = read(record);
                return json == null ? Observable.error(throwable) : Observable.just(mSpeaker.fromJson(json, valueType));
            }
        });
    }

    private static void write(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException ignored) {
            // a cache that can't be written is only a cache miss later
        }
    }

    private static String read(File file) {
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(bytes, 0, n, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory, GsonSpeaker speaker) {
            return new RxCache(cacheDirectory, speaker);
        }
    }
}
