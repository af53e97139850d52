/*
 * Builds a fresh ListTask over the inherited list on each create call.
 */
package unnamed;

import java.util.List;

public class ListTaskFactory extends ListBase {
    public ListTaskFactory(List list) {
        super(list);
    }

    @Override
    public Callback create() {
        Callback task = new ListTask(list);
        return task;
    }
}
