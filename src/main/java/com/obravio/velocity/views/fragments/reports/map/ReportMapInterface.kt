/*
 * Declares no methods; ReportMapPresenter takes it as its view type.
 */
package com.obravio.velocity.views.fragments.reports.map

interface ReportMapInterface{
}
