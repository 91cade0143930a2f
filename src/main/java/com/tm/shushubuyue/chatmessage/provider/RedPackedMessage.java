/*
 * A MessageContent subclass that adds no fields or methods itself.
 */
package com.tm.shushubuyue.chatmessage.provider;

import io.rong.imlib.model.MessageContent;

public class RedPackedMessage extends MessageContent {
}
