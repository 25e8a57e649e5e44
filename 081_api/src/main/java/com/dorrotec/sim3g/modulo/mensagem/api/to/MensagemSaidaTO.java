/*
 * Maps a Mensagem entity to a SlickGrid row and back, carrying assunto and data with the id.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

public class MensagemSaidaTO extends ASlickGridKey{
	
	private String assunto;
	private Date data;
	
	/**
	 * Any IPrimaryKey other than Mensagem throws ClassCastException. The entity's PK becomes the
	 * row id, and the row is flagged as persisted.
	 */
	public MensagemSaidaTO(IPrimaryKey IPK){
		Mensagem m = (Mensagem) IPK;
		this.assunto = m.getAssunto();
		this.data = m.getData();
		
		this.setId(m.getPK());
		this.setIdnPersistido(true);
	}
	
	public MensagemSaidaTO() {
	}

	public IPrimaryKey toEntity() {
		return toEntity(new Mensagem());
	}

	/**
	 * Writes PK, assunto and data onto the given instance, keeps its other fields, and returns
	 * that same object.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Mensagem m = (Mensagem)entity;
		m.setPK(getId());
		m.setAssunto(assunto);
		m.setData(data);
		return m;
	}

	public String getAssunto() {
		return assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}
}
