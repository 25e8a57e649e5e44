/*
 * Event types, each paired with a three-letter code; getType gives the lowercase constant name, so
 * CANCELADA yields "cancelada".
 */
package com.dorrotec.sim3g.modulo.lead.api.event;

public enum ESglTipoEvento {
	ATTACHMENT("ANX"), COMMENT("COM"), CONTACT("CNT"), INFO("INF"), CANCELADA("CAN");

	public String getType() {
		return toString().toLowerCase();
	}

	private String sgl;

	ESglTipoEvento(String sgl) {
		this.sgl = sgl;
	}

	public String getSgl() {
		return sgl;
	}

	/**
	 * Linear scan of values() with case-sensitive equals: "COM" yields COMMENT, while "com", an
	 * unknown code or null yields null.
	 */
	public static ESglTipoEvento createFrom(String string) {
		for (ESglTipoEvento eEvento : values()) {
			if (eEvento.getSgl().equals(string)) {
				return eEvento;
			}
		}
		return null;
	}

}
