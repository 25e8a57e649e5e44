package com.dorrotec.sim3g.entity.api.model.alimento;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Implements IOrdem through getOrdem and setOrdem. Envers audits every field.
 */
@Audited
public class WAliTabelaPrecoProduto implements IPrimaryKey, IOrdem {

	/**
	 * UID
	 */
	private static final long serialVersionUID = 1L;
	
	private long idWAliTabelaPrecoProduto;
	
	/**
	 * 0 until set. Nothing here breaks ties between rows with equal ordem.
	 */
	private long ordem;
	
	private Parceiro parceiro;
	
	private Local local;
	
	private TabelaPrecoProduto tabelaPrecoProduto;
	
	private String codigoERP;

	/**
	 * The two range bounds are independent nullable values. Nothing here keeps
	 * faixaQuantidadeMinima at or below faixaQuantidadeMaxima, so callers must handle a null bound
	 * or an inverted pair.
	 */
	private BigDecimal faixaQuantidadeMinima;
	
	private BigDecimal faixaQuantidadeMaxima;
	
	private String referenciaDescontoLinha;
	
	private String referenciaDesconto;
	
	private long wsVersao;
	
	/**
	 * 
	 * Construtor default
	 *
	 */
	public WAliTabelaPrecoProduto() {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Reads the field directly rather than through getIdWAliTabelaPrecoProduto, so a subclass
		// overriding that getter would not change the key returned here.
		return idWAliTabelaPrecoProduto;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		this.idWAliTabelaPrecoProduto = idValue;
	}

	/**
	 * @return the idWAliTabelaPrecoProduto
	 */
	public long getIdWAliTabelaPrecoProduto() {
		return idWAliTabelaPrecoProduto;
	}

	/**
	 * @param idWAliTabelaPrecoProduto the idWAliTabelaPrecoProduto to set
	 */
	public void setIdWAliTabelaPrecoProduto(long idWAliTabelaPrecoProduto) {
		this.idWAliTabelaPrecoProduto = idWAliTabelaPrecoProduto;
	}

	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the local
	 */
	public Local getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem the ordem to set
	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return the referenciaDesconto
	 */
	public String getReferenciaDesconto() {
		return referenciaDesconto;
	}

	/**
	 * @param referenciaDesconto the referenciaDesconto to set
	 */
	public void setReferenciaDesconto(String referenciaDesconto) {
		this.referenciaDesconto = referenciaDesconto;
	}

	/**
	 * @return the referenciaDescontoLinha
	 */
	public String getReferenciaDescontoLinha() {
		return referenciaDescontoLinha;
	}

	/**
	 * @param referenciaDescontoLinha the referenciaDescontoLinha to set
	 */
	public void setReferenciaDescontoLinha(String referenciaDescontoLinha) {
		this.referenciaDescontoLinha = referenciaDescontoLinha;
	}

	/**
	 * @return the faixaQuantidadeMinima
	 */
	public BigDecimal getFaixaQuantidadeMinima() {
		return faixaQuantidadeMinima;
	}

	/**
	 * @param faixaQuantidadeMinima the faixaQuantidadeMinima to set
	 */
	public void setFaixaQuantidadeMinima(BigDecimal faixaQuantidadeMinima) {
		this.faixaQuantidadeMinima = faixaQuantidadeMinima;
	}

	/**
	 * @return the faixaQuantidadeMaxima
	 */
	public BigDecimal getFaixaQuantidadeMaxima() {
		return faixaQuantidadeMaxima;
	}

	/**
	 * @param faixaMaxima the faixaQuantidadeMaxima to set
	 */
	public void setFaixaQuantidadeMaxima(BigDecimal faixaMaxima) {
		// The parameter is named faixaMaxima, but the property is faixaQuantidadeMaxima.
		// Property-based mapping follows the setter name, not the parameter.
		this.faixaQuantidadeMaxima = faixaMaxima;
	}

	/**
	 * @return the tabelaPrecoProduto
	 */
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}

	/**
	 * @param tabelaPrecoProduto the tabelaPrecoProduto to set
	 */
	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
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
