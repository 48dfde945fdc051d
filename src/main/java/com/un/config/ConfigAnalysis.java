/*
 * isSupport picks the methods to handle; analysis returns their result from store and arguments.
 */
package com.un.config;

import java.lang.reflect.Method;

/**
 * 处理不是单纯读写配置的方法，例如返回 LiveData 的方法
 */
public interface ConfigAnalysis {

    boolean isSupport(Method method);

    Object analysis(Config.Store store, Method method, Object[] args);
}
