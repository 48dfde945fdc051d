/*
 * Uses reflection to fill fields marked with BindingViewModel in a ViewModel, and in its
 * superclasses, with instances from a ViewModelProvider. bind is the entry point, and
 * injectViewModels walks the class hierarchy upward one class at a time.
 */
package com.un.mvvm.ui.viewModel.binding

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Field

object ViewModelBindingUtil {
    private fun injectViewModels(target: Any, clazz: Class<*>, viewModelExtractor: ViewModelProvider) {
        // The walk stops at these framework base classes, whose fields are never scanned.
        if (clazz == ViewModel::class.java || clazz == Activity::class.java || clazz == Fragment::class.java) {
            return
        }
        // declaredFields lists only this class's own fields, so inherited fields need the
        // superclass recursion below.
        val fields = clazz.declaredFields
        for (field in fields) {
            if (findBindingAnnotation(field) == null) {
                continue
            }
            field.isAccessible = true
            try {
                // Annotated fields whose type is not a ViewModel are left unchanged.
                if(ViewModel::class.java.isAssignableFrom(field.type)){
                    // The provider returns the instance already held in its store for that class,
                    // so two fields of the same type get the same object.
                    field[target] = viewModelExtractor.get(field.type as Class<ViewModel>)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        val superclass = clazz.superclass
        if (superclass != null) {
            injectViewModels(target, superclass, viewModelExtractor)
        }
    }

    /**
     * 查找注解 BindingViewModel
     */
    private fun findBindingAnnotation(field: Field): BindingViewModel? {
        for (anno in field.declaredAnnotations) {
            if (anno is BindingViewModel) {
                return anno
            }
        }
        return null
    }

    fun bind(viewModel: ViewModel?, viewModelProvider: ViewModelProvider) {
        viewModel?.let {
            injectViewModels(viewModel,viewModel.javaClass,viewModelProvider)
        }
    }
}
