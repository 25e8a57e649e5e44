/*
 * Holds one agricultural financial entry as an Envers-audited bean that links a Parceiro, a Local,
 * a Usuario and a Cultura with a type code, a delivered quantity, a unit value, a total, a storage
 * fee and a reference date. The amounts are BigDecimal, and the quantity and the unit value each
 * have their own UnidadeMedida. Every accessor only stores or returns its field, so nothing is
 * derived or checked here. getPK/setPK go through the idFinanceiroAgricola accessors, and the
 * nested SglTipoFinancAgricola class defines two codes for sglTipoFinancAgricola.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class FinanceiroAgricola implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idFinanceiroAgricola;
	private Parceiro parceiro;
	private Local local;
	private Usuario usuario;
	private Cultura cultura;
	
	/**
	 * Accepts any string; the CP and SA constants in SglTipoFinancAgricola are not enforced by the
	 * setter.
	 */
	private String sglTipoFinancAgricola;
	
	/**
	 * The BigDecimal fields start as null, not zero, so arithmetic on them needs a null check
	 * first.
	 */
	private BigDecimal quantidadeEntregue;
	/**
	 * The quantity and the unit value each have their own unit reference, and the two may differ;
	 * nothing here converts between them.
	 */
	private UnidadeMedida unidadeMedidaQuantidade;
	
	private BigDecimal valorUnitario;
	private UnidadeMedida unidadeMedidaVlrUnitario;
	
	/**
	 * Stored, not computed. Setting quantidadeEntregue to 10 and valorUnitario to 2.50 leaves
	 * valorTotal unchanged, so a caller who wants 25.00 must set it explicitly.
	 */
	private BigDecimal valorTotal;
	private BigDecimal valorTaxaArmazenagem;
	
	/**
	 * The getter returns the same mutable Date object it holds, so changing the returned Date also
	 * changes this entry.
	 */
	private Date dataReferencia;
	private String codigoERP;
	
	private long wsVersao;
	
	
	public long getIdFinanceiroAgricola() {
		return idFinanceiroAgricola;
	}
	public void setIdFinanceiroAgricola(long idFinanceiroAgricola) {
		this.idFinanceiroAgricola = idFinanceiroAgricola;
	}
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public Cultura getCultura() {
		return cultura;
	}
	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}
	public String getSglTipoFinancAgricola() {
		return sglTipoFinancAgricola;
	}
	public void setSglTipoFinancAgricola(String sglTipoFinancAgricola) {
		this.sglTipoFinancAgricola = sglTipoFinancAgricola;
	}
	public BigDecimal getQuantidadeEntregue() {
		return quantidadeEntregue;
	}
	public void setQuantidadeEntregue(BigDecimal quantidadeEntregue) {
		this.quantidadeEntregue = quantidadeEntregue;
	}
	public UnidadeMedida getUnidadeMedidaQuantidade() {
		return unidadeMedidaQuantidade;
	}
	public void setUnidadeMedidaQuantidade(UnidadeMedida unidadeMedidaQuantidade) {
		this.unidadeMedidaQuantidade = unidadeMedidaQuantidade;
	}
	public BigDecimal getValorUnitario() {
		return valorUnitario;
	}
	public void setValorUnitario(BigDecimal valorUnitario) {
		this.valorUnitario = valorUnitario;
	}
	public UnidadeMedida getUnidadeMedidaVlrUnitario() {
		return unidadeMedidaVlrUnitario;
	}
	public void setUnidadeMedidaVlrUnitario(UnidadeMedida unidadeMedidaVlrUnitario) {
		this.unidadeMedidaVlrUnitario = unidadeMedidaVlrUnitario;
	}
	public BigDecimal getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}
	public BigDecimal getValorTaxaArmazenagem() {
		return valorTaxaArmazenagem;
	}
	public void setValorTaxaArmazenagem(BigDecimal valorTaxaArmazenagem) {
		this.valorTaxaArmazenagem = valorTaxaArmazenagem;
	}
	
	public Date getDataReferencia() {
		return dataReferencia;
	}
	public void setDataReferencia(Date dataReferencia) {
		this.dataReferencia = dataReferencia;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	@Override
	public long getPK() {
		return this.getIdFinanceiroAgricola();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdFinanceiroAgricola(pkValue);
	}
	
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	/**
	 * Holds compile-time String constants, so
	 * FinanceiroAgricola.SglTipoFinancAgricola.SALDO_AGRICOLA can be read without an instance.
	 */
	public class SglTipoFinancAgricola {
		
		public static final String CEDULA_PRODUTOR_RURAL = "CP";
		public static final String SALDO_AGRICOLA        = "SA";
	}
}
