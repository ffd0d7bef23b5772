/*
 * Defines a one-page leanback onboarding screen. Its page title and description come back empty,
 * there is no content or foreground view, and an app-background view sits behind the page.
 * onCreate sets the start button label and arrow colour before any view is built. Pressing start
 * ends the flow through onFinishFragment, which closes the host activity.
 */
package com.ixsalin.iptv.android.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.leanback.app.OnboardingSupportFragment
import com.mthree.two.seven.R

class OnboardingFragment : OnboardingSupportFragment(){

    companion object {
        /**
         * The two strings go into the arguments under param1 and param2; nothing else in this
         * class reads them.
         */
        @JvmStatic fun newInstance(param1: String, param2: String) =
            OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    fun onCreatePageTitleView(inflater: LayoutInflater?, container: ViewGroup?, pageTitle: CharSequence): View? {
        val imageView = ImageView(requireActivity())
        imageView.setImageResource(R.drawable.logo_wide)
        return null
    }

    override fun onCreateBackgroundView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val background = View(activity)
        // requireContext throws if the fragment is detached when the background view is built.
        background.background = ContextCompat.getDrawable(requireContext(), R.drawable.app_bg)
        return background
    }

    override fun onFinishFragment() {
        super.onFinishFragment()
        // Finishing after super's handling closes the whole activity that hosts the onboarding.
        requireActivity().finish()
    }

    override fun onPageChanged(newPage: Int, previousPage: Int) {
        super.onPageChanged(newPage, previousPage)
    }

    override fun getPageTitle(pageIndex: Int): String {
        return ""
    }

    override fun onCreateForegroundView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return null
    }

    override fun getPageCount(): Int {
        // With a single page, every index passed to the page title and description methods is 0.
        return 1
    }

    override fun getPageDescription(pageIndex: Int): String {
        return ""
    }

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStartButtonText("Explore App")
        // The arrow colour comes from a white colour resource defined in a separate resource
        // package, not from this app's R.
        setArrowColor(ContextCompat.getColor(requireActivity(),com.vastads.vastads.R.color.white))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
