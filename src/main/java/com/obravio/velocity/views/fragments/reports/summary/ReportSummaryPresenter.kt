/*
 * Keeps the summary view and activity delegates; BasePresenter receives the activity delegate
 * inside a WeakReference, while these fields hold plain references.
 */
package com.obravio.velocity.views.fragments.reports.summary

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class ReportSummaryPresenter(
        viewDelegate: ReportSummaryInterface, activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    private var viewDelegate: ReportSummaryInterface = viewDelegate
    var activityDelegate: ActivityInterface = activityDelegate
}
