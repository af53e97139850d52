/*
 * Holds a string and shows it inside angle brackets, so "ab" prints as "<ab>".
 */
package unnamed;

public final class BracketedText {
    public final String text;

    public BracketedText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "<" + this.text + ">";
    }
}
