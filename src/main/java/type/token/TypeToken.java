/*
 * Captures a generic type as a canonical Type via Gson's $Gson$Types, together with its raw class
 * and a cached hash, so tokens for equal types compare equal. The type comes either from the type
 * argument of an anonymous subclass or from an explicit Type passed in.
 */
package type.token;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final int hashCodeValue;
    public final Type type;

    public TypeToken() {
        final Type genericSuperclass;

        genericSuperclass = getClass().getGenericSuperclass();
        // For new TypeToken<List<String>>() {} the generic superclass is TypeToken<List<String>>,
        // giving type List<String> and rawType List; a raw subclass has a plain Class superclass
        // and gets the exception.
        if (!(genericSuperclass instanceof Class)) type = $Gson$Types.canonicalize(((ParameterizedType)genericSuperclass).getActualTypeArguments()[0]);
        else throw new RuntimeException("Missing type parameter.");

        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // The hash is computed once. equals compares the stored types through $Gson$Types.equals, not by
        // token class.
        hashCodeValue = type.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result;

        if (o instanceof TypeToken) {
            final Type type = ((TypeToken)o).type;
            if ($Gson$Types.equals(this.type, type)) result = true;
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
        return $Gson$Types.typeToString(type);
    }

    public TypeToken(final Type type) {
        // Calling getClass makes a null type fail here with NullPointerException before
        // canonicalize runs.
        type.getClass();

        this.type = $Gson$Types.canonicalize(type);
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hashCodeValue = this.type.hashCode();
    }
}
