// Stand-in for PlayerBase's EventKey (com.kk.taurus.playerbase, not served): the bundle keys of
// player, error and receiver events.
package com.kk.taurus.playerbase.event;

public interface EventKey {
    String INT_DATA = "int_data";
    String STRING_DATA = "string_data";
    String SERIALIZABLE_DATA = "serializable_data";
}
