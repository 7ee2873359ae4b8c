// Stand-in for PlayerBase's ReceiverGroup (com.kk.taurus.playerbase, not served): the receivers
// (covers) of a video view by key, in the order they were added, with their shared GroupValue.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {
    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final GroupValue mGroupValue;

    public ReceiverGroup() {
        this(null);
    }

    /** A null groupValue gets a new, empty one. */
    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    public void addReceiver(String key, IReceiver receiver) {
        receiver.setKey(key);
        mReceivers.put(key, receiver);
    }

    /** The receiver added under key, or null. */
    public IReceiver getReceiver(String key) {
        return mReceivers.get(key);
    }

    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    public GroupValue getGroupValue() {
        return mGroupValue;
    }
}
