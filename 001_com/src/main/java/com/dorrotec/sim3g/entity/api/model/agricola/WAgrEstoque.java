/*
 * Audited record keyed by idWAgrEstoque that joins one Estoque to one Parceiro, held as
 * parceiroBanco. It also holds a dataFinanciamento date, a codigoERP and a wsVersao number. getPK
 * and setPK delegate to the id accessors, and every other member is a plain getter or setter.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Tabela associativa entre ESTOQUE e PARCEIRO
 */
@Audited
public class WAgrEstoque implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private String codigoERP;
	
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same object. Changing a Date
	 * returned by getDataFinanciamento therefore also changes this record's value.
	 */
	private Date dataFinanciamento;
    
	private Estoque estoque;

	private long idWAgrEstoque;
    
	/**
	 * A Parceiro held under the role name parceiroBanco. It is null until setParceiroBanco runs.
	 */
	private Parceiro parceiroBanco;
    
	private long wsVersao;

	public long getPK() {
		return getIdWAgrEstoque();
	}

	/**
	 * Delegates to setIdWAgrEstoque, so both key setters write the one idWAgrEstoque field.
	 */
	public void setPK(long pkValue) {
		setIdWAgrEstoque(pkValue);
	}

	public long getIdWAgrEstoque() {
		return idWAgrEstoque;
	}

	public void setIdWAgrEstoque(long idWAgrEstoque) {
		this.idWAgrEstoque = idWAgrEstoque;
	}

	public Date getDataFinanciamento() {
		return dataFinanciamento;
	}

	public void setDataFinanciamento(Date dataFinanciamento) {
		this.dataFinanciamento = dataFinanciamento;
	}

	/**
	 * @return the estoque
	 */
	public Estoque getEstoque() {
		return estoque;
	}

	/**
	 * @param estoque the estoque to set
	 */
	public void setEstoque(Estoque estoque) {
		this.estoque = estoque;
	}

	public Parceiro getParceiroBanco() {
		return parceiroBanco;
	}

	public void setParceiroBanco(Parceiro parceiroBanco) {
		this.parceiroBanco = parceiroBanco;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}
