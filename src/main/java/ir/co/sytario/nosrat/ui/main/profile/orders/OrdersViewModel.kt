/*
 * Exposes orders as a coroutine-backed LiveData. Its builder passes the LiveDataScope to
 * OrdersLoader.load, so observers see whatever values that call emits.
 */
package ir.co.sytario.nosrat.ui.main.profile.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import ir.co.sytario.nosrat.data.models.Order
import ir.co.sytario.nosrat.utils.Resource
import app.repository.OrdersLoader
import app.repository.SettingsRepository

class OrdersViewModel(repository: SettingsRepository) : ViewModel() {
	val orders: LiveData<Resource<List<Order>>> = liveData {
		OrdersLoader(repository).load(this)
	}
}
