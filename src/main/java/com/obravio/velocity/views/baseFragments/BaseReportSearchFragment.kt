/*
 * Takes its package name from the activity, or a placeholder when detached.
 */
package com.obravio.velocity.views.baseFragments

class BaseReportSearchFragment : BaseFragment() {

    override val packageName: String get() {
        return mActivity?.packageName ?: "NO_PACKAGE_NAME_SET"
    }
}
