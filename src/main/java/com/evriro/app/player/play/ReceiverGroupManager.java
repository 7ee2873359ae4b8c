/*
 * Builds playerbase ReceiverGroup objects that come pre-filled with cover receivers, served from
 * one lazily created shared manager. Every builder call makes a new group and new cover instances
 * from the given Context, so no two groups share a cover. The variants differ only in which covers
 * they register. The little group has loading, complete and error covers. The lite group adds a
 * controller cover, the full group adds a gesture cover on top of that, and the list group pairs a
 * list controller with a loading cover. The one-argument overloads pass a null GroupValue.
 */
package com.evriro.app.player.play;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.evriro.app.player.cover.CompleteCover;
import com.evriro.app.player.cover.ControllerCover;
import com.evriro.app.player.cover.ErrorCover;
import com.evriro.app.player.cover.GestureCover;
import com.evriro.app.player.cover.ListControllerCover1;
import com.evriro.app.player.cover.LoadingCover;

public class ReceiverGroupManager {
    /**
     * Shared instance, left null until the first get() call.
     */
    private static ReceiverGroupManager instance;

    private ReceiverGroupManager() {
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check inside the lock
     * stops two threads that both saw null from each building a manager.
     */
    public static ReceiverGroupManager get() {
        if (instance == null) {
            synchronized (ReceiverGroupManager.class) {
                if (instance == null) {
                    instance = new ReceiverGroupManager();
                }
            }
        }
        return instance;
    }

    public ReceiverGroup getLittleReceiverGroup(Context context) {
        return getLittleReceiverGroup(context, null);
    }

    /**
     * The string keys are the names covers are registered under. This group has no
     * "controller_cover" or "gesture_cover" entry.
     */
    public ReceiverGroup getLittleReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup receiverGroup = new ReceiverGroup(groupValue);
        receiverGroup.addReceiver("loading_cover", new LoadingCover(context));

        receiverGroup.addReceiver("complete_cover", new CompleteCover(context));
        receiverGroup.addReceiver("error_cover", new ErrorCover(context));

        return receiverGroup;
    }


    public ReceiverGroup getLiteReceiverGroup(Context context) {
        return getLiteReceiverGroup(context, null);
    }

    /**
     * Same as the little group, plus a ControllerCover under "controller_cover", but still without
     * a gesture cover.
     */
    public ReceiverGroup getLiteReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup receiverGroup = new ReceiverGroup(groupValue);
        receiverGroup.addReceiver("loading_cover", new LoadingCover(context));
        receiverGroup.addReceiver("controller_cover", new ControllerCover(context));

        receiverGroup.addReceiver("complete_cover", new CompleteCover(context));
        receiverGroup.addReceiver("error_cover", new ErrorCover(context));

        return receiverGroup;
    }

    public ReceiverGroup getReceiverGroup(Context context) {
        return getReceiverGroup(context, null);
    }

    /**
     * The fullest set: all five covers, including GestureCover under "gesture_cover".
     */
    public ReceiverGroup getReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup receiverGroup = new ReceiverGroup(groupValue);
        receiverGroup.addReceiver("loading_cover", new LoadingCover(context));
        receiverGroup.addReceiver("controller_cover", new ControllerCover(context));
        receiverGroup.addReceiver("gesture_cover", new GestureCover(context));
        receiverGroup.addReceiver("complete_cover", new CompleteCover(context));
        receiverGroup.addReceiver("error_cover", new ErrorCover(context));
        return receiverGroup;
    }

    public ReceiverGroup getListReceiverGroup(Context context) {
        // Uses the no-argument constructor, so there is no GroupValue overload here.
        // ListControllerCover1 is registered under the same "controller_cover" key the other
        // builders use for ControllerCover.
        ReceiverGroup receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver("controller_cover", new ListControllerCover1(context));

        receiverGroup.addReceiver("loading_cover", new LoadingCover(context));

        return receiverGroup;
    }
}
