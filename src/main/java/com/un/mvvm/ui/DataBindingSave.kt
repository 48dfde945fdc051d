/*
 * Saves and restores a binding's @Bindable public fields through a Bundle. The field list is found
 * by reflection once and then reused by both directions. Each value is keyed by this class's name
 * plus ":" plus the field name.
 */
package com.un.mvvm.ui

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import java.io.Serializable
import java.lang.reflect.Field

class DataBindingSave constructor(val ui: ViewDataBinding) : UiStateSave {

    val bindableFields: List<Field> by lazy {
        // Class.fields returns only public fields, including inherited ones.
        ui.javaClass.fields.filter { it.getAnnotation(Bindable::class.java) != null }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        bindableFields.forEach {
            it.isAccessible = false
            // A field qualifies when its declared type is DataBindingBase or a supertype of it,
            // such as Object.
            if (it.type.isAssignableFrom(DataBindingBase::class.java)) {
                // A missing key leaves that field unchanged.
                val get = savedInstanceState.get(DataBindingSave::class.java.name + ":" + it.name) ?: return@forEach
                it.set(ui, get)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        bindableFields.forEach {
            it.isAccessible = false
            if (it.type.isAssignableFrom(DataBindingBase::class.java)) {
                val get = it.get(ui) ?: return@forEach
                // The value is cast to Serializable, so a value of a non-serializable type throws
                // ClassCastException.
                outState.putSerializable(DataBindingSave::class.java.name + ":" + it.name, get as Serializable?)
            }
        }
    }
}
