/*
 * Passes its bound Item to the owner's onItemClick function when the view is clicked.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Function1 function1 = this_.onItemClick;
        Item item2 = item;
        // These Kotlin checks throw at click time if the owner or item is null. The item is fixed
        // at construction, so every click reports the same item.
        Intrinsics.checkNotNullExpressionValue(item2, "item");
        function1.invoke(item2);
    }
}
