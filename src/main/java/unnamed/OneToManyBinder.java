/*
 * Links one item class to several delegates in an adapter. c() stores the delegates and returns
 * this for chaining. linkTo then registers one zp4 per delegate through adapter.g, each pairing
 * the item class, that delegate and the same linker; b first builds that linker from a Java class
 * linker via fy.c.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.drakeet.multitype.OneToManyEndpoint;

public final class OneToManyBinder implements xy2, OneToManyEndpoint {
    public final bh2 adapter;
    public final Class<?> itemClass;
    /**
     * Null until c() runs; bindAll and b fail their checkNotNull if called earlier.
     */
    public pr1[] delegates;

    public OneToManyBinder(bh2 adapter, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.adapter = adapter;
        this.itemClass = clazz;
    }

    public final void bindAll(xx1 classLinker) {
        pr1[] allDelegates = this.delegates;
        Intrinsics.checkNotNull(allDelegates);
        for (pr1 delegate : allDelegates) {
            // Three delegates give three registrations sharing one linker.
            this.adapter.g(new zp4(this.itemClass, delegate, classLinker));
        }
    }

    @Override
    public void a(ub1 classLinker) {
        Intrinsics.checkNotNullParameter(classLinker, "classLinker");
        OneToManyEndpoint.DefaultImpls.b(this, classLinker);
    }

    @Override
    public void b(hs1 javaClassLinker) {
        Intrinsics.checkNotNullParameter(javaClassLinker, "javaClassLinker");
        fy.a factory = fy.c;
        pr1[] allDelegates = this.delegates;
        Intrinsics.checkNotNull(allDelegates);
        linkTo(factory.a(javaClassLinker, allDelegates));
    }

    @Override
    public OneToManyBinder c(pr1... delegates) {
        Intrinsics.checkNotNullParameter(delegates, "delegates");
        this.delegates = delegates;
        return this;
    }

    public void linkTo(xx1 classLinker) {
        Intrinsics.checkNotNullParameter(classLinker, "linker");
        bindAll(classLinker);
    }
}
