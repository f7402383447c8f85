package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams. The app fills the fields itself (the library's builder inlined):
 * g holds the SkuDetails to buy; the others are the flow's options, which the stand-in does not read.
 */
public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public List<?> f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
