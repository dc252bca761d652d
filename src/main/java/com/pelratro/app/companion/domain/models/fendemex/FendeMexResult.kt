/*
 * Pairs a ScanGoResult with an isVanilla flag in a Serializable holder whose result can be
 * reassigned.
 */
package com.pelratro.app.companion.domain.models.fendemex

import app.user.QualtricsSurveyManager
import java.io.Serializable

data class FendeMexResult(var result: QualtricsSurveyManager.ScanGoResult, val isVanilla: Boolean) : Serializable
