// Stand-in for the RongCloud IM message body base (io.rong.imlib.model.MessageContent); not the SDK itself.
package io.rong.imlib.model;

/**
 * The body of a message; each kind of message is a subclass.
 */
public abstract class MessageContent {
}
