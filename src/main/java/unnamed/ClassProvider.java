package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * 类提供者接口
 */
public interface ClassProvider extends KDeclarationContainer {

    /**
     * 获取目标类
     */
    Class getTargetClass();
}
