package com.un.utils_

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** 任意线程都可赋值的 LiveData：非主线程时改为 postValue */
open class MyLiveData<T> : MutableLiveData<T>() {

    public override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }

    public override fun postValue(value: T?) {
        super.postValue(value)
    }
}
