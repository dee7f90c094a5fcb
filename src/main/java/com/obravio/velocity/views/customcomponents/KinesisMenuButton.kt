/*
 * Builds a navigation tile from a MenuModel: setUpView inflates the menu_button layout, styles it
 * from the model's flags and resources, attaches it and wires the click. Taps on an unlocked tile
 * go to the delegate with the model's buttonType, and subclasses add views through
 * setUpExtraViews.
 */
package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.MenuItemInterface
import com.obravio.velocity.models.custom.MenuModel
import java.lang.ref.WeakReference

/**
 * The basic menu button to use as the main navigation for the app.
 */
open class KinesisMenuButton : LinearLayout {

    lateinit var buttonText: TextView
    lateinit var buttonImage: ImageView
    lateinit var buttonImageLayout: LinearLayout
    lateinit var buttonLayout: LinearLayout
    lateinit var lockedImage: ImageView
    lateinit var buttonBackground: ImageView
    var menuType = MenuModel()
    var isLocked = false
    /**
     * Held weakly, so the button does not keep the delegate alive; once it is collected, taps do
     * nothing.
     */
    var delegate: WeakReference<MenuItemInterface>? = null

    //needed for interface building
    constructor(context: Context) : super(context) {
        setUpView(context)
    }

    //live constructor
    internal constructor(context: Context, tag: MenuModel, menuDelegate: MenuItemInterface) : super(context) {
        // Both are set before setUpView, which reads menuType; otherwise the tile would be styled
        // from a default MenuModel.
        this.menuType = tag
        this.delegate = WeakReference(menuDelegate)
        setUpView(context)
    }

    internal open fun setUpView(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated unattached so child references can be looked up first; it is added further
        // down.
        val theView = layoutInflater.inflate(R.layout.menu_button, this, false)

        buttonText = theView.findViewById(R.id.button_text)
        buttonImage = theView.findViewById(R.id.button_image)
        buttonImageLayout = theView.findViewById(R.id.button_image_layout)
        lockedImage = theView.findViewById(R.id.lock)
        buttonBackground = theView.findViewById(R.id.button_background)
        buttonLayout = theView.findViewById(R.id.button_layout)

        if (menuType.isGreen) {
            buttonBackground.setImageResource(R.drawable.tile_shadow_green)
        }

        // Checked after green, so a model that is both green and badged ends with the badge
        // background.
        if (menuType.badged) {
            buttonBackground.setImageResource(R.drawable.tile_shadow_badge)
        }

        if (menuType.menuTitle != 0) {
            buttonText.setText(menuType.menuTitle)
        }

        // With no image resource, the image container leaves the layout and a padding view takes
        // its place.
        if (menuType.menuImage != 0) {
            buttonImage.setImageResource(menuType.menuImage)
        } else {
            buttonImageLayout.visibility = View.GONE
            theView.findViewById<View>(R.id.padding).visibility = View.VISIBLE
        }

        //If the menu item is locked, show the lock and dim the button
        if (menuType.locked) {
            lockedImage.visibility = View.VISIBLE
            buttonBackground.alpha = 0.6f //Make it slightly transparent
            buttonLayout.alpha = 0.6f
        } else {
            lockedImage.visibility = View.GONE
            buttonBackground.alpha = 1f
            buttonLayout.alpha = 1f
        }


        this.addView(theView)

        // The lock is read from menuType at tap time, so a locked tile ignores the tap.
        this.setOnClickListener {
            if (!menuType.locked) {
                delegate?.get()?.buttonPressed(menuType.buttonType)
            }
        }

        // Called last, so overrides get the inflated view already attached.
        setUpExtraViews(theView, context)

    }


    open fun setUpExtraViews(view: View?, context: Context) {
        //Dummy entry to construct this in the interface build
    }

}
