/*
 * Copies an AgendaImagem's id, description, image bytes and order into a transfer object, keeping
 * the parent Agenda but exposing only its id.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;

public class AgendaV2ImagemTO {
	
	private long idAgendaImagem;
	private Agenda agenda;
	private String descricao;
	private byte[] imagem;
	private long ordem;
	
	public AgendaV2ImagemTO(AgendaImagem agendaImagem) {
		this.idAgendaImagem = agendaImagem.getIdAgendaImagem();
		this.agenda = agendaImagem.getAgenda();
		this.descricao = agendaImagem.getDescricao();
		this.imagem = agendaImagem.getImagem();
		this.ordem = agendaImagem.getOrdem();
	}
	public long getIdAgendaImagem() {
		return idAgendaImagem;
	}
	
	/**
	 * Returns 0 when the image has no parent Agenda.
	 */
	public long getAgenda() {
		return agenda == null? 0L: agenda.getIdAgenda();
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Returns the held array itself, so changes made by callers are seen here.
	 */
	public byte[] getImagem() {
		return imagem;
	}
	
	public long getOrdem() {
		return ordem;
	}
	
}
