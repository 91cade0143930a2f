/* Stand-in for RongCloud's provider types (not served): what the IM kit's templates are. */
package io.rong.imkit.widget.provider;

import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    /** Shows one kind of conversation in the conversation list. */
    interface ConversationProvider {
    }

    /** Shows one kind of message in a conversation. */
    abstract class MessageProvider<T extends MessageContent> {
    }
}
