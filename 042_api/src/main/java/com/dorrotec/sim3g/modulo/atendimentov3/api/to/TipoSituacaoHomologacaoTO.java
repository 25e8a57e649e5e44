/*
 * Grid row that fills a TipoSituacaoHomologacao entity through two toEntity methods. The
 * no-argument form creates the entity, and the other copies the description,
 * sglTipoSituacaoHomologacao, the active and finalize flags and the inherited id into it.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoSituacaoHomologacaoTO extends ASlickGridKey{

	private String descricao;
	private String sglTipoSituacaoHomologacao;
	private byte idnAtivo;
	private byte idnFinalizar;
	
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getSglTipoSituacaoHomologacao() {
		return sglTipoSituacaoHomologacao;
	}
	
	public void setSglTipoSituacaoHomologacao(String sglTipoSituacaoHomologacao) {
		this.sglTipoSituacaoHomologacao = sglTipoSituacaoHomologacao;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnFinalizar() {
		return idnFinalizar;
	}
	
	public void setIdnFinalizar(byte idnFinalizar) {
		this.idnFinalizar = idnFinalizar;
	}

	@Override
	public IPrimaryKey toEntity() {
		
		return toEntity(new TipoSituacaoHomologacao());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey iPrimaryKey) {

		// The cast needs a TipoSituacaoHomologacao. The entity passed in is changed in place and
		// returned, so passing a loaded entity updates it.
		TipoSituacaoHomologacao a = (TipoSituacaoHomologacao) iPrimaryKey;
		
		a.setDescricao(this.descricao);
		a.setSglTipoSituacaoHomologacao(this.sglTipoSituacaoHomologacao);
		a.setIdnAtivo(this.idnAtivo);
		a.setIdnFinalizar(this.idnFinalizar);
		a.setPK(this.getId());
		return a;
	}

}
