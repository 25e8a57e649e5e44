/*
 * Describes an Oferta tied to one TabelaPrecoProduto, with a validity window, a precoOferta, a
 * valorDesconto and two byte indicators, plus seven raw Lists of association records. The class is
 * audited by Envers, but six of the list getters carry @NotAudited while getOfertaVinculoList does
 * not. All state lives in plain fields that setters overwrite without checks. getPK/setPK route
 * through getIdOferta/setIdOferta, so both paths share idOferta.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Deprecated
@Audited
public class Oferta implements IPrimaryKey{
	private static final long serialVersionUID = 1L;
	private String codigoERP;
	/**
	 * The setters accept any pair of dates, and nothing here checks that either is non-null or
	 * that the end follows the start.
	 */
	private Date dataFimVigencia;
	private Date dataInicioVigencia;
	private long idOferta;
	/**
	 * Byte indicators stored as given; this class gives their values no meaning and does not tie
	 * them to valorDesconto or precoOferta.
	 */
	private byte idnDescPercentual;
	private byte idnDescValor;
	/**
	 * Raw, untyped Lists stay null until a setter supplies one; each setter keeps the caller's
	 * reference, so later changes to that List show through the getter.
	 */
	private List ofertaGrupoParceiroList;
	private List ofertaLocalFilialList;
	private List ofertaLocalList;
	private List ofertaParceiroList;
	private List ofertaTipoPedidoList;
	private List ofertaUsuarioList;
	private List ofertaVinculoList;
	private BigDecimal precoOferta;
	private TabelaPrecoProduto tabelaPrecoProduto;
	private BigDecimal valorDesconto;

	private long wsVersao;

	/**
	 * Explicit no-argument constructor leaves every field at its Java default: null references,
	 * and 0 for the id, wsVersao and both byte indicators.
	 */
	public Oferta() {
		
	}


	public long getIdOferta() {
		return this.idOferta;
	}


	public void setIdOferta(long idOferta) {
		this.idOferta = idOferta;
	}


	public byte getIdnDescValor() {
		return this.idnDescValor;
	}


	public void setIdnDescValor(byte idnDescValor) {
		this.idnDescValor = idnDescValor;
	}


	public byte getIdnDescPercentual() {
		return this.idnDescPercentual;
	}


	public void setIdnDescPercentual(byte idnDescPercentual) {
		this.idnDescPercentual = idnDescPercentual;
	}


	public BigDecimal getValorDesconto() {
		return this.valorDesconto;
	}


	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}


	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}


	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}


	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}


	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}


	public BigDecimal getPrecoOferta() {
		return this.precoOferta;
	}


	public void setPrecoOferta(BigDecimal precoOferta) {
		this.precoOferta = precoOferta;
	}



	@NotAudited
	public List getOfertaUsuarioList() {
		return this.ofertaUsuarioList;
	}


	public void setOfertaUsuarioList(List ofertaUsuarioList) {
		this.ofertaUsuarioList = ofertaUsuarioList;
	}



	@NotAudited
	public List getOfertaLocalFilialList() {
		return this.ofertaLocalFilialList;
	}


	public void setOfertaLocalFilialList(List ofertaLocalFilialList) {
		this.ofertaLocalFilialList = ofertaLocalFilialList;
	}



	@NotAudited
	public List getOfertaParceiroList() {
		return this.ofertaParceiroList;
	}


	public void setOfertaParceiroList(List ofertaParceiroList) {
		this.ofertaParceiroList = ofertaParceiroList;
	}



	@NotAudited
	public List getOfertaLocalList() {
		return this.ofertaLocalList;
	}


	public void setOfertaLocalList(List ofertaLocalList) {
		this.ofertaLocalList = ofertaLocalList;
	}



	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return this.tabelaPrecoProduto;
	}


	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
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

	/**
	 * Delegates to getIdOferta instead of reading the field, so a subclass that overrides the
	 * named accessor changes the key as well.
	 */
	public long getPK() {
		return this.getIdOferta();
	}

	public void setPK(long pkValue) {
		this.setIdOferta(pkValue);
	}

	@NotAudited
	public List getOfertaGrupoParceiroList() {
		return this.ofertaGrupoParceiroList;
	}

	public void setOfertaGrupoParceiroList(List ofertaGrupoParceiroList) {
		this.ofertaGrupoParceiroList = ofertaGrupoParceiroList;
	}


	@NotAudited
	public List getOfertaTipoPedidoList() {
		return this.ofertaTipoPedidoList;
	}


	public void setOfertaTipoPedidoList(List ofertaTipoPedidoList) {
		this.ofertaTipoPedidoList = ofertaTipoPedidoList;
	}
	public List getOfertaVinculoList() {
		return ofertaVinculoList;
	}

	public void setOfertaVinculoList(List ofertaVinculoList) {
		this.ofertaVinculoList = ofertaVinculoList;
	}
}
