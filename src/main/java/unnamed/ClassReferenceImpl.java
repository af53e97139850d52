/*
 * Wraps a Java Class as a ClassProvider whose identity depends only on that class; moduleName is
 * stored but plays no part in equality, hashing or text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReferenceImpl implements ClassProvider {
    public final Class jClass;
    public final String moduleName;

    public ClassReferenceImpl(Class jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public Class getTargetClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their wrapped classes match, even if their module names
        // differ.
        if (obj instanceof ClassReferenceImpl && Intrinsics.areEqual(getTargetClass(), ((ClassReferenceImpl) obj).getTargetClass())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes by the class alone, which keeps it consistent with equals.
        return getTargetClass().hashCode();
    }

    @Override
    public String toString() {
        return getTargetClass().toString() + " (Kotlin reflection is not available)";
    }
}
