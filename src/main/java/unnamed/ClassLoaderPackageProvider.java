/*
 * Resolves a Package through Package.getPackage, using the name that NameUtils.toPackageName
 * produces from the given string.
 */
package unnamed;

public class ClassLoaderPackageProvider implements PackageLookup {
    @Override
    public Package getPackage(ClassLoader loaderContext, String packageName) {
        return Package.getPackage(NameUtils.toPackageName(packageName));
    }
}
