// Stand-in for the RongCloud IM message (io.rong.imlib.model.Message); not the SDK itself.
package io.rong.imlib.model;

/**
 * A message, carrying its body.
 */
public class Message {
    private MessageContent content;

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }
}
