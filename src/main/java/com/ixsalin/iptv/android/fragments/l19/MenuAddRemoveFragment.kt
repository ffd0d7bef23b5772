/*
 * Shows a list of menus in a dialog docked to the bottom end of the screen, and saves a menu's
 * added or removed state before asking the shared BrowserViewModel to reload menus. onCreate
 * captures the context and picks enter and exit transitions from the uiStyle argument.
 * onCreateDialog drops the title bar, and onStart sizes and dims the window. onViewCreated gets
 * the activity-scoped view model, fills the title, sets the grid up as a single column and starts
 * MenuLoadTask with an empty list and this fragment. addOrRemoveMenu needs both mContext and
 * mBrowserViewModel, so it must not be called before onViewCreated has run.
 */
package com.ixsalin.iptv.android.fragments.l19

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProviders

import com.mthree.two.seven.R
import com.ixsalin.iptv.android.database.DatabaseHelper
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.utils.UtilMethods

import app.channels.ChannelListAdapter
import util.constants.ViewModelFactory
import tasks.BackgroundTask
import qo.BrowserViewModel

@SuppressLint("RestrictedApi")
class MenuAddRemoveFragment : DialogFragment() {
    /**
     * Read from the arguments in onCreate; they stay null when the fragment has no arguments or
     * newInstance was given nulls.
     */
    private var param1: String? = null
    private var param2: String? = null


    /**
     * Only read by the UI_STYLE_1 branch of setupTransitions, where 0 selects the fade-plus-slide
     * enter set; nothing in this class changes it from 0.
     */
    private var transitionMode = 0

