/*
 * Holds a client's legal-entity data (staff count, founding date, revenue, three capital amounts,
 * main document and identification type) and copies it between a PessoaJuridica entity and a
 * DadosCadastroTO form. createFrom reads an entity into a new instance, and toPessoaJuridica
 * writes an instance back to one. toDadosCadastro and toClienteJuridicoVO do the same against the
 * form's "pessoajuridica" keys. None of the seven copy methods that take one new value change the
 * receiver. Each one builds a new instance through the full constructor with only that field
 * replaced.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.util.api.StringUtil;

import java.math.BigDecimal;
import java.util.Date;

public class ClienteJuridicoVO {

	/**
	 * Kept as a boxed Long so that a count that was never given (null) stays distinct from zero.
	 * getNumeroFuncionarios hides that difference by returning 0, while toPessoaJuridica and
	 * toDadosCadastro still see the null.
	 */
	protected Long numeroFuncionarios;
	protected Date dataFundacao;
	protected BigDecimal valorFaturamento;
	protected BigDecimal valorCapitalSocial;
	protected BigDecimal valorCapitalSubscrito;
	protected BigDecimal valorCapitalIntegral;
	protected String documentoIdentificacao;
	/**
	 * Refers to the identification type by id only; it becomes a TipoIdentificacao entity only in
	 * toPessoaJuridica, through ModelUtil.fromIdentity.
	 */
	protected Identity<IdentificacaoEntity> identificacao;

	public ClienteJuridicoVO() {
	}

	/**
	 * Used by every copy method, so argument order matters: the four BigDecimals sit side by side
	 * (faturamento, capital social, subscrito, integral), and swapping two of them still compiles.
	 */
	public ClienteJuridicoVO(Long numeroFuncionarios, Date dataFundacao,
			BigDecimal valorFaturamento, BigDecimal valorCapitalSocial,
			BigDecimal valorCapitalSubscrito, BigDecimal valorCapitalIntegral, String documentoIdentificacao,
			Identity<IdentificacaoEntity> identificacao) {
		this.numeroFuncionarios = numeroFuncionarios;
		this.dataFundacao = dataFundacao;
		this.valorFaturamento = valorFaturamento;
		this.valorCapitalSocial = valorCapitalSocial;
		this.valorCapitalSubscrito = valorCapitalSubscrito;
		this.valorCapitalIntegral = valorCapitalIntegral;
		this.documentoIdentificacao = documentoIdentificacao;
		this.identificacao = identificacao;
	}

	public long getNumeroFuncionarios() {
		// Unboxes with a null guard, so an unset count reads as 0L instead of throwing
		// NullPointerException.
		return numeroFuncionarios == null ? 0L : numeroFuncionarios;
	}

	public Date getDataFundacao() {
		return dataFundacao;
	}

	public BigDecimal getValorFaturamento() {
		return valorFaturamento;
	}

	public BigDecimal getValorCapitalSocial() {
		return valorCapitalSocial;
	}

	public BigDecimal getValorCapitalSubscrito() {
		return valorCapitalSubscrito;
	}

	/**
	 * The only reader of documentoIdentificacao in this class; no getter named after the field
	 * exists.
	 */
	public String getDocumentoPrincipal() {
		return documentoIdentificacao;
	}

	public Identity<IdentificacaoEntity> getIdentificacao() {
		return identificacao;
	}

	public BigDecimal getValorCapitalIntegral() { return valorCapitalIntegral; }

	public ClienteJuridicoVO alteraNumeroFuncionarios(long numeroFuncionarios) {
		// Long.valueOf boxes the primitive, so the copy always has a non-null count even when the
		// source's count was null.
		return new ClienteJuridicoVO(Long.valueOf(numeroFuncionarios),
				dataFundacao, valorFaturamento, valorCapitalSocial,
				valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

	public ClienteJuridicoVO alteraDataFundacao(Date dataFundacao) {
		return new ClienteJuridicoVO(numeroFuncionarios, dataFundacao,
				valorFaturamento, valorCapitalSocial, valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

	public ClienteJuridicoVO altearValorFaturamento(BigDecimal valorFaturamento) {
		return new ClienteJuridicoVO(numeroFuncionarios, dataFundacao,
				valorFaturamento, valorCapitalSocial, valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

	public ClienteJuridicoVO alteraValorCapitalSocial(
			BigDecimal valorCapitalSocial) {
		return new ClienteJuridicoVO(numeroFuncionarios, dataFundacao,
				valorFaturamento, valorCapitalSocial, valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

	public ClienteJuridicoVO alteraValorCapitalSubscrito(
			BigDecimal valorCapitalSubscrito) {
		return new ClienteJuridicoVO(numeroFuncionarios, dataFundacao,
				valorFaturamento, valorCapitalSocial, valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

	public ClienteJuridicoVO alteraValorCapitalIntegral(
			BigDecimal valorCapitalIntegral) {
		return new ClienteJuridicoVO(numeroFuncionarios, dataFundacao,
				valorFaturamento, valorCapitalSocial, valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

	/**
	 * Copies each persisted field of the entity straight into the fields without going through the
	 * constructor, and reduces the identification type to its Identity.
	 */
	public static ClienteJuridicoVO createFrom(PessoaJuridica juridica) {
		ClienteJuridicoVO vo = new ClienteJuridicoVO();
		vo.dataFundacao = juridica.getDataFundacao();
		vo.numeroFuncionarios = juridica.getNumeroFuncionarios();
		vo.valorCapitalIntegral = juridica.getValorCapitalIntegral();
		vo.valorCapitalSocial = juridica.getValorCapitalSocial();
		vo.valorCapitalSubscrito = juridica.getValorCapitalSubscrito();
		vo.valorFaturamento = juridica.getValorFaturamento();
		vo.documentoIdentificacao = juridica.getDocumentoIdentificacao();
		vo.identificacao = Identity.createFrom(juridica.getTipoIdentificacao());
		return vo;
	}

	public void toPessoaJuridica(PessoaJuridica juridica) {
		// A null count leaves the entity's current value in place, whereas every field below is
		// overwritten even when null.
		if (numeroFuncionarios != null)
			juridica.setNumeroFuncionarios(numeroFuncionarios);
		juridica.setDataFundacao(dataFundacao);
		juridica.setValorFaturamento(valorFaturamento);
		juridica.setValorCapitalSocial(valorCapitalSocial);
		juridica.setValorCapitalSubscrito(valorCapitalSubscrito);
		juridica.setValorCapitalIntegral(valorCapitalIntegral);
		// The document is passed through StringUtil.retiraAcentoCarEspeciais only on the way into
		// the entity. A null skips the call and is stored as null, and createFrom reads the stored
		// text back unchanged.
		juridica.setDocumentoIdentificacao(
				documentoIdentificacao == null ?
						null :
						StringUtil.retiraAcentoCarEspeciais(documentoIdentificacao)
		);
		juridica.setTipoIdentificacao(ModelUtil.fromIdentity(identificacao,TipoIdentificacao.class));
	}

	/**
	 * Builds a new instance from the form values stored under "pessoajuridica" and does not read
	 * the receiver's own fields. Each value is cast to the field's type, so a form value of
	 * another type throws ClassCastException. Identificacao is not read, so it stays null in the
	 * result.
	 */
	public ClienteJuridicoVO toClienteJuridicoVO(DadosCadastroTO dados){
		final String entidade = "pessoajuridica";
		ClienteJuridicoVO vo = new ClienteJuridicoVO();
		vo.valorFaturamento = (BigDecimal)dados.getDado(entidade,"valorfaturamento").getValue();
		vo.dataFundacao = (Date)dados.getDado(entidade,"datafundacao").getValue();
		vo.numeroFuncionarios = (Long)dados.getDado(entidade,"numerofuncionarios").getValue();
		vo.valorCapitalIntegral = (BigDecimal)dados.getDado(entidade,"valorcapitalintegral").getValue();
		vo.valorCapitalSocial = (BigDecimal)dados.getDado(entidade,"valorcapitalsocial").getValue();
		vo.valorCapitalSubscrito = (BigDecimal)dados.getDado(entidade,"valorcapitalsubscrito").getValue();
		vo.documentoIdentificacao = (String)dados.getDado(entidade,"documentoidentificacao").getValue();
		return vo;
	}

	/**
	 * Writes the same seven keys that toClienteJuridicoVO reads, with raw values, so a null count
	 * goes in as null rather than the 0 the getter reports; identificacao is not written.
	 */
	public void toDadosCadastro(DadosCadastroTO dados){
		final String entidade = "pessoajuridica";
		dados.alteraValue(entidade,"valorfaturamento", valorFaturamento);
		dados.alteraValue(entidade, "datafundacao", dataFundacao);
		dados.alteraValue(entidade, "numerofuncionarios", numeroFuncionarios);
		dados.alteraValue(entidade, "valorcapitalintegral", valorCapitalIntegral);
		dados.alteraValue(entidade, "valorcapitalsocial", valorCapitalSocial);
		dados.alteraValue(entidade, "valorcapitalsubscrito", valorCapitalSubscrito);
		dados.alteraValue(entidade, "documentoidentificacao", documentoIdentificacao);
	}

	public ClienteJuridicoVO alteraIdentificacao(Identity<IdentificacaoEntity> identificacao) {
		return new ClienteJuridicoVO(numeroFuncionarios, dataFundacao,
				valorFaturamento, valorCapitalSocial, valorCapitalSubscrito, valorCapitalIntegral, documentoIdentificacao, identificacao);
	}

}
