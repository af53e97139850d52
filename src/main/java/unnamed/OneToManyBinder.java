package unnamed;

import com.drakeet.multitype.OneToManyEndpoint;

/**
 * Binds one item class to several delegates, each registered with the adapter under the same
 * class.
 */
public final class OneToManyBinder implements xy2, OneToManyEndpoint {
    public final bh2 adapter;
    public final Class<?> itemClass;
    public pr1[] delegates;

    public OneToManyBinder(bh2 adapter, Class<?> clazz) {
        lq1.i(adapter, "adapter");
        lq1.i(clazz, "clazz");
        this.adapter = adapter;
        this.itemClass = clazz;
    }

    /**
     * c must run before this so delegates is set; every delegate gets the same linker.
     */
    public final void bindAll(xx1 classLinker) {
        pr1[] allDelegates = this.delegates;
        lq1.f(allDelegates);
        for (pr1 delegate : allDelegates) {
            this.adapter.g(new zp4(this.itemClass, delegate, classLinker));
        }
    }

    @Override
    public void a(ub1 classLinker) {
        lq1.i(classLinker, "classLinker");
        OneToManyEndpoint.DefaultImpls.b(this, classLinker);
    }

    /**
     * The linker result from fy.c is applied to all delegates at once through linkTo.
     */
    @Override
    public void b(hs1 javaClassLinker) {
        lq1.i(javaClassLinker, "javaClassLinker");
        fy.a factory = fy.c;
        pr1[] allDelegates = this.delegates;
        lq1.f(allDelegates);
        linkTo(factory.a(javaClassLinker, allDelegates));
    }

    /**
     * Returns this so linking can be chained after the delegates are chosen.
     */
    @Override
    public OneToManyBinder c(pr1... delegates) {
        lq1.i(delegates, "delegates");
        this.delegates = delegates;
        return this;
    }

    public void linkTo(xx1 classLinker) {
        lq1.i(classLinker, "linker");
        bindAll(classLinker);
    }
}
