package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/*
 * 默认的 creationExtras 构建
 * @param extrasProducer 可选的 CreationExtras 提供者，为空或返回空时使用 activity 的默认值
 * @param activity activity
 */
internal class DialogDetailNewActivityCreationExtras21(
    val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
):Function0<CreationExtras>{
  /**
   * Falls back only when extrasProducer is null; a given producer is always invoked and its result
   * used unchanged.
   */
  override fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
}
