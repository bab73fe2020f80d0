/*
 * Wraps a reflective member so callers can call it with an argument array and inspect its
 * parameters, underlying Member and return type. A call may throw the standard reflection
 * exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberInvoker {
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List getParameters();

    Member getMember();

    Type getReturnType();
}
