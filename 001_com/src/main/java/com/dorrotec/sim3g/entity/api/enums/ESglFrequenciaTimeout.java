/*
 * Names timeout frequency units, each with an internationalisation key, and finds a constant from
 * its text code. The code from toString equals the constant's name, and getInstance upper-cases
 * its input before comparing, so the match ignores case.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglFrequenciaTimeout {

	MINUTOS("sglfrequenciatimeout.minutos") {
		@Override
		public String toString() {
			return "MINUTOS";
		}
	},
	HORAS("sglfrequenciatimeout.horas") {
		@Override
		public String toString() {
			return "HORAS";
		}
	},
	DIAS("sglfrequenciatimeout.dias") {
		@Override
		public String toString() {
			return "DIAS";
		}
	};
	
	private String chaveInternacionalizacao;
	
	private ESglFrequenciaTimeout(String chaveInternacionalizacao) {
		this.chaveInternacionalizacao = chaveInternacionalizacao;
	}

	/**
	 * getInstance
	 * 
	 * @return a instance ou null
	 */
	public static ESglFrequenciaTimeout getInstance(String sglFrequenciaTimeout) {
		// Traced example: "horas" becomes "HORAS" and returns HORAS; "semanas" matches nothing and
		// returns null; a null argument throws NullPointerException at toUpperCase.
		ESglFrequenciaTimeout[] values = ESglFrequenciaTimeout.values();
		
		for (int i = 0; i < values.length; i++) {
			ESglFrequenciaTimeout es3Enum = values[i];
			if (es3Enum.toString().equals(sglFrequenciaTimeout.toUpperCase())) {
				return es3Enum; 
			}
		}
		return null;
	}

	/**
	 * Returns the key given to the constructor, such as "sglfrequenciatimeout.dias" for DIAS.
	 */
	public String getChaveInternacionalizacao() {
		return chaveInternacionalizacao;
	}

}
