/*
 * Abstract activity that receives WeChat SDK results. onCreate hands the launching intent to the
 * shared API, which calls back onResp. A successful payment or login result becomes a broadcast
 * limited to this app, and the activity finishes after every response.
 */
package co.torvalix.lib.common.v2.ui.common

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.config.AppBroadcast

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import unnamed.Logger2
import unnamed.WeChatApiHolder

/**
 * @description 微信登录界面回调
 */
abstract class WeChatCallActivity : AppCompatActivity(),
    IWXAPIEventHandler {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runSafely {
            // Passing this as the handler is what routes the SDK's results to onReq and onResp.
            val api = WeChatApiHolder.getApi(this)
            api.handleIntent(intent, this)
        }
    }

    //处理微信发出的向第三方应用请求app message
    override fun onReq(req: BaseReq?) {

    }

    /**
     * errCode：0表示成功；type 为 5 时是支付返回，否则按登录结果处理
     */
    override fun onResp(resp: BaseResp?) {
        // All fields are read with ?. because resp may be null.
        Logger2.instance.log("wechat callback resp-> errCode:${resp?.errCode} \t errStr:${resp?.errStr} \t type:${resp?.type}")
        val errorCode = resp?.errCode
        //正常结束时的错误码
        when (errorCode) {
            // Only errCode 0 sends a broadcast; a null resp, -4 and any other code just finish.
            0 -> {
                // Type 5 is treated as payment; any other successful type is cast to SendAuth.Resp
                // to read the auth code.
                if (resp?.type == 5) {
                    //支付返回
                    sendRechargeBroadcast()
                } else {
                    //登录成功通知外部方法监听
                    sendUserLoginBroadcast((resp as SendAuth.Resp).code)
                }
            }

            -4 -> {
                //用户拒绝授权
            }

            else -> {

            }
        }
        //接收到微信返回结果后，直接finish
        finish()
    }


    /**
     * 微信登录结果回调广播
     */
    fun sendUserLoginBroadcast(enterCode: String) {
        val intent = Intent()
        intent.action = AppBroadcast.userLogin4WeChat
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(packageName)
        val bundle = Bundle()
        // Receivers read the auth code under the key ENTER_TEXT.
        bundle.putString("ENTER_TEXT", enterCode)
        intent.putExtras(bundle)
        //发送广播
        sendBroadcast(intent)
    }


    /**
     * 微信充值结果回调广播
     */
    fun sendRechargeBroadcast() {
        // No extras are attached; receivers learn only that payment returned errCode 0.
        val intent = Intent()
        intent.action = AppBroadcast.appRecharge4WeChat
        intent.setPackage(packageName)
        //发送广播
        sendBroadcast(intent)
    }
}
