// Stand-in for the RongCloud IM text message (io.rong.message.TextMessage); not the SDK itself.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A message body holding text.
 */
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }
}
