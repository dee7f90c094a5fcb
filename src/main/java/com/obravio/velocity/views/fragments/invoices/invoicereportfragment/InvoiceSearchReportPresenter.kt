package com.obravio.velocity.views.fragments.invoices.invoicereportfragment

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

/**
 * Presenter for the search results screen. It keeps the view delegate and passes the activity
 * delegate to BasePresenter as a weak reference.
 */
class InvoiceSearchReportPresenter(private var viewDelegate : InvoiceSearchReportInterface, var activityDelegate : ActivityInterface) : BasePresenter(WeakReference(activityDelegate))
