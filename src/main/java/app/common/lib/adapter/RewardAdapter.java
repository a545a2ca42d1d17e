package app.common.lib.adapter;

/** The reward tab's rows are the same gift records, shown the same way. */
public class RewardAdapter extends GiftAdapter {
}
