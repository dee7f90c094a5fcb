/*
 * Mutable holder for one menu entry: a MenuItem tag, integer title and image values, three flags
 * and a DateRanges value, all defaulted.
 */
package com.obravio.velocity.models.custom

import com.obravio.velocity.constants.DateRanges
import com.obravio.velocity.constants.MenuItem

class MenuModel (
        var buttonType: MenuItem = MenuItem.No_Tag,
        var menuTitle: Int = 0,
        var menuImage: Int = 0,
        var locked: Boolean = false,
        var badged: Boolean = false,
        var isGreen: Boolean = false,
        var dateRange: DateRanges = DateRanges.None
)
