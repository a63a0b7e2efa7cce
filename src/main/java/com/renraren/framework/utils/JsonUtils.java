/*
 * Serializes and parses JSON through one shared Gson instance, called via NBSGsonInstrumentation.
 * Its adapter factory strips null elements from every List produced while reading; writing passes
 * through unchanged.
 */
package com.renraren.framework.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

@NBSInstrumented
public class JsonUtils {
    /**
     * A one-element collection holding null; passing it to removeAll deletes every null element
     * from a list.
     */
    private static Collection nullCollection = new Vector();
    static {
        nullCollection.add(null);
    }
    /**
     * 利用Gson把json解析成对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return NBSGsonInstrumentation.fromJson(gson, json, classOfT);
    }

    public static String toJson(Object obj) {
        return NBSGsonInstrumentation.toJson(gson, obj);
    }

    /**
     * Static fields are initialized in textual order during class initialization, so this is set
     * before either public method can run.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new RemoveNullFromCollection()).create();
    private static class RemoveNullFromCollection implements TypeAdapterFactory {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> tokenType) {
            // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
            // otherwise use, and the factory does not recurse into itself.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, tokenType);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader arg0) throws IOException {
                    T t = delegate.read(arg0);
                    // Checks the declared raw type, so the array [1,null,2] read as List<Integer>
                    // yields [1,2]. Nested lists are cleaned too, because each is read through
                    // this factory.
                    if (t != null && List.class.isAssignableFrom(tokenType.getRawType())) {
                        List list = (List) t;
                        list.removeAll(nullCollection);
                    }
                    return t;
                }
            };
        }
    }



}
