package app.util

/**
 * A callback producing R; ResultCallback joins it with kotlin.Function.
 */
interface Callback<R>
