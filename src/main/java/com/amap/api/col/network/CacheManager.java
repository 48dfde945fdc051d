/*
 * Lazily created singleton that keeps named CacheHandler objects and fans each operation out over
 * them. hasMatchingEntry asks whether any handler matches a key, and findEntry returns the first
 * non-null result. updateEntry and applyConfig reach every handler. Each method that touches the
 * map is synchronized on the instance. HashMap iteration order is unspecified, so when several
 * handlers hold a result for the same key, which one findEntry returns is not fixed.
 */
package com.amap.api.col.network;

import java.util.HashMap;

import unnamed.CacheHandler;

public class CacheManager {
	public static volatile CacheManager instance;
	public HashMap<String, CacheHandler> handlers = new HashMap<String, CacheHandler>();

	/**
	 * Double-checked locking: the volatile field makes an instance created by one thread visible
	 * to the others.
	 */
	public static CacheManager getInstance() {
		if (instance == null) {
			synchronized (CacheManager.class) {
				if (instance == null) {
					instance = new CacheManager();
				}
			}
		}
		return instance;
	}

	public final synchronized boolean hasMatchingEntry(CacheKey key) {
		if (key == null) {
			return false;
		}
		for (CacheHandler handler : handlers.values()) {
			if (handler != null && handler.matches(key)) {
				return true;
			}
		}
		return false;
	}

	public final synchronized CacheHandler getHandler(String key) {
		return handlers.get(key);
	}

	/**
	 * Replaces any handler already under the same key. A null handler is stored, but every loop
	 * here skips it.
	 */
	public final synchronized void putHandler(String key, CacheHandler handler) {
		handlers.put(key, handler);
	}

	public final synchronized CacheResult findEntry(CacheKey key) {
		if (key == null) {
			return null;
		}
		for (CacheHandler handler : handlers.values()) {
			if (handler != null) {
				CacheResult value = handler.find(key);
				if (value != null) {
					return value;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike the lookups, this passes a null key straight on to every handler.
	 */
	public final synchronized void updateEntry(CacheKey key, Object value) {
		for (CacheHandler handler : handlers.values()) {
			if (handler != null) {
				handler.update(key, value);
			}
		}
	}

	public final synchronized void applyConfig(CacheConfig config) {
		if (config == null) {
			return;
		}
		for (CacheHandler handler : handlers.values()) {
			if (handler != null) {
				handler.applyConfig(config);
			}
		}
	}

	/**
	 * Only the handler stored under key is changed; a null argument or a missing key does nothing.
	 */
	public final synchronized void applyConfigFor(String key, CacheConfig config) {
		if (key != null && config != null) {
			CacheHandler handler = handlers.get(key);
			if (handler != null) {
				handler.applyConfig(config);
			}
		}
	}

	/**
	 * requestWithRetry uses value as its result and passes fromCache along when it reports a hit.
	 */
	public final static class CacheResult {
		public Object value;
		public boolean fromCache;

		public CacheResult(Object value, boolean fromCache) {
			this.value = value;
			this.fromCache = fromCache;
		}
	}

	/**
	 * keyName is compared with equals but keyObject by identity, so two keys holding equal but
	 * distinct objects do not match.
	 */
	public final static class CacheKey {
		public String keyName;
		public Object keyObject;

		@Override
		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			CacheKey key = (CacheKey) obj;
			if (keyName == null) {
				if (key.keyName != null) {
					return false;
				}
			} else if (!keyName.equals(key.keyName)) {
				return false;
			}
			if (keyObject != key.keyObject) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			int objectHash = 0;
			// Example: keyName "a" (hash 97) with a null keyObject gives (97 + 31) * 31 = 3968.
			int hashCode = ((keyName == null ? 0 : keyName.hashCode()) + 31) * 31;
			if (keyObject != null) {
				objectHash = keyObject.hashCode();
			}
			return hashCode + objectHash;
		}
	}

	/**
	 * Defaults are enabled, cacheDuration 86400 (24*60*60), maxCount 10 and threshold 0.0; the
	 * handlers decide how each value is applied.
	 */
	public final static class CacheConfig {
		public long cacheDuration;
		public boolean enabled;
		public int maxCount;
		public double threshold;

		public CacheConfig() {
			this.enabled = true;
			this.cacheDuration = 24 * 60 * 60;
			this.maxCount = 10;
			this.threshold = 0.0;
		}

		public final void setCacheDuration(long cacheDuration) {
			this.cacheDuration = cacheDuration;
		}

		public final void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public final void setMaxCount(int maxCount) {
			this.maxCount = maxCount;
		}

		public final long getCacheDuration() {
			return this.cacheDuration;
		}

		public final boolean isEnabled() {
			return this.enabled;
		}

		public final int getMaxCount() {
			return this.maxCount;
		}

		public final double getThreshold() {
			return this.threshold;
		}

		public final void setThreshold(double threshold) {
			this.threshold = threshold;
		}
	}

}
