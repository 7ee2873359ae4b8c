package com.evriro.app.player;

/**
 * Marker for a listener of video switches on the detail screens. The screens only hold a field of
 * this type; nothing is called on it.
 */
public interface VideoSwitchListener {
}
