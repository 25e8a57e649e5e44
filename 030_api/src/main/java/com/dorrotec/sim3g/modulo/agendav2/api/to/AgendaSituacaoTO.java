/*
 * Agenda situation carried both as a grid row and as a keyed entry. The situation id is not a
 * field here; it lives in the inherited grid id, reached through getIdAgendaSituacao and
 * setIdAgendaSituacao. toEntity writes that same id as the entity PK, together with descricao,
 * idnPadrao and idnAtivo. The optional map, keyed by string, holds further instances of this type.
 * chave and the map stay on this object and are not copied to the entity.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Map;

public class AgendaSituacaoTO extends ASlickGridKey {
	
	private String chave;
	private String descricao;
	private byte idnPadrao;
	private byte idnAtivo;
	
	private Map<String, AgendaSituacaoTO> agendaSituacaoList;
	
	

	public AgendaSituacaoTO(String chave, long idAgendaSituacao, String descricao, byte idnPadrao, byte idnAtivo) {
		// Delegates with a null map, so getAgendaSituacaoList returns null unless the map is set
		// later.
		this(chave, idAgendaSituacao, descricao, idnPadrao, idnAtivo, null);
	}
	
	public AgendaSituacaoTO(String chave, long idAgendaSituacao, String descricao, byte idnPadrao, byte idnAtivo, Map<String, AgendaSituacaoTO> agendaSituacaoList) {
		this.chave = chave;
		// Storing the id through super.setId makes getIdAgendaSituacao and the PK written by
		// toEntity both return this argument.
		super.setId(idAgendaSituacao);
		this.descricao = descricao;
		this.idnPadrao  = idnPadrao;
		this.idnAtivo = idnAtivo;
		
		this.agendaSituacaoList = agendaSituacaoList;
	}
	
	public AgendaSituacaoTO()
	{
		
	}

	public long getIdAgendaSituacao() {
		return super.getId();
	}

	public void setIdAgendaSituacao(long idAgendaSituacao) {
		super.setId(idAgendaSituacao);
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public Map<String, AgendaSituacaoTO> getAgendaSituacaoList() {
		return agendaSituacaoList;
	}

	public void setAgendaSituacaoList(
			Map<String, AgendaSituacaoTO> agendaSituacaoList) {
		this.agendaSituacaoList = agendaSituacaoList;
	}

	@Override
	public AgendaSituacao toEntity() {
		return toEntity(new AgendaSituacao());
	}

	@Override
	public AgendaSituacao toEntity(IPrimaryKey entity) {
		AgendaSituacao as = (AgendaSituacao) entity;
		as.setDescricao(descricao);
		as.setIdnPadrao(idnPadrao);
		as.setIdnAtivo(idnAtivo);
		as.setPK(getId());
		return as;
	}
}
