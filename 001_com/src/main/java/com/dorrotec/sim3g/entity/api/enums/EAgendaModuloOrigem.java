/*
 * Maps agenda origin modules to short codes; in checks whether a given code belongs to any
 * constant.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EAgendaModuloOrigem {

	VISITA("VST");
	
	private String sglOrigem;

	private EAgendaModuloOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}
	public String getSglOrigem() {
		return this.sglOrigem;
	}
	
	/**
	 * The match ignores case, so in("vst") is true, while null or unmatched input returns false.
	 */
	public static boolean in(String sigla) {
		
		boolean in = false;
		if (sigla != null) {
			for (EAgendaModuloOrigem item : EAgendaModuloOrigem.values()) {
				String compare = item.getSglOrigem();
				if (compare != null && compare.equalsIgnoreCase(sigla)) {
					in = true;
					break;
				}
			}
		}
		
		return in;
	}
	
}
