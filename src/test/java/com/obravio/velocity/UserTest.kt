package com.obravio.velocity

import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.usermanagement.selectcustomer.SelectCustomerFragment
import org.junit.Test

class UserTest : AppTest() {

    @Test
    fun singleCustomerLoginOpensTheMainMenu() {
        login("alice", "fuel123")
        waitForScreen<VelocityFlutterFragment>()
    }

    @Test
    fun multiCustomerLoginListsTheCustomers() {
        login("bob", "fleet456")
        waitForScreen<SelectCustomerFragment>()
    }
}
