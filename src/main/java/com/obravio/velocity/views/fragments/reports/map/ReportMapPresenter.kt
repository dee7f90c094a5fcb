/*
 * Adds no members; keeps the map view privately and hands the activity delegate to BasePresenter
 * in a WeakReference.
 */
package com.obravio.velocity.views.fragments.reports.map

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class ReportMapPresenter(private val viewDelegate: ReportMapInterface, var activityDelegate: ActivityInterface): BasePresenter(WeakReference(activityDelegate)) {
}
