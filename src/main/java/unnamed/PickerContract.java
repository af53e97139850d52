/*
 * Groups topic, contribute item, translate and feedback callbacks into one interface.
 */
package unnamed;

public interface PickerContract extends TopicDialogCallback, ContributeItemListener, ContributeTranslateListener, ContributeFeedbackCallback {
}
