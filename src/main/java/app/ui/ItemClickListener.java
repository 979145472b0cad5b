package app.ui;

import android.view.View;

import na.Function1;

import oa.Intrinsics;

/**
 * Clicks forward the bound item to the owner's onItemClick, which is read at click time.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemOwner owner;
    public final Item item;
    public ItemClickListener(ItemOwner owner, Item item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public final void onClick(View it) {
        ItemOwner this_ = owner;
        Intrinsics.f("this$0", this_);
        Function1 function1 = this_.onItemClick;
        Item item2 = item;
        Intrinsics.e("item", item2);
        function1.invoke(item2);
    }
}
