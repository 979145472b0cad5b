package app.util

/**
 * Joins Callback and ea.b_2 under one R, so one object fits both.
 */
interface ResultCallback<R> : Callback<R>, Function<R>
