/*
 * Message provider typed to GiftMessage, declaring nothing beyond what its library base class
 * gives.
 */
package com.tm.shushubuyue.chatmessage.provider;

import com.tm.shushubuyue.chatmessage.GiftMessage;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class GiftMessageProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {
}
