/*
 * Holds a NodeList and hands it out through JobHolder, while isActive is fixed at false whatever
 * the list holds; toString keeps Object's default form.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

/**
 * Wraps a [NodeList]; never reports itself as active.
 */
public final class ActiveStateWrapper implements JobHolder {
  public final NodeList source;

  public ActiveStateWrapper(NodeList source) {
      this.source = source;
  }

  @Override
  public boolean isActive() {
      return false;
  }

  @Override
  public NodeList getJob() {
      return this.source;
  }

  @Override
  public String toString() {
      return super.toString();
  }
}
