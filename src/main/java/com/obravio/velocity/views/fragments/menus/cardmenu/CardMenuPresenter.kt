/*
 * Supplies the card menu's three buttons and maps each press to a screen. addButtons gives each
 * MenuItem tag its label and icon resources. buttonPressed turns the same tag back into a navigate
 * call on the view delegate, using the default transition.
 */
package com.obravio.velocity.views.fragments.menus.cardmenu

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class CardMenuPresenter(private var viewDelegate: CardMenuInterface,
                        var activityDelegate: ActivityInterface) : BasePresenter(WeakReference<ActivityInterface>(activityDelegate)) {

    fun addButtons() : ArrayList<MenuModel>{
        val tmp = arrayListOf<MenuModel>()
        tmp.add(MenuModel(MenuItem.VelocityStopCard,R.string.put_cards_on_stop, R.drawable.ic_tileicon_stop_cards))
        tmp.add(MenuModel(MenuItem.VelocityNewCard,R.string.order_cards, R.drawable.ic_tileicon_order_cards))
        tmp.add(MenuModel(MenuItem.VelocityCardPIN,R.string.pin_reminder, R.drawable.ic_tileicon_pin_reminder))

        return tmp
    }

    fun buttonPressed(tag : MenuItem){
        // Tags not listed in addButtons are ignored, so a button added there needs a matching
        // branch here to do anything.
        when (tag){
            MenuItem.VelocityStopCard -> viewDelegate.navigate(Fragments.StopCards)
            MenuItem.VelocityNewCard -> viewDelegate.navigate(Fragments.OrderCards)
            MenuItem.VelocityCardPIN -> viewDelegate.navigate(Fragments.PinReminder)
            else -> {}
        }
    }
}
