// Stand-in for the gift-animation library's container view (com.zhangyf.gift.RewardLayout); not the library itself.
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A column of gift cards. Each card is inflated from the layout named by the {@code gift_item_layout}
 * attribute of this view in its layout file; at most {@code max_gift} cards (attribute, default
 * {@link #DEFAULT_MAX_GIFT}) show at once and further gifts wait their turn.
 * <p>
 * {@link #put(GiftInfo)} a gift: if a card shows a gift the adapter's
 * {@link GiftAdapter#checkUnique checkUnique} calls the same, that card is updated (a combo): a
 * copy of the new gift from {@link GiftAdapter#generateBean generateBean} gets the card's running
 * count and goes to {@link GiftAdapter#onUpdate onUpdate} with the card's previous bean, then
 * replaces it. Otherwise a new card is filled by {@link GiftAdapter#onInit onInit} (with a copy of
 * the gift) and animated in by {@link GiftAdapter#addAnim addAnim}.
 * <p>
 * A card stays {@link GiftInfo#getTheGiftStay()} ms after its last send. Then
 * {@link GiftAdapter#onComboEnd onComboEnd} is called, the card plays
 * {@link GiftAdapter#outAnim outAnim}, is removed and {@link GiftAdapter#onKickEnd onKickEnd} is
 * called; a waiting gift then takes its place. The stay time does not run between
 * {@link #onPause()} and {@link #onResume()}; {@link #onDestroy()} drops every card and waiting
 * gift.
 */
public class RewardLayout extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public static final int DEFAULT_MAX_GIFT = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Card> cards = new ArrayList<>();
    private final LinkedList<GiftInfo> waiting = new LinkedList<>();
    private int itemLayout;
    private int maxGift = DEFAULT_MAX_GIFT;
    private GiftAdapter<GiftInfo> adapter;
    private boolean paused;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
            setOrientation(VERTICAL);
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("gift_item_layout".equals(name)) {
                itemLayout = attrs.getAttributeResourceValue(i, 0);
            } else if ("max_gift".equals(name)) {
                maxGift = attrs.getAttributeIntValue(i, DEFAULT_MAX_GIFT);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends GiftInfo> void setGiftAdapter(GiftAdapter<T> giftAdapter) {
        adapter = (GiftAdapter<GiftInfo>) giftAdapter;
    }

    public void put(GiftInfo gift) {
        waiting.add(gift);
        showWaiting();
    }

    public void onResume() {
        paused = false;
        long now = SystemClock.uptimeMillis();
        for (Card card : cards) {
            if (!card.leaving) {
                card.leaveAt = now + card.remaining;
                handler.postAtTime(card.leaveTask, card.leaveAt);
            }
        }
    }

    public void onPause() {
        paused = true;
        long now = SystemClock.uptimeMillis();
        for (Card card : cards) {
            if (!card.leaving) {
                handler.removeCallbacks(card.leaveTask);
                card.remaining = Math.max(0, card.leaveAt - now);
            }
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        for (Card card : cards) {
            card.view.clearAnimation();
        }
        cards.clear();
        waiting.clear();
        removeAllViews();
    }

    /**
     * Shows the waiting gifts that can be shown: combos of a showing card, and new cards while
     * there is room.
     */
    private void showWaiting() {
        Iterator<GiftInfo> it = waiting.iterator();
        while (it.hasNext()) {
            GiftInfo gift = it.next();
            Card same = null;
            for (Card card : cards) {
                if (!card.leaving && adapter.checkUnique(card.bean, gift)) {
                    same = card;
                    break;
                }
            }
            if (same != null) {
                it.remove();
                update(same, gift);
            } else if (cards.size() < maxGift) {
                it.remove();
                add(gift);
            }
        }
    }

    private void add(GiftInfo gift) {
        GiftInfo bean = adapter.generateBean(gift);
        View view = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
        Card card = new Card(adapter.onInit(view, bean), bean);
        cards.add(card);
        addView(card.view);
        adapter.addAnim(card.view);
        stay(card);
    }

    private void update(Card card, GiftInfo gift) {
        GiftInfo bean = adapter.generateBean(gift);
        bean.setTheGiftCount(card.bean.getTheGiftCount());
        View updated = adapter.onUpdate(card.view, bean, card.bean);
        if (updated != card.view) {
            removeView(card.view);
            addView(updated, cards.indexOf(card));
            card.view = updated;
        }
        card.bean = bean;
        stay(card);
    }

    private void stay(Card card) {
        handler.removeCallbacks(card.leaveTask);
        card.remaining = card.bean.getTheGiftStay();
        card.leaveAt = SystemClock.uptimeMillis() + card.remaining;
        if (!paused) {
            handler.postAtTime(card.leaveTask, card.leaveAt);
        }
    }

    private void leave(final Card card) {
        card.leaving = true;
        adapter.onComboEnd(card.bean);
        AnimationSet out = adapter.outAnim();
        if (out == null) {
            remove(card);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing a view inside its own animation callback is deferred to the next frame.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        remove(card);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        card.view.startAnimation(out);
    }

    private void remove(Card card) {
        if (!cards.remove(card)) {
            return;
        }
        card.view.clearAnimation();
        removeView(card.view);
        adapter.onKickEnd(card.bean);
        showWaiting();
    }

    private final class Card {
        View view;
        GiftInfo bean;
        long leaveAt;
        long remaining;
        boolean leaving;
        final Runnable leaveTask = new Runnable() {
            @Override
            public void run() {
                leave(Card.this);
            }
        };

        Card(View view, GiftInfo bean) {
            this.view = view;
            this.bean = bean;
        }
    }

    /**
     * Fills and animates the cards of one kind of gift bean.
     */
    public interface GiftAdapter<T extends GiftInfo> {

        /** Fills a new card's view for the first send of a gift; returns the view to show. */
        View onInit(View view, T info);

        /** Updates a card for a combo: updateInfo is the new send, lastInfo the card's previous bean. */
        View onUpdate(View view, T updateInfo, T lastInfo);

        /** The card of this bean has been removed. */
        void onKickEnd(T info);

        /** Animates a card just added. */
        void addAnim(View view);

        /** The animation a card plays as it leaves, or null to remove it at once. */
        AnimationSet outAnim();

        /** Whether two beans are the same gift, so that the second is a combo of the first. */
        boolean checkUnique(T info, T other);

        /** The copy of a put bean that a card keeps. */
        T generateBean(T originalInfo);

        /** The stay time of this bean's card ran out. */
        void onComboEnd(T info);
    }
}
