/*
 * Turns an annotated interface into a working settings object through a dynamic proxy. create
 * scans the interface once, mapping each getter and setter to a key and recording that key's type
 * and default. The proxy then routes each call in a fixed order: Object methods, the clear-all
 * method, methods claimed by a ConfigAnalysis, then getters and setters; anything else throws. All
 * reads and writes go through a Store, which holds the file name and the key table and passes them
 * to ConfigStorage. After each write or clear, the Store notifies its listeners.
 */
package com.un.config;

import com.un.config.annotation.ConfigClearAll;
import com.un.config.annotation.ConfigKey;
import com.un.config.annotation.ConfigName;
import com.un.config.annotation.ConfigOtherOperation;
import com.un.config.annotation.DefaultBooleanValue;
import com.un.config.annotation.DefaultByteValue;
import com.un.config.annotation.DefaultBytesValue;
import com.un.config.annotation.DefaultDoubleValue;
import com.un.config.annotation.DefaultIntValue;
import com.un.config.annotation.DefaultLongValue;
import com.un.config.annotation.DefaultStringValue;
import com.un.config.type.JavaTypes;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 根据接口定义生成配置的读写实现：
 * 属性名为 key（可用 {@link ConfigKey} 指定），默认值由 Default*Value 注解给出，
 * 文件名为 {@link ConfigName} 的值，没有时为接口全名。
 */
public class Config {

    private final ConfigStorage storage;
    /**
     * Tried in order; the first whose isSupport accepts a method handles it, and such methods are
     * never mapped as getters or setters.
     */
    private final ConfigAnalysis[] analyses;

