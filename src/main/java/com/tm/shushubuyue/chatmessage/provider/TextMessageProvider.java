/*
 * Message provider typed to the library's TextMessage, declaring no members of its own.
 */
package com.tm.shushubuyue.chatmessage.provider;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.TextMessage;

public class TextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
}
