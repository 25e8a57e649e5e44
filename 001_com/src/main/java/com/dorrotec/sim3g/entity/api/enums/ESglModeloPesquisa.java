/*
 * Names the search model types, each with a three-letter code and a description. toString returns
 * the code, and getInstance finds a constant from its code regardless of the input's case.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglModeloPesquisa {

	USUARIO ("USU", "profissional"),
	PARCEIRO ("PAR", "cliente"),
	LOCAL ("LOC", "local");
	
	private String sglModelo;
	private String descricaoModelo;
	
	private ESglModeloPesquisa(String sglModelo, String descricaoModelo) {
		this.sglModelo = sglModelo;
		this.descricaoModelo = descricaoModelo;
	}
	
	public String getSglModelo() {
		return sglModelo;
	}

	public String getDescricaoModelo() {
		return descricaoModelo;
	}

	/**
	 * Returning the code rather than the name is what getInstance compares against, so both must
	 * change together.
	 */
	@Override
	public String toString() {
		return getSglModelo();
	}
	
	/**
	 * getInstance
	 * 
	 * @return a instance ou null
	 */
	public static ESglModeloPesquisa getInstance(String sglModeloPesquisa) {
		ESglModeloPesquisa[] values = ESglModeloPesquisa.values();
		
		// A null argument skips the loop and yields null.
		if (sglModeloPesquisa != null) {
			
			for (int i = 0; i < values.length; i++) {
				ESglModeloPesquisa es3Enum = values[i];
				// Only the code matches: "par" becomes "PAR" and returns PARCEIRO, while
				// "PARCEIRO" matches no code and returns null.
				if (es3Enum.toString().equals(sglModeloPesquisa.toUpperCase())) {
					return es3Enum; 
				}
			}
		}
		return null;
	}
}
