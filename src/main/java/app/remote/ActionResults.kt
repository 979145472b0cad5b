package app.remote

/*
 * The action classes keep their own suspend invoke(); these overloads hand each one to the
 * function-typed getResult, so callers can pass an action as is.
 */

suspend fun BaseDataSource.getResult(action: AccountGetTokenAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: AccountLogoutAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: AccountSendOtpAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: AccountUpdateFirebaseAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: AccountVerifyCodeAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: ProductsBuyProductAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: ProductsDetailsAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: ProductsListAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: ProductsMyProductsAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: ProductsSetLessonCompletedAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: ProductsStreamUrlAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: SettingsAction) = getResult { action() }
suspend fun BaseDataSource.getResult(action: SettingsOrdersAction) = getResult { action() }
