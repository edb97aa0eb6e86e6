package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content (DP) SDK's widget factory (not served): the news pages the app asks for. */
public interface IDPWidgetFactory {
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
