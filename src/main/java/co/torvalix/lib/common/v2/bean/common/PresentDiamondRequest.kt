/*
 * Describes a diamond-sending request: kind, diamonds and receiverHash are fixed at construction,
 * and the other hashes and lang are set afterwards.
 */
package co.torvalix.lib.common.v2.bean.common

/***
 * 送钻石请求
 * **/
data class PresentDiamondRequest(val kind: Int, val diamonds: Int, val receiverHash: String) {
    var dialogHash: String = ""
    var commentHash: String = ""
    var giftItemHash: String = ""
    var lang = ""
    var callHash: String = ""


    /**
     * Only the three constructor values count here. Requests that differ only in dialogHash,
     * commentHash, giftItemHash, lang or callHash are equal, and hashCode combines the same three
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresentDiamondRequest) return false

        if (kind != other.kind) return false
        if (diamonds != other.diamonds) return false
        if (receiverHash != other.receiverHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind
        result = 31 * result + diamonds
        result = 31 * result + receiverHash.hashCode()
        return result
    }

}
