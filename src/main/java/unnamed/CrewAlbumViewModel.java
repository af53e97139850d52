package unnamed;

/**
 * Contract for loading an album, selecting an entry by id, and clearing it.
 */
public interface CrewAlbumViewModel {
  public abstract void load();
  public abstract void select (String id);
  public abstract void clear();
}
