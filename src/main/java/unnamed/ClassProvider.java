package unnamed;

/**
 * 类提供者接口
 */
public interface ClassProvider extends DeclarationContainer {

    /**
     * 获取目标类
     */
    Class getTargetClass();
}
