/*
 * Pages through the patron entries of one user hash and accumulates them into patronList, which
 * observers read through patronListLive. Each response's nextTrail cursor is stored and sent with
 * the following non-update call. An update call restarts from an empty cursor and replaces the
 * list, while a non-update call appends.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.user.PatronUserNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserRequestRepository

class UserPatronViewModel(private val userRepository: UserRequestRepository) :
    BaseNetViewModel() {

    private val patronList = MutableLiveData<ArrayList<PatronUserNetResponse>>()
    val patronListLive: LiveData<ArrayList<PatronUserNetResponse>> = patronList
    /**
     * Until setUserHash gives a non-empty value, loadPatrons returns without doing anything.
     */
    private var userHash: String = ""
    private var nextTrail: String = ""

    fun loadPatrons(isUpdate: Boolean) {
        if (TextUtils.isEmpty(userHash)) {
            return
        }

        val trail: String
        if (isUpdate) {
            trail = ""
        } else {
            // load next one
            if (TextUtils.isEmpty(nextTrail)) {
                // With no cursor left, no request is made; the current list, or a new empty one,
                // is re-posted so observers still get a value.
                patronList.value = patronList.value ?: ArrayList()
                return
            }
            trail = nextTrail
        }


        launchNetRequest({ userRepository.fetchItems(userHash, trail) }, { netResponse ->
            nextTrail = netResponse.data?.nextTrail ?: ""
            val currentPatrons = patronList.value ?: ArrayList()
            if (isUpdate) {
                // The same ArrayList is cleared in place and re-posted, so a 20-item list
                // refreshed with 10 results holds only those 10.
                currentPatrons.clear()
            }
            currentPatrons.addAll(netResponse.data?.list ?: ArrayList())
            patronList.value = currentPatrons
        })
    }

    fun setUserHash(userHash: String) {
        this.userHash = userHash
    }


}
