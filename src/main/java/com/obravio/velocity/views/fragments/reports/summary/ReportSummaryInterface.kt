/*
 * Empty marker type that the summary presenter keeps as its view delegate.
 */
package com.obravio.velocity.views.fragments.reports.summary

interface ReportSummaryInterface {
}
