/*
 * Lazily created single instance holding a key-to-object map; static put, get and reset all go
 * through getInstance.
 */
package com.elvalia.cmall.util;

import java.util.HashMap;

public class ObjectCacher {
	private HashMap<String, Object> objectMap = new HashMap<String, Object>();
	
	private static ObjectCacher instance;
	
	private ObjectCacher() {}
	
	public static ObjectCacher getInstance() {
		if(instance == null)
			instance = new ObjectCacher();
		
		return instance;
	}
	
	public static void put(String key, Object object) {
		getInstance().objectMap.put(key, object);
	}
	
	/**
	 * The one-argument get removes the entry, so a second read of that key returns null.
	 */
	public static Object get(String key) {
		return get(key, true);
	}
	
	public static Object get(String key, boolean remove) {
		if(remove) {
			return getInstance().objectMap.remove(key);
		}
		else {
			return getInstance().objectMap.get(key);
		}
	}
	
	public static void reset() {
		getInstance().objectMap = new HashMap<String, Object>();
	}
}
