package co.torvalix.china.bean.videoRecordData;

/** Old-version bean: one entry of Records.recordsList. No caller reads its fields, so it holds none. */
public class RecordsList {
}
