package com.un.config;

/**
 * 配置的储存位置，name 为 {@link com.un.config.annotation.ConfigName} 指定的文件名
 */
public interface ConfigStorage {

    boolean contains(String name, String key);

    /**
     * type 为基本类型(或其包装类)、String 或 byte[]；不存在时返回 defaultValue
     */
    Object get(String name, String key, Class<?> type, Object defaultValue);

    /**
     * value 为 null 时移除这个 key
     */
    void put(String name, String key, Class<?> type, Object value);

    void remove(String name, String key);

    void clearAll(String name);
}
