/*
 * One enum holds three groups of constants: three-letter weekday abbreviations, frequency type
 * keys and full Portuguese weekday names, each giving its text through its own toString override.
 */
package com.dorrotec.sim3g.modulo.rota.api;

public enum ERota {
	/** Sigla */
	SEG { public String toString(){ return "SEG";}},
	TER { public String toString(){ return "TER";}},
	QUA { public String toString(){ return "QUA";}},
	QUI { public String toString(){ return "QUI";}},
	SEX { public String toString(){ return "SEX";}},
	SAB { public String toString(){ return "SAB";}},
	DOM { public String toString(){ return "DOM";}},
	
	/** TIPO FREQUENCIA */
	TIPO_FREQ_DIARIA { public String toString(){ return "diario";}},
	/**
	 * Frequency texts are lowercase, so name() gives TIPO_FREQ_QUINZENAL while toString() gives
	 * quinzenal; valueOf cannot look them up by that text.
	 */
	TIPO_FREQ_QUINZENAL { public String toString(){ return "quinzenal";}},
	TIPO_FREQ_SEMANAL { public String toString(){ return "semanal";}},
	TIPO_FREQ_MENSAL { public String toString(){ return "mensal";}},
	
	/** Nome de exibição */
	SEGUNDA { @Override public String toString(){ return "segunda-feira";}},
	TERCA { public String toString(){ return "terça-feira";}},
	QUARTA { public String toString(){ return "quarta-feira";}},
	QUINTA { public String toString(){ return "quinta-feira";}},
	SEXTA { public String toString(){ return "sexta-feira";}},
	SABADO { public String toString(){ return "sábado";}},
	DOMINGO { public String toString(){ return "domingo";}};

	/**
	 * Declaring toString abstract forces every constant to give its own text; a constant without a
	 * body will not compile.
	 */
	@Override
	public abstract String toString();
}
