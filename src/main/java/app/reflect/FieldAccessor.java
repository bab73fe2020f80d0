/*
 * Reflective field invoker that adds the BoundInvoker type to FieldInvoker and passes the field
 * and flag through unchanged.
 */
package app.reflect;

import java.lang.reflect.Field;

import calls.BoundInvoker;

public final class FieldAccessor extends FieldInvoker implements BoundInvoker {
    public FieldAccessor(Field field, boolean flag) {
        super(field, flag);
    }
}
