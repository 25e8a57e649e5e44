/*
 * Links a Chamado to an ItemConfiguracao and records in dataCriacao when the link was made. getPK
 * and setPK read and write idChamadoItConfiguracao, and @Audited has Hibernate Envers keep
 * revisions of each change.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoItConfiguracao implements IPrimaryKey {

	private static final long serialVersionUID = 342557419462233336L;

	private long idChamadoItConfiguracao;
	
	private ItemConfiguracao itemConfiguracao;
	
	private Chamado chamado;
	
	/**
	 * The constructor does not fill dataCriacao, so it stays null until setDataCriacao is called.
	 * The mutable java.util.Date is stored by reference, so changing that object later also
	 * changes the value held here.
	 */
	private Date dataCriacao;

	
	
	
	public ChamadoItConfiguracao() {
		super();
	}

	@Override
	public long getPK() {
		return this.getIdChamadoItConfiguracao();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoItConfiguracao(pkValue);
	}

	public long getIdChamadoItConfiguracao() {
		return idChamadoItConfiguracao;
	}

	public void setIdChamadoItConfiguracao(long idChamadoItConfiguracao) {
		this.idChamadoItConfiguracao = idChamadoItConfiguracao;
	}

	public Chamado getChamado() {
		return this.chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	public ItemConfiguracao getItemConfiguracao() {
		return itemConfiguracao;
	}

	public void setItemConfiguracao(ItemConfiguracao itemConfiguracao) {
		this.itemConfiguracao = itemConfiguracao;
	}

	public Date getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}
	
	
}
