package unnamed;

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData;

public interface DialogApi {

    /**
     * topicId is sent as the tagHash query parameter, along with lang and trail.
     */
    @HttpGet("v2/tag/dialogs")
    Object fetchDialogs(@QueryParam("tagHash") String topicId, @QueryParam("lang") String lang, @QueryParam("trail") String trail,
                        Continuation<? super NetListDataResponse<DialogPackFeedData>> continuation);
}
