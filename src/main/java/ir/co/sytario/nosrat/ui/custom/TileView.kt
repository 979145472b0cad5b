package ir.co.sytario.nosrat.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of a home tile (layout_tile_item); it holds the tile's image.
 */
class TileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
