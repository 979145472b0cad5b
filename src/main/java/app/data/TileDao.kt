/*
 * Local store of home tiles: bulk insert, wipe all, and a position-ordered LiveData of them.
 */
package app.data

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.Tile

interface TileDao {
    suspend fun insert(tiles: List<Tile>)

    suspend fun deleteAll()

    // Ordered by position.
    fun getAll(): LiveData<List<Tile>>
}
