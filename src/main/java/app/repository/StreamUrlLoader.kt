/*
 * Fetches a stream URL for the lesson id held in position, without caching.
 */
package app.repository

import app.remote.ProductsStreamUrlAction

class StreamUrlLoader(
    private val repo: ProductsRepository,
    private val position: Int
) {

    suspend fun load() = repo.remote.getResult(ProductsStreamUrlAction(repo.remote, position))

}