    public Config(ConfigStorage storage, ConfigAnalysis... analysis) {
        this.storage = storage;
        this.analyses = analysis;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> iface) {
        ConfigName configName = iface.getAnnotation(ConfigName.class);
        final Store store = new Store(storage, configName != null ? configName.value() : iface.getName());
        final Map<Method, String> getters = new HashMap<>();
        final Map<Method, String> setters = new HashMap<>();
        Method[] methods = iface.getMethods();
        for (Method m : methods) {
            // Skips methods carrying an annotation that is itself marked ConfigOtherOperation, and
            // methods an analysis owns.
            if (isOtherOperation(m) || findAnalysis(m) != null) continue;
            String key = getterKey(m);
            if (key != null) {
                getters.put(m, key);
                store.items.put(key, new Item(m.getReturnType(), defaultValue(m)));
            }
        }
        // Setters are mapped in a second pass, after every getter key is known, so a setter can
        // reuse its getter's key.
        for (Method m : methods) {
            if (m.getParameterTypes().length != 1 || !m.getName().startsWith("set") || m.getName().length() <= 3
                    || isOtherOperation(m) || findAnalysis(m) != null) continue;
            String property = m.getName().substring(3);
            // A setter takes its key from the matching no-argument getter, so setFoo writes where
            // getFoo reads, even when the getter has a ConfigKey.
            Method getter = findMethod(iface, "get" + property);
            // For a Kotlin property isEnabled the setter is setEnabled, so "is" + "Enabled" finds
            // the getter and both use the key isEnabled.
            if (getter == null) getter = findMethod(iface, "is" + property);
            String key = getter != null ? getters.get(getter) : null;
            if (key == null) {
                ConfigKey configKey = m.getAnnotation(ConfigKey.class);
                // With no getter the key comes from the setter itself: setUserName gives userName
                // unless ConfigKey says otherwise.
                key = configKey != null ? configKey.value() : decapitalize(property);
                // Keeps an Item a getter already registered, so the getter's type and default win.
                if (!store.items.containsKey(key)) {
                    store.items.put(key, new Item(m.getParameterTypes()[0], defaultValue(m)));
                }
            }
            setters.put(m, key);
        }

        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        // Identity equality and hash, so two proxies are equal only when they are
                        // the same object.
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        // The one other Object method routed to an interface proxy is toString,
                        // which names the interface and its file.
                        return iface.getName() + "(" + store.name + ")";
                }
            }
            // Checked before analyses and getters, whatever the method's signature.
            if (method.isAnnotationPresent(ConfigClearAll.class)) {
                store.clearAll();
                return null;
            }
            ConfigAnalysis analysis = findAnalysis(method);
            // The analysis receives the Store, so it can read, write or listen by key.
            if (analysis != null) return analysis.analysis(store, method, args);
            String key = getters.get(method);
            // A method sits in at most one map, since getters take no arguments and setters take
            // one.
            if (key != null) return store.get(key, method.getReturnType());
            key = setters.get(method);
            if (key != null) {
                store.put(key, args[0]);
                return null;
            }
            // Reached by methods that are neither mapped nor handled, such as a setter with two
            // arguments.
            throw new UnsupportedOperationException(method.toString());
        });
    }

    private ConfigAnalysis findAnalysis(Method method) {
        for (ConfigAnalysis analysis : analyses) {
            if (analysis.isSupport(method)) return analysis;
        }
        return null;
    }

    private static boolean isOtherOperation(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation.annotationType().isAnnotationPresent(ConfigOtherOperation.class)) return true;
        }
        return false;
    }

    private static Method findMethod(Class<?> iface, String name) {
        try {
            return iface.getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String getterKey(Method m) {
        // Only methods without arguments that return a value can be getters.
        if (m.getParameterTypes().length != 0 || m.getReturnType() == void.class) return null;
        String name = m.getName();
        String key;
        if (name.startsWith("get") && name.length() > 3) {
            // getUserName becomes userName; getURL becomes uRL, since only the first character is
            // lowered.
            key = decapitalize(name.substring(3));
        } else if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == JavaTypes.booleanType || m.getReturnType() == JavaTypes.BOOLEAN)) {
            // Kotlin 的 isXxx 属性名就是 isXxx
            key = name;
        } else {
            return null;
        }
        ConfigKey configKey = m.getAnnotation(ConfigKey.class);
        // ConfigKey replaces the derived key.
        return configKey != null ? configKey.value() : key;
    }

    private static String decapitalize(String s) {
        // Lowers only the first character; callers pass a string of at least one character.
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Checks the default annotations in a fixed order and returns the first one found; null means
     * none, which Item turns into a zero value.
     */
    private static Object defaultValue(Method m) {
        DefaultBooleanValue b = m.getAnnotation(DefaultBooleanValue.class);
        if (b != null) return b.value();
        DefaultByteValue by = m.getAnnotation(DefaultByteValue.class);
        if (by != null) return by.value();
        DefaultBytesValue bs = m.getAnnotation(DefaultBytesValue.class);
        if (bs != null) return bs.value();
        DefaultDoubleValue d = m.getAnnotation(DefaultDoubleValue.class);
        if (d != null) return d.value();
        DefaultIntValue i = m.getAnnotation(DefaultIntValue.class);
        if (i != null) return i.value();
        DefaultLongValue l = m.getAnnotation(DefaultLongValue.class);
        if (l != null) return l.value();
        DefaultStringValue s = m.getAnnotation(DefaultStringValue.class);
        if (s != null) return s.value();
        return null;
    }

    /**
     * 基本类型没有默认值时为 0 / false，不能返回 null
     */
    static Object zeroValue(Class<?> type) {
        // Any type not matched here, such as String or an array, gets null.
        if (type == JavaTypes.Int) return 0;
        if (type == JavaTypes.Long) return 0L;
        if (type == JavaTypes.booleanType) return false;
        if (type == JavaTypes.doubleType) return 0.0;
        if (type == JavaTypes.floatType) return 0f;
        if (type == JavaTypes.Short) return (short) 0;
        if (type == JavaTypes.Byte) return (byte) 0;
        if (type == JavaTypes.Char) return (char) 0;
        return null;
    }

    /**
     * A key's type and default, fixed when the proxy is created and passed to the storage on every
     * read.
     */
    static class Item {
        final Class<?> type;
        final Object defaultValue;

        Item(Class<?> type, Object defaultValue) {
            this.type = type;
            // An int getter without a default annotation therefore reads 0 when nothing is stored.
            this.defaultValue = defaultValue != null ? defaultValue : zeroValue(type);
        }
    }

    /**
     * 一个接口对应的配置文件，提供给 {@link ConfigAnalysis} 按 key 读取和监听变化
     */
    public static class Store {

        public interface OnChangeListener {
            /**
             * key 为 null 表示全部清除
             */
            void onChange(String key);
        }

        public final String name;
        private final ConfigStorage storage;
        /**
         * Filled only by create; keys missing here fall back to types the caller supplies.
         */
        final Map<String, Item> items = new HashMap<>();
        /**
         * A copy-on-write list lets listeners be added or removed while a change is being
         * delivered without breaking the loop.
         */
        private final CopyOnWriteArrayList<OnChangeListener> listeners = new CopyOnWriteArrayList<>();

        Store(ConfigStorage storage, String name) {
            this.storage = storage;
            this.name = name;
        }

        /**
         * type 只在接口里没有这个 key 的属性时使用
         */
        public Object get(String key, Class<?> type) {
            Item item = items.get(key);
            // A key the interface does not declare, as an analysis may use, is read with the given
            // type and that type's zero default.
            if (item == null) item = new Item(type, null);
            return storage.get(name, key, item.type, item.defaultValue);
        }

        public void put(String key, Object value) {
            Item item = items.get(key);
            // For an undeclared key the type comes from the value's class, or String when the
            // value is null.
            storage.put(name, key, item != null ? item.type : (value != null ? value.getClass() : String.class), value);
            // Listeners hear of the change only after the storage has taken the value.
            notifyChange(key);
        }

        public void clearAll() {
            storage.clearAll(name);
            // A null key tells listeners that every value was cleared.
            notifyChange(null);
        }

        public void addListener(OnChangeListener listener) {
            listeners.add(listener);
        }

        public void removeListener(OnChangeListener listener) {
            listeners.remove(listener);
        }

        private void notifyChange(String key) {
            // Iterates a snapshot, so a listener added during notification is first told of the
            // next change.
            for (OnChangeListener listener : listeners) {
                listener.onChange(key);
            }
        }
    }
}
