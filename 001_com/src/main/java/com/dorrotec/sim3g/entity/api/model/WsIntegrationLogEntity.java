/*
 * Data holder for per-table counts of inserts, updates and deletes, each kept as BigDecimal and
 * tied to one WsIntegrationLog through a direct reference. Like the log, it is audited by
 * Hibernate Envers. It exposes its identifier both through the IPrimaryKey methods and through
 * named accessors over the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class WsIntegrationLogEntity implements IPrimaryKey {

	private static final long	serialVersionUID		= 1L;

	private long					idWsIntegrationLogEntity;
	
	/**
	 * Holds the owning log object, not just its id, so reading it gives access to the whole
	 * WsIntegrationLog record.
	 */
	private WsIntegrationLog	wsIntegrationLog;
	
	private String					tabela;
	
	/**
	 * The three counts may be null; nothing here defaults them to zero or rejects negative values.
	 */
	private BigDecimal			quantidadeInsert;
	
	private BigDecimal			quantidadeUpdate;
	
	private BigDecimal			quantidadeDelete;

	@Override
	public long getPK() {
		return idWsIntegrationLogEntity;
	}

	public void setPK( long pkValue ) {
		this.idWsIntegrationLogEntity = pkValue;

	}

	public long getIdWsIntegrationLogEntity() {
		return idWsIntegrationLogEntity;
	}

	public void setIdWsIntegrationLogEntity(long idWsIntegrationLogEntity) {
		this.idWsIntegrationLogEntity = idWsIntegrationLogEntity;
	}

	public WsIntegrationLog getWsIntegrationLog() {
		return wsIntegrationLog;
	}

	public void setWsIntegrationLog(WsIntegrationLog wsIntegrationLog) {
		this.wsIntegrationLog = wsIntegrationLog;
	}

	public String getTabela() {
		return tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public BigDecimal getQuantidadeInsert() {
		return quantidadeInsert;
	}

	public void setQuantidadeInsert(BigDecimal quantidadeInsert) {
		this.quantidadeInsert = quantidadeInsert;
	}

	public BigDecimal getQuantidadeUpdate() {
		return quantidadeUpdate;
	}

	public void setQuantidadeUpdate(BigDecimal quantidadeUpdate) {
		this.quantidadeUpdate = quantidadeUpdate;
	}

	public BigDecimal getQuantidadeDelete() {
		return quantidadeDelete;
	}

	public void setQuantidadeDelete(BigDecimal quantidadeDelete) {
		this.quantidadeDelete = quantidadeDelete;
	}

}
