/*
 * Message provider typed to RedPackedMessage, declaring no members of its own.
 */
package com.tm.shushubuyue.chatmessage.provider;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class RedPackedMessageProvider extends IContainerItemProvider.MessageProvider<RedPackedMessage> {
}
