/*
 * Holds one CFOP record: descriptions, several code strings, flag bytes, links to
 * TipoMaterialNotaFiscal, TipoLancamento, TipoNotaFiscal and TipoPedido, and three collections of
 * related records. It meets IPrimaryKey through getPK and setPK, which delegate to the idCFOP
 * accessors, IDescricao through getDescricao, and IIdnAtivo through getIdnAtivo. The class is
 * Envers-audited, but the three list getters carry @NotAudited. As a result, changes to those
 * collections are left out of the revision history, while the scalar fields and single references
 * are recorded.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CFOP implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	public long getPK() {
		return getIdCFOP();
	}

	public void setPK(long pkValue) {
		setIdCFOP(pkValue);
	}	
	
	public String getDescricao() {
		return descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}


	private long idCFOP;
	
	private String descricao;

	private String descricaoClassifica;

	private String codigoComplemento;

	private String codigoAliquotaUF;

	private String sglCondicionaICMS;

	private String observacao;

	/**
	 * New instances start with 1, unlike the idn flags below, which start at 0; setIdnAtivo stores
	 * any byte without a check.
	 */
	private byte idnAtivo = 1;
	
	/**
	 * Raw List types, so element types are not checked at compile time and callers must cast what
	 * they read. The getters and setters pass the same list reference in and out without copying.
	 */
	private List localFilialList;
	
	private List pedidoList;
	
	private List notaFiscalList;
	
	private TipoMaterialNotaFiscal tipoMaterialNotaFiscal;
	private TipoLancamento tipoLancamento;
	private TipoNotaFiscal tipoNotaFiscal;
	
	/**
	 * Each idn flag starts at 0 for a new instance and is stored exactly as passed to its setter,
	 * with no check that it stays 0 or 1.
	 */
	private byte idnReceitaFinanceira = 0;

	private byte idnTributaPIS = 0;

	private byte idnTributaCOFINS = 0;

	private byte idnICMS = 0;

	private TipoPedido tipoPedido;

	private byte idnNotaFiscalRetorno = 0;

	private String codigoERP;
	
	private long wsVersao;

	public CFOP() {
		super();
	}

	public long getIdCFOP() {
		return idCFOP;
	}

	
	public void setIdCFOP(long idCFOP) {
		this.idCFOP = idCFOP;
	}

	
	
	public String getDescricaoClassifica() {
		return descricaoClassifica;
	}

	
	
	public void setDescricaoClassifica(String descricaoClassifica) {
		this.descricaoClassifica = descricaoClassifica;
	}

	
	
	public String getCodigoComplemento() {
		return codigoComplemento;
	}

	
	
	public void setCodigoComplemento(String codigoComplemento) {
		this.codigoComplemento = codigoComplemento;
	}

	
	
	public String getCodigoAliquotaUF() {
		return codigoAliquotaUF;
	}

	
	
	public void setCodigoAliquotaUF(String codigoAliquotaUF) {
		this.codigoAliquotaUF = codigoAliquotaUF;
	}

	
	
	public String getSglCondicionaICMS() {
		return sglCondicionaICMS;
	}

	
	
	public void setSglCondicionaICMS(String sglCondicionaICMS) {
		this.sglCondicionaICMS = sglCondicionaICMS;
	}

	
	
	public String getObservacao() {
		return observacao;
	}

	
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	
	
	public byte getIdnReceitaFinanceira() {
		return idnReceitaFinanceira;
	}

	
	
	public void setIdnReceitaFinanceira(byte idnReceitaFinanceira) {
		this.idnReceitaFinanceira = idnReceitaFinanceira;
	}

	
	
	public byte getIdnTributaPIS() {
		return idnTributaPIS;
	}

	
	
	public void setIdnTributaPIS(byte idnTributaPIS) {
		this.idnTributaPIS = idnTributaPIS;
	}

	
	
	public byte getIdnTributaCOFINS() {
		return idnTributaCOFINS;
	}

	
	
	public void setIdnTributaCOFINS(byte idnTributaCOFINS) {
		this.idnTributaCOFINS = idnTributaCOFINS;
	}

	
	
	public byte getIdnICMS() {
		return idnICMS;
	}

	
	
	public void setIdnICMS(byte idnICMS) {
		this.idnICMS = idnICMS;
	}

	
	
	public byte getIdnNotaFiscalRetorno() {
		return idnNotaFiscalRetorno;
	}

	
	
	public void setIdnNotaFiscalRetorno(byte idnNotaFiscalRetorno) {
		this.idnNotaFiscalRetorno = idnNotaFiscalRetorno;
	}

	
	
	public TipoLancamento getTipoLancamento() {
		return tipoLancamento;
	}

	
	
	public void setTipoLancamento(TipoLancamento tipoLancamento) {
		this.tipoLancamento = tipoLancamento;
	}

	
	
	public TipoNotaFiscal getTipoNotaFiscal() {
		return tipoNotaFiscal;
	}

	
	
	public void setTipoNotaFiscal(TipoNotaFiscal tipoNotaFiscal) {
		this.tipoNotaFiscal = tipoNotaFiscal;
	}

	
	
	public TipoMaterialNotaFiscal getTipoMaterialNotaFiscal() {
		return tipoMaterialNotaFiscal;
	}

	
	
	public void setTipoMaterialNotaFiscal(TipoMaterialNotaFiscal tipoMaterialNotaFiscal) {
		this.tipoMaterialNotaFiscal = tipoMaterialNotaFiscal;
	}

	
	
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	
	
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	
	
	/**
	 * setIdnAtivo and setDescricao are the write side of the values that getIdnAtivo and
	 * getDescricao expose for IIdnAtivo and IDescricao, even though they sit apart from those
	 * getters.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

    @NotAudited
	public List getLocalFilialList(){
		return localFilialList;
	}


	public void setLocalFilialList(List localFilialList) {
		this.localFilialList = localFilialList;
	}

    @NotAudited
	public List getPedidoList(){
		return pedidoList;
	}


	public void setPedidoList(List pedidoList) {
		this.pedidoList = pedidoList;
	}

    @NotAudited
	public List getNotaFiscalList(){
		return notaFiscalList;
	}


	public void setNotaFiscalList(List notaFiscalList) {
		this.notaFiscalList = notaFiscalList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
	
}
