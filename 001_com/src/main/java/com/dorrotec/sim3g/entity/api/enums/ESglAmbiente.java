/*
 * Names the runtime environments and compares a text value against them without regard to case.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglAmbiente {

	ANDROID, WINDOWS, WEB;
	
	@Override
	public String toString() {
		return name().toUpperCase();
	}
	
	/**
	 * Compares against name(), so "android" matches ANDROID; null gives false.
	 */
	public boolean isEquals(String value) {
		return name().equalsIgnoreCase(value);
	}
}
