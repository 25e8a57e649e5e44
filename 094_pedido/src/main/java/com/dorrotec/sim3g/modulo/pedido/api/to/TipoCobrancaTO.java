/*
 * Maps a charge type from the grid layer onto a TipoCobranca entity. Values arrive only through
 * the setters, and there is no constructor that reads an entity. toEntity copies every field
 * unconditionally, the inherited grid id included, onto either a fresh entity or one that is
 * passed in.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class TipoCobrancaTO extends ASlickGridKey {

	/**
	 * The field name starts with a capital letter, but the accessors use the usual get/set form.
	 * Bean-style introspection therefore sees the property as idnValidaValorLimite.
	 */
	private byte IdnValidaValorLimite;

	private String codigo;

	private String codigoERP;

	private String descricao;

	/**
	 * The byte flags default to 0 when never set, and toEntity copies that 0 onto the entity.
	 */
	private byte idnAtivo;

	private byte idnDispPrimeiroPedido;

	private byte idnPadrao;

	private byte idnPermiteAlterarReembolso;

	private byte idnReembolsavel;

	private byte idnRequerAprovacao;

	private byte idnRequerBanco;

	/**
	 * nivelVenda is a primitive long, so an unset value reaches the entity as 0 rather than null.
	 */
	private long nivelVenda;

	private String sglTipoCobranca;

	/**
	 * May stay null, and toEntity passes null straight through.
	 */
	private BigDecimal valorMinimo;

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public byte getIdnRequerBanco() {
		return idnRequerBanco;
	}

	public void setIdnRequerBanco(byte idnRequerBanco) {
		this.idnRequerBanco = idnRequerBanco;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnValidaValorLimite() {
		return IdnValidaValorLimite;
	}

	public void setIdnValidaValorLimite(byte IdnValidaValorLimite) {
		this.IdnValidaValorLimite = IdnValidaValorLimite;
	}

	@Override
	public TipoCobranca toEntity() {
		// Delegates with a fresh entity, so the result reflects only this object's fields.
		return this.toEntity(new TipoCobranca());
	}

	@Override
	public TipoCobranca toEntity(IPrimaryKey entity) {
		// Throws ClassCastException for an entity of another type. No field is skipped, so a null
		// descricao, codigo or valorMinimo overwrites any value the passed entity held.
		TipoCobranca tc = (TipoCobranca) entity;
		tc.setDescricao(this.descricao);
		tc.setValorMinimo(this.valorMinimo);
		tc.setIdnAtivo(this.idnAtivo);
		tc.setIdnRequerBanco(this.idnRequerBanco);
		tc.setIdnReembolsavel(this.idnReembolsavel);
		tc.setIdnPadrao(this.idnPadrao);
		tc.setIdnValidaValorLimite(this.IdnValidaValorLimite);
		tc.setIdnPermiteAlterarReembolso(this.idnPermiteAlterarReembolso);
		tc.setIdnRequerAprovacao(this.idnRequerAprovacao);
		// The key is taken from the inherited getId, the same id the grid row uses.
		tc.setPK(this.getId());
		tc.setSglTipoCobranca(this.sglTipoCobranca);
		tc.setCodigo(this.codigo);
		tc.setCodigoERP(this.codigoERP);
		tc.setIdnDispPrimeiroPedido(this.idnDispPrimeiroPedido);
		tc.setNivelVenda(this.nivelVenda);
		return tc;
	}

	public byte getIdnReembolsavel() {
		return idnReembolsavel;
	}

	public void setIdnReembolsavel(byte idnReembolsavel) {
		this.idnReembolsavel = idnReembolsavel;
	}

	public byte getIdnPermiteAlterarReembolso() {
		return idnPermiteAlterarReembolso;
	}

	public void setIdnPermiteAlterarReembolso(byte idnPermiteAlterarReembolso) {
		this.idnPermiteAlterarReembolso = idnPermiteAlterarReembolso;
	}

	public byte getIdnRequerAprovacao() {
		return idnRequerAprovacao;
	}

	public void setIdnRequerAprovacao(byte idnRequerAprovacao) {
		this.idnRequerAprovacao = idnRequerAprovacao;
	}

	public String getSglTipoCobranca() {
		return sglTipoCobranca;
	}

	public void setSglTipoCobranca(String sglTipoCobranca) {
		this.sglTipoCobranca = sglTipoCobranca;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public byte getIdnDispPrimeiroPedido() {
		return idnDispPrimeiroPedido;
	}

	public void setIdnDispPrimeiroPedido(byte idnDispPrimeiroPedido) {
		this.idnDispPrimeiroPedido = idnDispPrimeiroPedido;
	}
	
	public long getNivelVenda() {
		return nivelVenda;
	}

	public void setNivelVenda(long nivelVenda) {
		this.nivelVenda = nivelVenda;
	}

}
