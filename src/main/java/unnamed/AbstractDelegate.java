/*
 * Abstract base that implements DelegateContract and adds no members.
 */
package unnamed;

public abstract class AbstractDelegate implements DelegateContract {
}
