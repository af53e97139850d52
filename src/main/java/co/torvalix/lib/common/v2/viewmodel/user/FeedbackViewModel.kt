/*
 * Exposes the feedback submission result and a feedback list that grows page by page, both as
 * read-only LiveData. submitNewFeedback publishes a state before the request and replaces it with
 * a success or failure state when the request ends. updateOrLoadListData chooses which trail to
 * request. handleListData merges the returned items into the current list and saves the server's
 * next trail, which the following load-more call reads.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.FeedbackData
import co.torvalix.lib.common.v2.bean.user.FeedbackListNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.FeedbackRepository

/**
 * 用户反馈相关ViewModel
 */
class FeedbackViewModel(private val mRepository: FeedbackRepository) : BaseNetViewModel() {
  /**
   * 用户反馈列表
   */
  private val feedbackListData = MutableLiveData<ArrayList<FeedbackData>>()

  /**
   * 用户反馈列表
   */
  val feedbacks: LiveData<ArrayList<FeedbackData>> = feedbackListData

  /**
   * 用户提交反馈结果
   */
  private val submitStateData = MutableLiveData<ResponseChangeData<Boolean>>()

  /**
   * 用户提交反馈状态
   */
  val submitState: LiveData<ResponseChangeData<Boolean>> = submitStateData

  /**
   * 列表下一页 trail
   */
  private var nextTrail: String = ""


  /**
   * 提交用户反馈
   */
  fun submitNewFeedback(type: Int, text: String) {
    // The state is published before the request starts, so observers see a value before either
    // outcome arrives.
    submitStateData.value = makeResponseChangeData(false, true)
    launchNetRequest({
      mRepository.submitFeedback(type, text)
    }, {
      val responseChangeData = makeResponseChangeData<Boolean>(true, false)
      // response is set to true only on the success path; the failure path posts data without it.
      responseChangeData.response = true
      submitStateData.value = responseChangeData
    }, { _, _ ->
      submitStateData.value = makeResponseChangeData(false, false)
    })
  }


  /**
   * 加载用户反馈列表
   *
   * @param isUpdate 是否清空列表数据
   */
  fun updateOrLoadListData(isUpdate: Boolean) {
    // This local shadows the field; it stays empty on refresh, so the first page is requested.
    var nextTrail = ""
    if (!isUpdate) {
      // An empty saved trail means no further page. The list is republished unchanged and no
      // request is made.
      if (TextUtils.isEmpty(this.nextTrail)) {
        handleListData(null, false)
        return
      }
      nextTrail = this.nextTrail
    }
    launchNetRequest({
      mRepository.loadFeedbackList(nextTrail)
    }, {
      handleListData(it, isUpdate)
    })
  }

  /**
   * 列表数据请求结果处理
   * @param netListDataResponse 网络请求列表结果
   * @param isUpdate 是否清空之前数据
   */
  private fun handleListData(netListDataResponse: FeedbackListNetResponse?, isUpdate: Boolean) {
    // The existing list instance is changed in place and posted again, so observers receive the
    // same object.
    val copyNewList =
      feedbackListData.value ?: arrayListOf<FeedbackData>()
    netListDataResponse?.let {
      // When items is null, the list is kept as it was, even on refresh.
      it.items?.let { items ->
        if (isUpdate) {
          copyNewList.clear()
          copyNewList.addAll(items)
        } else {
          copyNewList.addAll(items)
        }
      }
    }
    // A missing trail becomes empty, which stops later load-more calls until the next refresh.
    nextTrail = netListDataResponse?.nextTrail ?: ""
    feedbackListData.postValue(copyNewList)
  }
}
