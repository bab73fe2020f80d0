/*
 * Describes ArrayList parameterized by the given type arguments as a reflective ParameterizedType
 * with no owner type. The argument array is stored and returned as given.
 */
package app.ext;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayListParameterizedType implements ParameterizedType {

    public final Type[] typeArguments;

    public ArrayListParameterizedType(Type[] typeArguments) {
        this.typeArguments = typeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getOwnerType() {
        return null;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getRawType() {
        return ArrayList.class;
    }

    /**
     * Any ParameterizedType is equal if its raw type is ArrayList and its arguments are
     * element-wise equal. Owner types are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType type = (ParameterizedType) other;
        return ArrayList.class.equals(type.getRawType()) && Arrays.equals(this.typeArguments, type.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // XORs the hash of the ArrayList class with the array hash of the arguments, so equal
        // instances of this class always hash alike.
        return ArrayList.class.hashCode() ^ Arrays.hashCode(this.typeArguments);
    }
}
