package com.dorrotec.sim3g.entity.api.enums;

public enum ESglAgendamento {

	/**
	 * The constant names are the codes themselves, since toString is not overridden.
	 */
	DIA, SEM, MES;
	
	/**
	 * Informa o tipo de agendamento é um Dia.
	 * 
	 * @return boolean
	 */
	public boolean isDia() {
		return DIA.equals(this);
	}

	/**
	 * Informa o tipo de agendamento é uma Semana.
	 * 
	 * @return boolean
	 */
	public boolean isSemana() {
		return SEM.equals(this);
	}

	/**
	 * Informa o tipo de agendamento é um Mes.
	 * 
	 * @return boolean
	 */
	public boolean isMes() {
		return MES.equals(this);
	}
	
	/**
	 * Recebe um valor como parâmetro e através de uma lista contendo os possíveis valores para o tipo de agendamento informa qual a instância que foi passada.
	 * 
	 * @param sglTipoGrafico
	 * @return es3ModuloOpcao é uma instância de algum tipo de agendamento, caso contrário, retorna null.
	 */
	public static ESglAgendamento getInstance(String sglTipoGrafico){
		
		// Matching trims and ignores case, so " sem " gives SEM; null input throws
		// NullPointerException, and no match returns null.
		for (int i = 0; i < ESglAgendamento.values().length; i++) {
			ESglAgendamento es3ModuloOpcao = ESglAgendamento.values()[i];
			if (es3ModuloOpcao.toString().toUpperCase().equals(sglTipoGrafico.trim().toUpperCase())) {
				return es3ModuloOpcao; 
			}
		}
		return null;
	}
	
}
