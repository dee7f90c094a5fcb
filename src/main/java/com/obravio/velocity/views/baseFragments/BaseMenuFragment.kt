/*
 * Base for menu screens that lay out up to twelve buttons over one or two pager pages. Subclasses
 * create page0 and page1 and fill arrayOfButtons; onResume then splits the list and builds a pager
 * adapter. Views are bound in onCreateView, which must run before onResume. Arrows and two dots
 * follow the current page, and helpers keep a feature-use counter in shared preferences for a
 * rating prompt.
 */
package com.obravio.velocity.views.baseFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.MenuItemInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.models.custom.MenuModel

abstract class BaseMenuFragment : BaseFragment(), MenuItemInterface {
    /**
     * Filled by populateMenu; its size decides between one page, two pages or no display.
     */
    var arrayOfButtons = ArrayList<MenuModel>()
    private val RATING_FEATURE_COUNT = "RATING_FEATURE_COUNT"
    private val RATING_DONT_SHOW = "Feedback_Done"
    private val RATING_THRESHOLD = 5

    private var pagerAdapter: ScreenSlidePagerAdapter? = null

    lateinit var mPager: ViewPager
    lateinit var leftSwipe: LinearLayout
    lateinit var rightSwipe: LinearLayout
    lateinit var swipeView: View
    lateinit var pageIndicator1: View
    lateinit var pageIndicator2: View

    lateinit var page0: EmptyMenuFragment
    lateinit var page1: EmptyMenuFragment

    /**
     * Binds the pager, arrows and indicators here because onResume and every listener read these
     * lateinit fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView: View = inflater.inflate(R.layout.fragment_base_menu, container, false)
                ?: return View(context)
        swipeView = rootView.findViewById(R.id.menu_swiper)
        createPageSwipers(rootView)
        return rootView
    }

    /**
     * Order matters: page0 and page1 must be initialised and the list filled before displayMenu
     * reads them.
     */
    override fun onResume() {
        super.onResume()
        createPages()
        populateMenu()
        displayMenu()
    }

    /**
     * Up to six buttons fill page0 alone with the swipe bar hidden; seven to twelve put the first
     * six on page0 and the rest on page1, so nine buttons give six and three and the swipe bar is
     * shown.
     */
    private fun displayMenu() {
        if (arrayOfButtons.size <= 6) { //Put the menu items on one page
            page0.populate(arrayOfButtons)
            pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, 1)
            pagerAdapter!!.notifyDataSetChanged()
            swipeView.visibility = View.GONE
        } else if (arrayOfButtons.size <= 12) { //If required, split the items onto two pages
            val firstPageButtons = ArrayList<MenuModel>()
            val secondPageButtons = ArrayList<MenuModel>()
            var count = 0
            for (menuModel in arrayOfButtons) {
                if (count < 6) {
                    firstPageButtons.add(menuModel)
                } else {
                    secondPageButtons.add(menuModel)
                }
                count++
            }
            page0.populate(firstPageButtons)
            page1.populate(secondPageButtons)
            pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, 2)

            swipeView.visibility = View.VISIBLE
        } else {
            // More than twelve buttons only logs, and the pager keeps whatever adapter it had.
            log.LogError("We're gonna need a bigger menu - Trying to fit ${arrayOfButtons.size} buttons on a maximum of 12 spaces.....")
            return
        }
        // A new adapter replaces the previous one on each resume, and the indicator is synced to
        // the current item.
        mPager.adapter = pagerAdapter
        setSwipeIndicator()
    }

    abstract fun populateMenu()

    abstract fun createPages()

    fun createPageSwipers(view: View) {
        mPager = view.findViewById(R.id.pager)
        leftSwipe = view.findViewById(R.id.leftswipe)
        rightSwipe = view.findViewById(R.id.rightswipe)
        pageIndicator1 = view.findViewById(R.id.pageindi1)
        pageIndicator2 = view.findViewById(R.id.pageindi2)
        // Every scroll callback re-syncs the arrows and dots, so they follow swipes as well as
        // taps.
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                setSwipeIndicator()
            }

            override fun onPageSelected(position: Int) {
                setSwipeIndicator()
            }

            override fun onPageScrollStateChanged(state: Int) {
                setSwipeIndicator()
            }
        })
        leftSwipe.setOnClickListener {
            mPager.currentItem = 0
            setSwipeIndicator()
        }
        rightSwipe.setOnClickListener {
            mPager.currentItem = 1
            setSwipeIndicator()
        }
    }

    /**
     * Page 0 hides the left arrow and lights the first dot; any other page shows the left arrow,
     * hides the right one and lights the second dot.
     */
    fun setSwipeIndicator() {
        if (mPager.currentItem == 0) {
            leftSwipe.visibility = View.INVISIBLE
            rightSwipe.visibility = View.VISIBLE
            pageIndicator1.setBackgroundResource(R.drawable.page_indicator_on)
            pageIndicator2.setBackgroundResource(R.drawable.page_indicator_off)
        } else {
            leftSwipe.visibility = View.VISIBLE
            rightSwipe.visibility = View.INVISIBLE
            pageIndicator1.setBackgroundResource(R.drawable.page_indicator_off)
            pageIndicator2.setBackgroundResource(R.drawable.page_indicator_on)
        }
    }

    /**
     * Returns true when there is no context, otherwise the stored done flag, which defaults to
     * false.
     */
    protected fun dontShowFeedback(): Boolean {
        val prefs = context?.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
                ?: return true
        return prefs.getBoolean(RATING_DONT_SHOW, false)
    }

    /**
     * Returns false without a context; otherwise true once the stored count reaches five, so 5
     * gives true and 4 false.
     */
    protected fun ratingAtThreshold(): Boolean {
        val prefs = context?.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
                ?: return false
        return prefs.getInt(RATING_FEATURE_COUNT, 0) >= RATING_THRESHOLD
    }

    /**
     * Increments only while the count is at most five, so 5 becomes 6 but 6 stays, unless feedback
     * is marked done. Without a context nothing is written.
     */
    protected fun incrementRatingCount() {
        val prefs = context?.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
        val count = prefs?.getInt(RATING_FEATURE_COUNT, 0) ?: 0
        if (count <= RATING_THRESHOLD || dontShowFeedback()) { //Count the feature usage while not past the threshold, or once feedback is marked as done
            val editor = prefs?.edit()
            editor?.putInt(RATING_FEATURE_COUNT, count.plus(1))?.apply()
        }
    }

    /**
     * displayMenu sets the page count; positions 0 and 1 return the subclass pages, and any other
     * position returns a new empty fragment.
     */
    private inner class ScreenSlidePagerAdapter (fm: FragmentManager, var pages: Int) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return pages
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> page0
                1 -> page1
                else -> EmptyMenuFragment.newInstance(Fragments.NoFragment)
            }
        }
    }

    /**
     * Posts the block to the activity's UI thread and skips it when no activity is attached; the
     * block's result is discarded.
     */
    override fun <T> runOnMain(block: () -> T) {
        mActivity?.runOnUiThread { block() }
    }
}
