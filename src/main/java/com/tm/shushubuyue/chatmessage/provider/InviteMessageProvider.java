/*
 * Message provider typed to InviteMessage, declaring nothing beyond what its library base class
 * gives.
 */
package com.tm.shushubuyue.chatmessage.provider;

import com.tm.shushubuyue.chatmessage.InviteMessage;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class InviteMessageProvider extends IContainerItemProvider.MessageProvider<InviteMessage> {
}
