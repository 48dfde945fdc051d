/*
 * Lets Config answer methods that carry @ConfigKey and return LiveData. isSupport selects them,
 * and analysis returns a LiveData for the key, typed by the LiveData's type argument. The LiveData
 * listens to the store only while it has active observers and re-reads the value on becoming
 * active. On each change to its key, it reads the store again, setting the value on the main
 * thread and posting it from any other thread.
 */
package com.un.base.config

import android.os.Looper
import androidx.lifecycle.LiveData
import com.un.config.Config
import com.un.config.ConfigAnalysis
import com.un.config.annotation.ConfigKey
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * 把标了 @ConfigKey("k") 且返回 LiveData 的方法(或属性)变成 key k 的 LiveData，之后的写入都会通知它
 */
class LiveDataConfigAnalysis : ConfigAnalysis {

    override fun isSupport(method: Method): Boolean {
        return LiveData::class.java.isAssignableFrom(method.returnType) &&
                method.isAnnotationPresent(ConfigKey::class.java)
    }

    override fun analysis(store: Config.Store, method: Method, args: Array<out Any?>?): Any {
        val key = method.getAnnotation(ConfigKey::class.java)!!.value
        return ConfigLiveData(store, key, valueType(method))
    }

    private fun valueType(method: Method): Class<*> {
        // LiveData<Boolean> gives Boolean and LiveData<out Foo> gives Foo through its upper bound.
        // List<String> reduces to List. A raw LiveData or a type variable falls back to String.
        var type = (method.genericReturnType as? ParameterizedType)?.actualTypeArguments?.get(0)
        if (type is WildcardType) type = type.upperBounds[0]
        if (type is ParameterizedType) type = type.rawType
        return type as? Class<*> ?: String::class.java
    }

    private class ConfigLiveData(
        private val store: Config.Store,
        private val key: String,
        private val type: Class<*>
    ) : LiveData<Any?>(store.get(key, type)), Config.Store.OnChangeListener {

        override fun onActive() {
            store.addListener(this)
            val current = store.get(key, type)
            // Writes made while inactive were not heard, so the value is re-read and set only if
            // it differs.
            if (current != value) value = current
        }

        override fun onInactive() {
            store.removeListener(this)
        }

        override fun onChange(key: String?) {
            // A null key is taken as a change that may affect every key.
            if (key != null && key != this.key) return
            val current = store.get(this.key, type)
            if (Looper.myLooper() == Looper.getMainLooper()) value = current else postValue(current)
        }
    }
}
