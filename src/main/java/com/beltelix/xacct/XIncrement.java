/*
 * Holds one pending numeric change aimed at a single target object: the target's class, its id, a
 * map from property name to a double amount, and a serialized flag. The target class can be set
 * directly or by its fully qualified name, which is resolved with Class.forName.
 */
package com.beltelix.xacct;

import java.util.HashMap;
import java.util.Map;

public class XIncrement extends XDataObject {

	private static final long serialVersionUID = -3632267655138812725L;
	
	Class<? extends XDataObject> targetType;
	String targetId;
	/**
	 * Starts as an empty map; the getter returns this same map, so callers add entries to it in
	 * place, while the setter swaps in a whole new one.
	 */
	protected Map<String, Double> targetProperty = new HashMap<String, Double>();
	/**
	 * A Boolean, not a boolean, so it stays null until setSerialized is called.
	 */
	Boolean serialized;
	
	public Boolean getSerialized() {
		return serialized;
	}

	public void setSerialized(Boolean isSerialized) {
		this.serialized = isSerialized;
	}

	public Class<? extends XDataObject> getTargetType() {
		return targetType;
	}

	public void setTargetType(Class<? extends XDataObject> targetType) {
		this.targetType = targetType;
	}

	public String getTargetTypeString() {
		return targetType != null ? targetType.getName() : null;
	}

	public void setTargetTypeString(String targetType) throws ClassNotFoundException {
		// Throws ClassNotFoundException for a name that cannot be loaded, leaving the previous
		// targetType in place. The generic cast is not checked at run time.
		this.targetType = (Class<? extends XDataObject>) Class.forName(targetType);
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public Map<String, Double> getTargetProperty() {
		return targetProperty;
	}

	public void setTargetProperty(Map<String, Double> targetProperty) {
		this.targetProperty = targetProperty;
	}

}
