/*
 * Holds one hierarchy link between two PlanejamentoItem records: planejamentoItem and planItemSup,
 * the item stored as its superior, plus ERP code and wsVersao fields. getPK and setPK delegate to
 * idPlanItemHierarq, and Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PlanItemHierarquia implements IPrimaryKey {


	private static final long	serialVersionUID	= 1L;

	private long			idPlanItemHierarq;
	private PlanejamentoItem	planejamentoItem;
	/**
	 * Same type as planejamentoItem. Nothing here stops both fields from pointing at the same
	 * item, or from being null.
	 */
	private PlanejamentoItem	planItemSup;
	
	private String				codigoERP;
	private long				wsVersao;
	
	@Override
	public long getPK() {
		return getIdPlanItemHierarq();
	}

	@Override
	public void setPK(long pkValue) {
		setIdPlanItemHierarq(pkValue);
	}

	public long getIdPlanItemHierarq() {
		return idPlanItemHierarq;
	}

	public void setIdPlanItemHierarq(long idPlanItemHierarq) {
		this.idPlanItemHierarq = idPlanItemHierarq;
	}

	public PlanejamentoItem getPlanejamentoItem() {
		return planejamentoItem;
	}

	public void setPlanejamentoItem(PlanejamentoItem planejamentoItem) {
		this.planejamentoItem = planejamentoItem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	public PlanejamentoItem getPlanItemSup() {
		return planItemSup;
	}
	
	public void setPlanItemSup(PlanejamentoItem planItemSup) {
		this.planItemSup = planItemSup;
	}

}
