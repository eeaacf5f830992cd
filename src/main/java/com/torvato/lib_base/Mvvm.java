/*
 * Finds a screen's view model class through reflection. It walks up from the screen class to the
 * superclass declaration that parameterizes base and reads the type argument written there.
 */
package com.torvato.lib_base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** What BaseMvvmActivity and BaseMvvmFragment share: the view model class named by a screen's type arguments. */
public final class Mvvm {
    private Mvvm() {}

    /** The second type argument that screenClass, or a superclass of it, gives to base. */
    @SuppressWarnings("unchecked")
    public static <VM> Class<VM> viewModelClass(Class<?> screenClass, Class<?> base) {
        // For Home extends BaseMvvmActivity<HomeBinding, HomeViewModel>, the first pass returns
        // HomeViewModel.class. The walk stops at base or at the null superclass above Object.
        for (Class<?> c = screenClass; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                // If a subclass passes a type variable rather than a concrete class here, the cast
                // throws ClassCastException.
                return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
        }
        throw new IllegalStateException(screenClass + " does not name its view model class");
    }
}
