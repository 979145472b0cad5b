/*
 * Click handler that sends the bound tile's URL, not the tile itself, to the owning TileAdapter's
 * tile callback.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ir.co.sytario.nosrat.data.models.Tile;

public final class TileClickListener implements View.OnClickListener {
    public final TileAdapter owner;

    public final Tile tile;

    public TileClickListener(final TileAdapter owner,
                             final Tile tile) {
        this.owner = owner;
        this.tile = tile;
    }

    @Override
    public final void onClick(View it) {
        final TileAdapter this$0 = owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both the callback and the URL are read at click time, not when the listener is created.
        this$0.getOnTileClick().invoke(this.tile.getUrl());
    }
}
