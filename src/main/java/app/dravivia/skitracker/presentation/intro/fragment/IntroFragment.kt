/*
 * Shows one intro page whose texts, buttons, progress bar and number field are driven by an
 * injected presenter, while button clicks are passed to the activity-level presenter. The page
 * index travels in the arguments bundle: onViewCreated reads it, injects dependencies, attaches
 * this view, then initializes the presenter and hands it the page. Each view method looks its
 * widgets up through requireView, so it works only while the fragment's view exists. Text typed
 * into the number field is written to user preferences on every edit.
 */
package app.dravivia.skitracker.presentation.intro.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.quanoria.android.apps.skipal.R

import activity.IntroActivityPresenter
import app.dravivia.skitracker.utils.UserPreferences
import di.Injector
import ids.ViewIds
import intro.IntroPresenter
import intro.IntroView
import javax.inject.Inject
import module.IntroModule

class IntroFragment : Fragment(), IntroView, View.OnClickListener {

    companion object Factory {

        /**
         * The page is stored in the arguments by its page number, which onViewCreated later uses
         * as an index into IntroPage.values(), so the two must line up. The activity presenter is
         * set only on this instance and is not put in the bundle.
         */
        fun newInstance(page: IntroPage, activityPresenter: IntroActivityPresenter): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle()
            args.putInt("page", page.page)
            fragment.arguments = args
            fragment.activityPresenter = activityPresenter
            return fragment
        }
    }

    @Inject
    lateinit var presenter: IntroPresenter

    private lateinit var page: IntroPage
    private lateinit var activityPresenter: IntroActivityPresenter


    private fun injectDependencies() {
        Injector.builder().introModule(IntroModule(this))
            .build().inject(this)
    }

    override fun showProgress() {
        val progressBar = requireView().findViewById<View>(ViewIds.progressBar)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Both buttons share this fragment as their listener, and onClick tells them apart.
     */
    override fun setupButtons() {
        val firstButton = requireView().findViewById<AppCompatButton>(ViewIds.firstButton)
        firstButton.setOnClickListener(this)
        val secondButton = requireView().findViewById<AppCompatButton>(ViewIds.secondButton)
        secondButton.setOnClickListener(this)
    }

    override fun setTexts(title: String?, subtitle: String?, description: String?) {
        val titleText = requireView().findViewById<TextView>(ViewIds.titleTv)
        titleText.text = title
        val subtitleText = requireView().findViewById<TextView>(ViewIds.subtitleTv)
        subtitleText.text = subtitle
        val descriptionText = requireView().findViewById<TextView>(ViewIds.descriptionTv)
        descriptionText.text = description
    }

    override fun showNumberInput() {
        requireView().findViewById<EditText>(ViewIds.numberEt).visibility = View.VISIBLE
        val numberView = requireView().findViewById<TextView>(ViewIds.numberEt)
        // Every edit is stored right away; an empty field stores an empty number
        numberView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val value = editable.toString()
                // No preference is written while the fragment has no context.
                context?.let {
                    if (value.isNotEmpty()) {
                        UserPreferences(it).setNumber(value)
                    } else {
                        UserPreferences(it).setNumber("")
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, left: Int, changed: Int, right: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, left: Int, changed: Int, right: Int) {}
        })
    }

    override fun showSubtitle() {
        requireView().findViewById<TextView>(ViewIds.subtitleTv).visibility = View.VISIBLE
    }

    /**
     * Compares the clicked view with each button found by id. A click from any other view does
     * nothing.
     */
    override fun onClick(view: View?) {
        if (view == this.view?.findViewById<View>(ViewIds.firstButton)) {
            activityPresenter.onFirstButtonClick()
        } else if (view == this.view?.findViewById<View>(ViewIds.secondButton)) {
            activityPresenter.onSecondButtonClick()
        }
    }

    /**
     * Only inflates the layout. All lookups and wiring happen once the view exists, in
     * onViewCreated and the presenter callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Reads back the index written by newInstance. For example, a stored 2 selects the
            // third IntroPage constant.
            page = IntroPage.values()[it.getInt("page")]
        }

        // Injection must come first because the lateinit presenter is empty until then. attach
        // runs before initialize and setPage, so the presenter has this view before it is set up
        // and given the page.
        injectDependencies()
        presenter.attach(this, context)
        presenter.initialize()
        presenter.setPage(page)
    }

    override fun showButtons() {
        requireView().findViewById<AppCompatButton>(ViewIds.firstButton).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(ViewIds.secondButton).visibility = View.VISIBLE
    }
}
