package app.util

/**
 * Joins Callback and kotlin.Function under one R, so one object fits both.
 */
interface ResultCallback<R> : Callback<R>, Function<R>
