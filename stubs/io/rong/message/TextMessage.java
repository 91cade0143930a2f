/* Stand-in for RongCloud's TextMessage (not served): the IM's plain text message type. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
}
