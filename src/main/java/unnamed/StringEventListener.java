package unnamed;

public interface StringEventListener {
    void onKeyEvent(String eventKey);

    void onKeyValueEvent(String eventKey, int eventValue);
}
