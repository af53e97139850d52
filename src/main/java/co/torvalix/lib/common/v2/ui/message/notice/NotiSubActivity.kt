/*
 * Shows the notices of one notice group on a Compose screen and keeps them current. The group item
 * arrives as a serialized intent extra and is bound to NotiSubViewModel. The list content reads
 * from that view model, which reloads on each resume and on matching EventBus messages. Marking
 * the group read returns the item as the activity result, then closes.
 */
package co.torvalix.lib.common.v2.ui.message.notice

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.EventBusDealUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.ui.message.notice.noti.sub.NotiSubContent
import co.torvalix.lib.common.v2.ui.message.notice.noti.sub.TopNotiSubContent
import co.torvalix.lib.common.v2.viewmodel.message.NotiSubViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppColors
import unnamed.UiUtils

@AndroidEntryPoint
class NotiSubActivity : Hilt_NotiSubActivity() {
    val viewModel by viewModels<NotiSubViewModel>()
    lateinit var data: NotiGroupsItem

    /**
     * Delivered on the main thread, and only while registered, which lasts from onSetupCreate
     * until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(msg: EventBusMessage) {
        EventBusDealUtils.runIfChannelMatches(msg) {
            viewModel.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onSetupCreate so the bus stops calling this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
    override fun onSetupCreate() {
        EventBus.getDefault().register(this)
        UiUtils.setStatusBarColor2(this,R.color.color_f0ffffff,false)
        // The launching intent must carry a NotiGroupsItem under "data", or the cast throws; it is
        // set before binding and composing because both read this lateinit field.
        data = intent.getSerializableExtra("data") as NotiGroupsItem
        viewModel.bindParentData(data)
        setContent {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(AppColors.background()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopNotiSubContent(data ,
                    {
                        finish()
                    },{
                        showLoading()
                        viewModel.readAll(data.group){
                            // This local shadows the field, so the next line names the activity to
                            // put the group item, not the Intent, into the result.
                            val data = Intent()
                            data.putExtra("data", this@NotiSubActivity.data)
                            setResult(RESULT_OK, data)
                            this@NotiSubActivity.viewModel.refresh()
                            finish()
                            dismissLoading()
                        }

                    })
                NotiSubContent(viewModel)
            }
        }
    }


}
