/*
 * Replaces the fragment adapter's whole product list with each list emitted by the view model's
 * product flow.
 */
package com.obroto.main.ui.pay

import com.ld.common.bean.CreditsProductBean
import kotlinx.coroutines.flow.FlowCollector

class ProductListCollector(private val fragment: CreditsPayFragment) : FlowCollector<List<CreditsProductBean>> {

    override suspend fun emit(value: List<CreditsProductBean>) {
        submitProducts(value)
    }

    private suspend fun submitProducts(value: List<CreditsProductBean>) {
        fragment.payProductAdapter.setList(value)
    }
}
