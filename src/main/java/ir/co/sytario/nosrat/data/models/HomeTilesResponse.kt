/*
 * Binds BaseResponse's data payload to a list of Tile objects.
 */
package ir.co.sytario.nosrat.data.models

class HomeTilesResponse : BaseResponse<List<Tile>>()
