/*
 * Gives product action objects access to ProductsService plus the shared getResult wrapper.
 */
package app.remote

import api.ProductsService

class ProductsRemoteDataSource(val service: ProductsService): BaseDataSource()
