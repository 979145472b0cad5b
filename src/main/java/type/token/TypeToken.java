package type.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type. Create it as an anonymous subclass, e.g. new TypeToken<List<String>>()
 * {}, so the type argument survives erasure.
 */
public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final int hashCodeValue;
    public final Type type;

    public TypeToken() {
        final Type genericSuperclass;

        genericSuperclass = getClass().getGenericSuperclass();
        // A raw subclass has a plain Class superclass and is rejected here.
        if (!(genericSuperclass instanceof Class)) type = q8.a_2.a(((ParameterizedType)genericSuperclass).getActualTypeArguments()[0]);
        else throw new RuntimeException("Missing type parameter.");

        rawType = (Class<? super T>) q8.a_2.e(type);
        // The hash is computed once. equals compares the stored types through q8.a_2.c, not by
        // token class.
        hashCodeValue = type.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result;

        if (o instanceof TypeToken) {
            final Type type = ((TypeToken)o).type;
            if (q8.a_2.c(this.type, type)) result = true;
            else result = false;
        } else result = false;

        return result;
    }

    @Override
    public final int hashCode() {
        return hashCodeValue;
    }

    @Override
    public final String toString() {
        return q8.a_2.h(type);
    }

    public TypeToken(final Type type) {
        // Throws NullPointerException for a null type before any other work.
        type.getClass();

        this.type = q8.a_2.a(type);
        rawType = (Class<? super T>) q8.a_2.e(this.type);
        hashCodeValue = this.type.hashCode();
    }
}
