/*
 * Binds the shared BaseResponse wrapper to a Product payload for Gson parsing.
 */
package ir.co.sytario.nosrat.data.models

class ProductResponse : BaseResponse<Product>()
