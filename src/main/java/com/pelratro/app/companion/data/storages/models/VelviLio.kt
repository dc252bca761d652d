/*
 * Holds a single nullable string, with data-class equality and copy.
 */
package com.pelratro.app.companion.data.storages.models

data class VelviLio(val placeholder: String?)
