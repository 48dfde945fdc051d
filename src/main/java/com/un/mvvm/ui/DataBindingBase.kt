package com.un.mvvm.ui

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * Base of the bindable data that DataBindingSave saves and restores.
 */
open class DataBindingBase : BaseObservable(), Serializable
