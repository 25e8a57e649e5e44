/*
 * Plain data holder attaching a Cor and a Tamanho to a TabelaPrecoProduto, with an ERP code and a
 * long wsVersao. getPK and setPK route through the idWVesTabelaPrecoProduto accessors, so the key
 * and the id stay one value: setPK(5) makes getIdWVesTabelaPrecoProduto return 5. All setters
 * store their argument as given, with no null checks.
 */
package com.dorrotec.sim3g.entity.api.model.vestuario;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

import org.hibernate.envers.Audited;

@Audited
public class WVesTabelaPrecoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	//<editor-fold defaultstate="collapsed" desc="Atributos">	
	private long idWVesTabelaPrecoProduto;
	
	/**
	 * Cor and tamanho are independent references; nothing here requires both to be set together.
	 */
	private Cor cor;
	
	private Tamanho tamanho;

	private String codigoERP;
	
	private TabelaPrecoProduto tabelaPrecoProduto;
	
	private long wsVersao;
	//</editor-fold>
	
	public long getIdWVesTabelaPrecoProduto() {
		return idWVesTabelaPrecoProduto;
	}

	/**
	 * The parameter name differs from the field, but this still writes idWVesTabelaPrecoProduto,
	 * which getPK returns.
	 */
	public void setIdWVesTabelaPrecoProduto(long idWVestabelaPreco) {
		this.idWVesTabelaPrecoProduto = idWVestabelaPreco;
	}

	public Cor getCor() {
		return cor;
	}

	public void setCor(Cor cor) {
		this.cor = cor;
	}

	public Tamanho getTamanho() {
		return tamanho;
	}

	public void setTamanho(Tamanho tamanho) {
		this.tamanho = tamanho;
	}

	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return getIdWVesTabelaPrecoProduto();
	}

	public void setPK(final long pkValue) {
		setIdWVesTabelaPrecoProduto(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}
