/*
 * Event kinds, each paired with a three-letter sigla. createFrom looks a constant up by that
 * sigla, and getType gives the lower-cased constant name.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

public enum ESglTipoEvento {
	
	ATTACHMENT("ANX"),
	COMMENT("COM"),
	CONTACT("CNT"),
	INFO("INF"),
	CANCELADA("CAN");
	
	private String sgl;
	
	private ESglTipoEvento(String sgl){
		this.sgl = sgl;
	}
	
	/**
	 * toString is not overridden, so CANCELADA gives "cancelada".
	 */
	public String getType(){
		return this.toString().toLowerCase();
	}
	
	public String getSgl(){
		return this.sgl;
	}
	
	/**
	 * A linear, case-sensitive scan: "COM" returns COMMENT, while "com", an unknown code or null
	 * returns null.
	 */
	public static ESglTipoEvento createFrom(String sgl){
		for(ESglTipoEvento evento : ESglTipoEvento.values()){
			if(evento.getSgl().equals(sgl)) {
				return evento;
			}
		}
		
		return null;
	}

}
