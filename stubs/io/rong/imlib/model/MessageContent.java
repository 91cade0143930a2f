/* Stand-in for RongCloud's MessageContent (not served): the base of every message type. */
package io.rong.imlib.model;

public abstract class MessageContent {
}
