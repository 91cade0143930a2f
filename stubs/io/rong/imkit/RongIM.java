/*
 * Stand-in for RongCloud's IM kit (io.rong.imkit.RongIM), which is not served: it only keeps what
 * the app registers with it, so that the app's start-up runs and can be checked.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the context, app key, message types and templates the app registers in static and instance
 * fields; unlike RongCloud's kit, init starts no IM client and no registration takes effect.
 */
public class RongIM {

    private static final RongIM instance = new RongIM();

    public static Context context;
    public static String appKey;
    public static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    public Conversation.ConversationType[] readReceiptConversationTypes;
    public final List<IContainerItemProvider.ConversationProvider> conversationTemplates = new ArrayList<>();
    public final List<IContainerItemProvider.MessageProvider<?>> messageTemplates = new ArrayList<>();

    public static void init(Context context, String appKey) {
        RongIM.context = context;
        RongIM.appKey = appKey;
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.add(type);
    }

    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        readReceiptConversationTypes = types;
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        conversationTemplates.add(provider);
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        messageTemplates.add(provider);
    }
}
