/*
 * Gives a participant's partner name, falling back to a fixed message supplied at construction
 * when the EventoParticipanteCliente has no ParceiroCliente.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;

public class ReturnEventoParticipanteClienteParceiroNomeParceiro implements IRetornaString{

	/**
	 * Returned instead of a name whenever the participant has no partner.
	 */
	private String mensagemPadrao;
	
	public ReturnEventoParticipanteClienteParceiroNomeParceiro(String mensagemPadrao){
		this.mensagemPadrao = mensagemPadrao;
	}
	
	
	public String getString(Object objeto) {
		EventoParticipanteCliente prt = (EventoParticipanteCliente) objeto;
		return prt.getParceiroCliente() == null? mensagemPadrao : prt.getParceiroCliente().getNomeParceiro();
	}

}
