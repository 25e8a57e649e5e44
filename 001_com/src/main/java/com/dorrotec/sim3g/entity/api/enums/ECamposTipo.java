package com.dorrotec.sim3g.entity.api.enums;

/**
 * Field type codes run from three to seven characters, e.g. "TXT" and "CMPVINC", so don't assume a
 * fixed width.
 */
public enum ECamposTipo   {
	
	
	TEXTFIELD			("TXT"),
	TEXTAREA			("TXA"),
	RADIOBUTTON			("RDB"),
	COMBOBOX			("CBO"),
	DATEPICKER		    ("DTP"),
	NUMBERFIELD		    ("NBF"),
	LABEL				("LBL"),
	TIME				("TMP"),
	SWITCH				("SWI"),
	PESQUISA			("PESENT"),
	PESQUISASLC2		("CBSLC2"),
	CAMPO_VINCULAVEL	("CMPVINC");
	
	private String sglCampo;
	
	private ECamposTipo(String sgl) {
		this.sglCampo = sgl;
	}

	public String getSglCampo() {
		return sglCampo;
	}
	
}
