package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's entry to ARouter: page and service routes by path, and injection of routed extras.
 */
public final class RouteNavigator {
    /**
     * The route roots of the library and of the app modules (generated tables in
     * com.alibaba.android.arouter.routes). They are registered by name, as the register plugin
     * does, so routes resolve also where no dex can be scanned.
     */
    public static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$v2_lib_torvalix_common",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$v2_module_user",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$v2_module_user_china",
    };

    public static final RouteNavigator instance = new RouteNavigator();

    private RouteNavigator() {}

    public static void init(Application application) {
        for (String rootName : ROUTE_ROOTS) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(rootName).getConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (Exception e) {
                throw new IllegalStateException("Route table " + rootName + " cannot be registered", e);
            }
        }
        ARouter.init(application);
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static ARouter router() {
        return ARouter.getInstance();
    }

    public static ARouter getRouter() {
        return ARouter.getInstance();
    }

    public void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
