/*
 * Shows kickback progress: the period, the relevant revenue, the first target and its benefit, the
 * current kickback, and an animated progress bar that marks whether the target was reached.
 * onCreate tracks the screen opening and onBeforeViewCreated starts observing kickbackState.
 * initViews then asks the view model to fetch, and a success flows into bindKickback while a
 * failure logs the error and backs out of the screen. onStop cancels any running progress
 * animation, and onDestroy tracks the screen closing.
 */
package com.pelratro.app.companion.ui.kickback

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.base.BaseActivity
import app.base.BaseFragment
import com.pelratro.app.companion.data.services.kickback.models.Kickback
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.KickbackProgressBinding
import de.metro.alex.customer.priterix.makro.R
import kickback.KickBackFragmentArgs
import app.kickback.KickbackViewModel
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.companion.CardCleanupJob
import app.extensions.ViewUtils

class KickBackFragment : BaseFragment(R.layout.fragment_kick_back) {

    /**
     * Holds the latest progress animation so that onStop can cancel it. Each call to
     * animateProgress replaces it.
     */
    private var progressAnimator: ObjectAnimator? = null
    private val binding by viewBinding(KickbackProgressBinding::bind)
    private val viewModel by viewModel<KickbackViewModel>()
    private val navArgs by navArgs<KickBackFragmentArgs>()
    /**
     * Looked up once, when the first amount is formatted, and reused for every label.
     */
    private val currencySymbol by lazy { CompanionCurrency.getCurrencySymbol(viewModel.getCurrency2()) }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { navigator.navigateUp() }
        // The result does not come back here. It arrives through the kickbackState observer
        // registered in onBeforeViewCreated.
        viewModel.fetchKickData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so recreating only the view does not track a
        // second open.
        viewModel.trackOpen(navArgs.trackingSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackClose()
    }

    override fun onStop() {
        super.onStop()
        progressAnimator?.cancel()
    }

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()
        // Bound to the view lifecycle, so updates stop reaching the views once they are destroyed.
        viewModel.kickbackState.observe(viewLifecycleOwner) { kickback: Result<Kickback?> ->
            val errorMessage = kickback.exceptionOrNull()?.localizedMessage
            when {
                // A success that carries null binds nothing and leaves the screen as it is.
                kickback.isSuccess -> kickback.getOrNull()?.let { bindKickback(it) }
                // A failure logs the error message and leaves the screen through the activity's
                // back handling.
                kickback.isFailure -> {
                    LoggerFactory.getLogger(javaClass).info("loaded$errorMessage")
                    (requireActivity() as BaseActivity).onBackPressed()
                }
            }
        }
    }

    private fun updateKickbackAmount(currentKickBackAmount: Float) {
        binding.textViewCurrentKickbackAmount.text = "${CompanionCurrency.formatNumber(currentKickBackAmount)} $currencySymbol"
        val dateTv = binding.layoutCurrentAmount
        val set = ConstraintSet()
        set.clone(binding.container)
        // The 16 dp gap only matters when the amount layout is shown. An amount of 0 hides it and
        // drops the gap to 0.
        val spacing = if (currentKickBackAmount > 0f) 16f else 0f
        // Converts dp to pixels for the current screen, so at density 2.0 a spacing of 16 dp
        // becomes 32 px.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, requireContext().resources.displayMetrics)
            .toInt()
        // Copies the container's constraints, changes only the top anchor of the amount layout,
        // and writes the result back.
        set.connect(dateTv.id, ConstraintSet.TOP, binding.textViewCurrentKickbackDate.id, ConstraintSet.BOTTOM, margin)
        set.applyTo(binding.container)
        ViewUtils.setVisible(dateTv, currentKickBackAmount > 0f)
    }

    private fun updateRevenue(currentRevenue: Float) {
        binding.textViewRelevantRevenue.text = "${CompanionCurrency.formatNumber(currentRevenue)} $currencySymbol"
    }

    private fun updateTargetInfo(targetValue: Float, moneyBackTarget: String) {
        binding.textViewKickbackAmountAchieved.text = "${CompanionCurrency.formatNumber(targetValue)} $currencySymbol"
        // The benefit label is shown exactly as received, followed by a percent sign.
        binding.textViewKickbackPercentageAchieved.text = "$moneyBackTarget %"
    }

    private fun setDateRange(dateRange: String) {
        binding.textViewCurrentKickbackDate.text = dateRange
    }

    private fun animateProgress(targetValue: Float, currentValue: Float) {
        // Both the maximum and the progress are cut to whole numbers: a target of 999.9 gives a
        // max of 999, and revenue of 620.7 gives a progress of 620.
        binding.progressBarKickbackProgress.max = targetValue.toInt()
        // Animates from the bar's current progress up to the revenue value.
        progressAnimator = ObjectAnimator.ofInt(binding.progressBarKickbackProgress, "progress", currentValue.toInt())
        progressAnimator?.interpolator = DecelerateInterpolator()
        progressAnimator?.duration = 1000
        // With auto-cancel on, starting a new animator on the same bar and property cancels the
        // old one, so rebinding never leaves two animations running.
        progressAnimator?.setAutoCancel(true)
        progressAnimator?.start()
        // The achieved styling is applied at the end of the animation. A cancel from onStop also
        // ends the animation, so it reaches onAnimationEnd too.
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Achieved only when revenue reaches the target, compared before truncation.
                // Example: target 500 and revenue 620 count as achieved, while revenue 999.5
                // against a target of 999.9 does not.
                val savedMoneyBackReceived = currentValue >= targetValue
                when {
                    savedMoneyBackReceived -> {
                        // When the target is reached, the bar shows the check mark, the full brand
                        // tint and the dark background.
                        ViewUtils.setVisible(binding.imageViewTargetAchievedCheck, true)
                        binding.imageViewTargetAchieved.setColorFilter(ContextCompat.getColor(requireContext(), R.color.brand1))
                        binding.layoutTargetAchieved.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_kickback_target_amount_dark_background)
                    }
                    else -> {
                        // Otherwise the check mark is hidden, and the light tint and plain
                        // background are used.
                        ViewUtils.setVisible(binding.imageViewTargetAchievedCheck, false)
                        binding.imageViewTargetAchieved.setColorFilter(ContextCompat.getColor(requireContext(), R.color.brand1_light5))
                        binding.layoutTargetAchieved.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_kickback_target_amount_background)
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    private fun bindKickback(kickback: Kickback) {
        // Shows the period as "start - end", with each date formatted by CardCleanupJob.
        setDateRange("${CardCleanupJob().formatDate(kickback.date.start)} - ${CardCleanupJob().formatDate(kickback.date.end)}")
        // Only the first target is shown. With no target the activity is finished, but the revenue
        // and kickback labels below are still filled in.
        if (kickback.targets.firstOrNull() != null) {
            val target = kickback.targets.first()
            updateTargetInfo(target.targetValue, target.targetBenefitLabel)
            animateProgress(target.targetValue, kickback.currentRevenue)
        } else requireActivity().finish()
        updateRevenue(kickback.currentRevenue)
        updateKickbackAmount(kickback.currentKickback)
    }

    /**
     * This fragment has no Rx subscriptions to manage.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()

    companion object
}
