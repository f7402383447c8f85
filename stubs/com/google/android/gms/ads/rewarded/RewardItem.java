package com.google.android.gms.ads.rewarded;

/** Stand-in for AdMob's RewardItem (play-services-ads is not served): the reward a watched ad gives. */
public class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
