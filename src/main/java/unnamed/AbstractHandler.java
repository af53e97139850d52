/*
 * Abstract base that implements HandlerContract and adds no members.
 */
package unnamed;

public abstract class AbstractHandler implements HandlerContract {
}