    var gridView: VerticalGridView? = null
    var channelAdapter: ChannelListAdapter? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private var themeWrapper: ContextThemeWrapper? = null
    /**
     * Assigned only in onViewCreated, so addOrRemoveMenu's post-execute step fails if the task
     * finishes before the view exists.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    /**
     * The database write happens in doInBackground, and the refresh happens only afterwards in
     * onPostExecute, so the reload sees the updated row.
     */
    fun addOrRemoveMenu(obj: MenuModel) {
        object : BackgroundTask<Void, Void>() {


            override fun doInBackground(vararg params: Void): Void? {
                DatabaseHelper.getInstance(mContext).updateMenu(obj)
                return null
            }


            override fun onPostExecute(voidR: Void?) {
                super.onPostExecute(voidR)
                mBrowserViewModel.refreshMenus()
            }
        }.execute()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // A window feature has to be requested before the dialog's content is set, which is why
        // this is done here, before onCreateView's layout is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.WindowsAnimation

        return dialog
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // requireContext throws if the fragment is not attached; keeping the context lets the
        // background task use it after this point.
        mContext = requireContext()
        // Runs in onCreate, before any view exists, so the transitions are already set when the
        // fragment is first shown.
        setupTransitions()

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        Log.e(TAG, "onCreateView: ")
        return layoutInflater.inflate(R.layout.fragment_menu_add_remove, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The dialog window exists by onStart, so its size, gravity and dim are applied here rather
     * than in onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: called")
        val dialog: Dialog? = getDialog()

        if (dialog != null) {
            var width: Int
            width = UtilMethods.getScreenWidth(context)

            // Dialog takes 35% of the screen width
            width = width * 35 / 100

            val window = dialog.window

            // Integer arithmetic truncates, so a 1920 px wide screen gives 67200 / 100 = 672 px,
            // and a 1366 px screen gives 47810 / 100 = 478 px. The height fills the screen.
            window!!.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)

            // Together with MATCH_PARENT height, this pins the narrow panel to the end side, which
            // is the right side in left-to-right layouts.
            dialog.window!!.setGravity(Gravity.END or Gravity.BOTTOM)


            val lp = dialog.window!!.attributes
            // Dims what lies behind the panel to half. The attributes are assigned back on the
            // next line so that the window applies the change.
            lp.dimAmount = 0.5f
            dialog.window!!.attributes = lp
            dialog.window!!.setWindowAnimations(R.style.WindowsAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        if (activity != null) {
            // Scoping to the activity returns the same BrowserViewModel instance to every fragment
            // of that activity, so refreshMenus reaches the screens that show menus.
            mBrowserViewModel = ViewModelProviders.of(
                activity,
                ViewModelFactory.getInstance(activity)
            ).get(BrowserViewModel::class.java)
        } else {
            // A detached fragment has no activity to scope the view model to, so view creation
            // stops here.
            throw Exception("Invalid Activity")
        }
        val textView = requireView().findViewById<TextView>(R.id.title)

        // The check lets layouts without a title view pass without a crash.
        if (textView != null) {
            textView.text =
                mContext.resources.getString(R.string.select_menu)
        }
        gridView = view.findViewById<VerticalGridView>(R.id.recycler_sf)
        // One column turns the grid into a vertical list; the spacing values are pixels.
        gridView?.setNumColumns(1)
        gridView?.horizontalSpacing = 10
        gridView?.verticalSpacing = 10
        // Menu list shared with the loading task
        val data = ArrayList<MenuModel>()
        // The grid is configured before loading starts.
        MenuLoadTask(data, this@MenuAddRemoveFragment).execute()
    }

    /**
     * Falls back to UI_STYLE_2 both when arguments are null and when the key is missing.
     * newInstance never stores UI_STYLE_KEY, so instances made there always get UI_STYLE_2.
     */
    private fun uiStyle(): Int {
        val args = arguments
        return args?.getInt(UI_STYLE_KEY, UI_STYLE_2)
            ?: UI_STYLE_2
    }

    private fun noValue(): Int = -1

    private fun setupTransitions() {
        Log.e(TAG, "onProvideFragmentTransitions: .......1")
        Log.e(TAG, "onProvideFragmentTransitions: .......2")
        val style = uiStyle()
        // There is no else branch, so any other style value leaves the enter and shared-element
        // transitions as they were.
        when (style) {
            UI_STYLE_2 -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......7")
                // With UI_STYLE_2 the fragment appears with no enter animation.
                enterTransition = null
                sharedElementEnterTransition = null
            }

            UI_STYLE_0 -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......3")
                val slide = TransitionHelper.createFadeAndShortSlide(Gravity.END)
                // The excluded background views stay in place while the rest slides in from the
                // end.
                TransitionHelper.exclude(slide, R.id.guidedstep_background, true)
                TransitionHelper.exclude(
                    slide, R.id.guidedactions_sub_list_background,
                    true
                )
                enterTransition = slide

                // Only the sub-list background fades, and its bounds change is played as part of
                // the same shared-element set.
                var fade = TransitionHelper.createFadeTransition(Fade.OUT or Fade.IN)
                TransitionHelper.include(fade, R.id.guidedactions_sub_list_background)
                var changeBounds = TransitionHelper.createChangeBounds(
                    false
                )
                val tc = TransitionHelper.createTransitionSet(false)
                TransitionHelper.addTransition(tc, fade)
                TransitionHelper.addTransition(tc, changeBounds)
                sharedElementEnterTransition = tc
            }

            UI_STYLE_1 -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......4")
                if (transitionMode == 0) {
                    Log.e(TAG, "onProvideFragmentTransitions: .......5")
                    val fade = TransitionHelper.createFadeTransition(Fade.OUT or Fade.IN)
                    TransitionHelper.include(fade, R.id.guidedstep_background)
                    val slide = TransitionHelper.createFadeAndShortSlide(Gravity.START or Gravity.END)
                    TransitionHelper.include(slide, R.id.content_fragment)
                    TransitionHelper.include(slide, R.id.action_fragment_root)
                    val tcDefault = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(tcDefault, fade)
                    TransitionHelper.addTransition(tcDefault, slide)
                    enterTransition = tcDefault
                } else {
                    Log.e(TAG, "onProvideFragmentTransitions: .......6")
                    val slide = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    TransitionHelper.include(slide, R.id.guidedstep_background_view_root)
                    val tcBackground = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(tcBackground, slide)
                    enterTransition = tcBackground
                }
                sharedElementEnterTransition = null
            }
        }
        // The exit slide is set for every style, with the same two backgrounds kept still.
        val exitTransition = TransitionHelper.createFadeAndShortSlide(Gravity.START)
        TransitionHelper.exclude(exitTransition, R.id.guidedstep_background, true)
        TransitionHelper.exclude(exitTransition, R.id.guidedactions_sub_list_background, true)
        setExitTransition(exitTransition)
        Log.e(TAG, "onProvideFragmentTransitions: .......8")
    }


    companion object {
        const val TAG = "MenuAddRemoveFragment"

        const val ARG_PARAM1 = "param1"

        const val ARG_PARAM2 = "param2"

        const val UI_STYLE_KEY: String = "uiStyle"
        const val UI_STYLE_1: Int = 1
        const val UI_STYLE_0: Int = 0
        const val UI_STYLE_2: Int = 2
        fun newInstance(param1: String?, param2: String?): MenuAddRemoveFragment =
            MenuAddRemoveFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
