/*
 * Implements the library's ConversationProvider and declares no members itself.
 */
package com.tm.shushubuyue.view.conversationprovider;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class MyPrivateConversationProvider implements IContainerItemProvider.ConversationProvider {
}
