/*
 * Holds an agenda type's key, description, sgl code, image bytes and active flag as an IEntity.
 * The fields are package-private, so the repository in this package reads and writes them
 * directly. toEntity fills them from a TipoAgendaTO.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;

/**
 * Entidade que representa os tipos de agendas
 */
public class TipoAgendaEntity implements IEntity<TipoAgendaEntity>{

	long pk;
	String descricao;
	String sglTipoAgenda;
	/**
	 * The constructors and setImagem store the given array itself, and getImagem returns that same
	 * array.
	 */
	byte [] imagem;
	byte idnAtivo;
	
	public Identity<TipoAgendaEntity> getId() {
		// A pk of zero stands for an unsaved type, which the repository inserts as a new row.
		return new Identity<TipoAgendaEntity>(pk);
	}
	
	public TipoAgendaEntity() {		
	}

	public TipoAgendaEntity(long pk, String descricao, String sglTipoAgenda, byte[] imagem, byte idnAtivo) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoAgenda = sglTipoAgenda;
		this.imagem = imagem;
		this.idnAtivo = idnAtivo;
	}

	public TipoAgendaEntity(long pk, String descricao, byte[] imagem, byte idnAtivo) {
		// Delegates to the full constructor with sglTipoAgenda set to null.
		this(pk, descricao, null, imagem, idnAtivo);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	
	public String getSglTipoAgenda() {
		return sglTipoAgenda;
	}

	public void setSglTipoAgenda(String sglTipoAgenda) {
		this.sglTipoAgenda = sglTipoAgenda;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Seta os dados da to para a entidade 
	 * @param to TipoAgendaTO
	 */
	public void toEntity(TipoAgendaTO to) {
		// All five fields are overwritten, including pk, so the TO's id decides whether a later
		// add inserts or updates.
		this.pk	            = to.getIdTipoAgenda();
		this.descricao      = to.getDescricao();
		this.sglTipoAgenda  = to.getSglTipoAgenda();
		this.imagem		    = to.getImagem();
		this.idnAtivo	    = to.getIdnAtivo();
	}
}
