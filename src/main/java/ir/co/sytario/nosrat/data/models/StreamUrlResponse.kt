/*
 * Binds the shared BaseResponse wrapper to a StreamUrlData payload for Gson parsing.
 */
package ir.co.sytario.nosrat.data.models

class StreamUrlResponse : BaseResponse<StreamUrlData>()
