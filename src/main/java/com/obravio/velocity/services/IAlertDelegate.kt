/*
 * Declares one callback that shows an alert with a title and a body.
 */
package com.obravio.velocity.services

interface IAlertDelegate {
     fun showDelegatedAlert(title:String, body: String)
}
