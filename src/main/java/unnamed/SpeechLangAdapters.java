package unnamed;

import co.torvalix.lib.common.v2.bean.media.SpeechLangData;

public final class SpeechLangAdapters extends MultiTypeRegistry {
  public SpeechLangAdapters(SpeechLangItemListener onSpeechLangItemListener) {
    // Every SpeechLangData item is bound by one binder sharing the given listener.
    getTypeAdapter().register(SpeechLangData.class, new SpeechLangItemBinder(onSpeechLangItemListener));
  }
}
