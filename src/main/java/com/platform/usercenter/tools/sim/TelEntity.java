package com.platform.usercenter.tools.sim;

/** A SIM slot: its subscription id (int or long, with its type) and IMSI once read. */
public class TelEntity {
    public final int slotIndex;
    public Object subId;
    public Class<?> subIdType;
    public String imsi;

    public TelEntity(int slotIndex) {
        this.slotIndex = slotIndex;
    }
}
