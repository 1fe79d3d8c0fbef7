/*
 * Callback that reports an HpeCustomer entry being checked or unchecked.
 */
package com.alrilio.android.leaguegenius.interfaces

import com.alrilio.android.leaguegenius.model.HpeCustomer

interface SelectServerInterface {
    fun focusChanged(customer : HpeCustomer, isChecked: Boolean)
}
