/*
 * Groups four ints named collectState, collects, records and comments with a list of RecordsList
 * entries. Each accessor passes its field through unchanged, and the ints stay 0 until set.
 */
package co.torvalix.china.bean.videoRecordData;

import java.util.List;

public class Records {
    private int collectState;
    private int collects;
    private int records;
    private int comments;
    /**
     * Held by reference and null until setRecordsList is called.
     */
    private List<RecordsList> recordsList;

    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public int getCollects() {
        return collects;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getRecords() {
        return records;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getComments() {
        return comments;
    }

    public void setRecordsList(List<RecordsList> recordsList) {
        this.recordsList = recordsList;
    }

    public List<RecordsList> getRecordsList() {
        return recordsList;
    }

}
