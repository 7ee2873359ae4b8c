/*
 * Event holding a type code, compared against the static type constants, and an order value that
 * the one-argument constructor leaves at zero.
 */
package com.evriro.app.eventbus;

public class PetEvent {
    public static int TypeRefreshPetNotice=1;
    public static int TypeRefreshPetDetail=2;
    public static int TypeAddLike=3;

    public static int TypeAddLike1=4;

    int type;
    int oderBy;

    public int getOderBy() {
        return oderBy;
    }

    public PetEvent(int type,int oderBy) {
        this.type = type;
        this.oderBy= oderBy;
    }

    public PetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
