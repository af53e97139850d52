/*
 * Declares the chat operations an ARouter-located provider must supply, from starting the service
 * and opening a conversation by user id to unread counts and history.
 */
package co.torvalix.lib.common.v2.repository.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IChatHolder extends IProvider {

    void startChatService(Context context);
    
    void openChat(Context context, String otherUserId);
    
    void sendMessage(Context context, String message);
    
    // 获取总未读消息数
    int getTotalUnreadCount();
    
    void refreshChats();
    
    void setNotificationsEnabled(boolean enabled);
    
    void clearHistory();
}
