/*
 * Sets up the adapter so that SpeechLangData items are shown by a SpeechLangItemBinder, which gets
 * the given item listener.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.media.SpeechLangData;

public final class SpeechLangAdapters extends BaseAdapterHolder {
  public SpeechLangAdapters(SpeechLangCallback onSpeechLangItemListener) {
    getAdapter().register(SpeechLangData.class, new SpeechLangItemBinder(onSpeechLangItemListener));
  }
}
