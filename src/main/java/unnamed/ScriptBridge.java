/*
 * Exposes a source string and evaluates JavaScript with an extra cb string.
 */
package unnamed;

public interface ScriptBridge {

    String getSource();

    void evaluateScript(String javaScript, String cb);
}
