/*
 * Builds a callable service method from a reflected interface method. The request spec is parsed
 * first, then the generic return type is checked. HttpMethodHandler then creates the handler whose
 * invoke runs with each call's arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod {
    public static ServiceMethod parseAnnotations(ApiRequest apiRequest, Method method) {
        RequestSpec requestSpec = RequestSpec.parse(apiRequest, method);
        Type genericReturnType = method.getGenericReturnType();
        // A return type containing a type variable or wildcard, or a void return, fails with a
        // method error before any handler is built.
        if (ServiceUtils.hasTypeVariable(genericReturnType)) {
            throw ServiceUtils.methodError(method, "Method return type must not include a type variable or wildcard: %s", genericReturnType);
        }
        if (genericReturnType == Void.TYPE) {
            throw ServiceUtils.methodError(method, "Service methods cannot return void.", new Object[0]);
        }
        return HttpMethodHandler.create(apiRequest, method, requestSpec);
    }

    public abstract Object invoke(Object[] objArr);
}
