// Stand-in for the gift-animation library's gift model contract (com.zhangyf.gift); not the library itself.
package com.zhangyf.gift;

/**
 * What RewardLayout reads from a gift put into it: the running count of its combo (kept on the
 * card's bean from one update to the next) and how long, in ms, its card stays after the last
 * send.
 */
public interface GiftInfo {

    int getTheGiftCount();

    void setTheGiftCount(int theGiftCount);

    long getTheGiftStay();
}
