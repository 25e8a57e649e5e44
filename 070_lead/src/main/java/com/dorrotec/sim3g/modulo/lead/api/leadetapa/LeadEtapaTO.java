/*
 * Grid transfer object for a lead stage. It copies description, active flag, order and colour to
 * and from a LeadEtapa entity, and takes its id from the grid key base class. tempoEtapa and the
 * completion flag exist only on the TO, and completion can be derived from a current order.
 * Instances sort by ordem.
 */
package com.dorrotec.sim3g.modulo.lead.api.leadetapa;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class LeadEtapaTO extends ASlickGridKey implements Comparable<LeadEtapaTO>{

	private String descricao;
	private byte idnAtivo;
	private Long ordem;
	private String cor;
	private String tempoEtapa;
	private boolean isComplete;

	public LeadEtapaTO() {}
	/**
	 * The key is cast to LeadEtapa, so any other entity type throws ClassCastException. The id is
	 * not copied here, and tempoEtapa and completion stay at their defaults.
	 */
	public LeadEtapaTO(IPrimaryKey ipk) {
		LeadEtapa et = (LeadEtapa) ipk;
		this.descricao = et.getDescricao();
		this.idnAtivo = et.getIdnAtivo();
		this.ordem = et.getOrdem();
		this.cor = et.getCor();
	}
	public String getTempoEtapa() {
		return tempoEtapa;
	}
	public void setTempoEtapa(String tempoEtapa) {
		this.tempoEtapa = tempoEtapa;
	}
	public boolean isComplete() {
		return isComplete;
	}
	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}
	/**
	 * A stage counts as complete when the current order is at or past its own. With ordem 3, a
	 * current order of 3 or 5 gives true and 2 gives false. A null on either side throws.
	 */
	public void setOrdemAtual(Long ordemAtual){
		this.isComplete = ordemAtual.compareTo(ordem) >= 0;
	}

	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public Long getOrdem() {
		return ordem;
	}
	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}
	public String getCor() {
		return cor;
	}
	public void setCor(String cor) {
		this.cor = cor;
	}
	public IPrimaryKey toEntity() {
		return this.toEntity(new LeadEtapa());
	}


	public IPrimaryKey toEntity(IPrimaryKey entity) {
		LeadEtapa e = (LeadEtapa) entity;
		e.setDescricao(this.descricao);
		e.setIdnAtivo(this.idnAtivo);
		// A null ordem is written to the entity as 0.
		e.setOrdem(this.ordem != null ? this.ordem.longValue() : 0L);
		e.setCor(this.cor);
		// The grid id fills both the PK and idLeadEtapa.
		e.setPK(getId());
		e.setIdLeadEtapa(getId());
		return e;
	}
	@Override
	public int compareTo(LeadEtapaTO o) {
		return ordem.compareTo(o.getOrdem());
	}

}
