package app.di

import app.signup2.SignUpDoneViewModel
import df.p_2

/**
 * SignUpDoneViewModel takes no arguments; neither p1 nor p2 is used.
 */
internal object EmptyViewModelDefinition2 : p_2<qh.a, nh.a, SignUpDoneViewModel> {
    override fun invoke(p1: qh.a, p2: nh.a): SignUpDoneViewModel {
        return SignUpDoneViewModel()
    }
}
