/*
 * Event holding a type code and a gift bean, both given at construction and changeable through
 * setters.
 */
package com.evriro.app.eventbus;

import com.evriro.app.model.bean.GiftBean;

public class LiveEvent {
    int type;
    GiftBean giftBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }

    public LiveEvent(int type, GiftBean giftBean) {
        this.type = type;
        this.giftBean = giftBean;
    }
}
