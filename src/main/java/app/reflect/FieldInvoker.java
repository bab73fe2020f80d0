package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Reads a reflected field as a call: with the flag set the owner instance is the one argument,
 * otherwise the call takes no arguments (a static field, or one whose target is already bound).
 */
public abstract class FieldInvoker implements MemberInvoker {
    protected final Field field;
    protected final boolean requiresInstance;

    protected FieldInvoker(Field field, boolean requiresInstance) {
        this.field = field;
        this.requiresInstance = requiresInstance;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        // Arity is checked first: the owner is the one argument when required, otherwise there are
        // none.
        int expected = requiresInstance ? 1 : 0;
        if (args.length != expected) {
            throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + args.length + " were provided.");
        }
        Object receiver = requiresInstance ? args[0] : null;
        // An instance field with no receiver fails here, with a clearer message than the
        // NullPointerException from Field.get.
        if (receiver == null && !Modifier.isStatic(field.getModifiers()) && !requiresInstance) {
            throw new IllegalStateException("No target bound for instance field " + field);
        }
        // An IllegalAccessException from a field that cannot be accessed is passed on to the
        // caller.
        return field.get(receiver);
    }

    @Override
    public List getParameters() {
        // When an instance is needed, the declaring class is the one parameter.
        return requiresInstance ? Collections.singletonList(field.getDeclaringClass()) : Collections.emptyList();
    }

    @Override
    public Member getMember() {
        return field;
    }

    @Override
    public Type getReturnType() {
        return field.getGenericType();
    }
}
