/*
 * Common view of a response's numeric status code and its message.
 */
package co.torvalix.lib.common.v2.bean.common;

public interface INetResponse {
    int getResponseCode();
    String getResponseMsg();
}
