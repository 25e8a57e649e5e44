/*
 * Gives a third-party participant's contact name, or the message fixed at construction when the
 * EventoParticipanteTerc has no ContatoPessoa.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

public class ReturnEventoParticipanteTercContatoPessoaNome implements IRetornaString{

	/**
	 * Returned instead of a name whenever no contact person is linked.
	 */
	private String mensagemPadrao;
	
	public ReturnEventoParticipanteTercContatoPessoaNome(String mensagemPadrao){
		this.mensagemPadrao = mensagemPadrao;
	}
	
	
	public String getString(Object objeto) {
		EventoParticipanteTerc prt = (EventoParticipanteTerc) objeto;
		return prt.getContatoPessoa() == null? mensagemPadrao : prt.getContatoPessoa().getNome();
	}

}
