/*
 * A MessageContent subclass that adds no fields or methods itself.
 */
package com.tm.shushubuyue.chatmessage;

import io.rong.imlib.model.MessageContent;

public class GiftMessage extends MessageContent {
}
