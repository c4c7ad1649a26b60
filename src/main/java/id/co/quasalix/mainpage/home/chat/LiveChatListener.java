/*
 * Callback the live-chat button uses to have its host open the chat list.
 */
package id.co.quasalix.mainpage.home.chat;

public interface LiveChatListener {

    void onShowChatList();

}
