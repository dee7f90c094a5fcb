/*
 * Tags report rows with an integer index, where None is -1 and the rest run 0 to 3.
 */
package com.obravio.velocity.models.reports

enum class ItemType(val itemIndex: Int) {
    None(-1),
    Header(0),
    Body  (1),
    Footer(2),
    Total (3)
}
