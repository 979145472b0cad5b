/*
 * Exposes the account service to action objects and inherits getResult for wrapping their
 * responses.
 */
package app.remote

import api.AccountService

class AccountRemoteDataSource(val service: AccountService): BaseDataSource()
