package unnamed;

/** The language of the feed page an item is shown on. */
public interface LangProvider {
    String getLang();
}
