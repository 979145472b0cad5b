/*
 * Binds the shared BaseResponse wrapper to ProductsGroup payloads for Gson parsing.
 */
package ir.co.sytario.nosrat.data.models

class ProductsResponse : BaseResponse<ProductsGroup>()
