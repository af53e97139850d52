package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer32(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
      // Falls back to the activity's default extras when there is no producer or it yields null.
      val extrasProducer: (() -> CreationExtras)? = this.extrasProducer;
      if (extrasProducer != null) {
          val extras: CreationExtras? = extrasProducer.invoke();
          if (extras != null) {
              return extras;
          }
      }

      // Only reached on fallback; requireActivity throws IllegalStateException if the fragment has
      // no activity when this runs.
      return this.fragment.requireActivity().defaultViewModelCreationExtras;
  }
}
