/*
 * Carries one partner row of the positivation result: identity and names, then the latest
 * attendance, the latest order and the latest invoice, plus a positivado flag and a legal-entity
 * flag. Ids, dates, times and document numbers are kept as strings, while prices and quantities
 * are BigDecimal. Every field starts as null or false and is filled only through its setter; no
 * constructor or method checks the values or relates one field to another.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to;

import java.math.BigDecimal;

public class ParceiroPositivacaoTO {


	//-----------------------------------------Dados do Parceiro---------------------------------------------------
	String idParceiro;

	/**
	 * Partner name, kept apart from nomeFantasia; both are plain text with no checks.
	 */
	String nomeParceiro;

	String nomeFantasia;

	/**
	 * Held as a String, not as a number.
	 */
	String numeroMatricula;

	//-----------------------------------------Dados do Atendimento---------------------------------------------------
	
	String idAtendimento;

	String descricaoTipoAtendimento;

	/**
	 * Date of the latest attendance as text; its time lives separately in horaUltimoAtendimento.
	 */
	String dataUltimoAtendimento;

	/**
	 * Time of the latest attendance, held as its own string.
	 */
	String horaUltimoAtendimento;

	//-----------------------------------------Dados do Pedido-------------------------------------------------------
	
	String idPedido;

	/**
	 * Date of the latest order as text; nothing in this class parses or checks it.
	 */
	String dataUltimoPedido;

	String numeroPedido;

	/**
	 * Order total as BigDecimal, so amounts keep exact decimal digits instead of binary rounding.
	 */
	BigDecimal precoTotalPedido;

	/**
	 * Kept apart from quantidadeTotalPedido; the class does not relate or sum the two.
	 */
	BigDecimal quantidadeProdutosPedido;

	BigDecimal quantidadeTotalPedido;

	//-----------------------------------------Dados da NotaFiscal-------------------------------------------------------
	
	String idNotaFiscal;

	String dataUltimaNotaFiscal;

	/**
	 * Invoice number as text, parallel to numeroPedido for orders.
	 */
	String numeroNFiscal;

	BigDecimal precoNotaFiscal;

	/**
	 * Invoice counterparts of the order quantities, with the same BigDecimal handling.
	 */
	BigDecimal quantidadeProdutosNFiscal;

	BigDecimal quantidadeTotalNFiscal;

	//-----------------------------------------Dados de Positivado-------------------------------------------------------
	
	boolean positivado;

	//-----------------------------------------Dados de Pessoa Juridica-------------------------------------------------------
	
	boolean isPessoaJuridica;



	public String getIdParceiro() {
		return idParceiro;
	}



	public String getNomeParceiro() {
		return nomeParceiro;
	}



	public String getNomeFantasia() {
		return nomeFantasia;
	}



	public String getNumeroMatricula() {
		return numeroMatricula;
	}



	public String getIdAtendimento() {
		return idAtendimento;
	}



	public String getDescricaoTipoAtendimento() {
		return descricaoTipoAtendimento;
	}



	public String getDataUltimoAtendimento() {
		return dataUltimoAtendimento;
	}



	public String getHoraUltimoAtendimento() {
		return horaUltimoAtendimento;
	}



	public String getIdPedido() {
		return idPedido;
	}



	public String getDataUltimoPedido() {
		return dataUltimoPedido;
	}



	public String getNumeroPedido() {
		return numeroPedido;
	}



	public BigDecimal getPrecoTotalPedido() {
		return precoTotalPedido;
	}



	public BigDecimal getQuantidadeProdutosPedido() {
		return quantidadeProdutosPedido;
	}



	public BigDecimal getQuantidadeTotalPedido() {
		return quantidadeTotalPedido;
	}



	public String getIdNotaFiscal() {
		return idNotaFiscal;
	}



	public String getDataUltimaNotaFiscal() {
		return dataUltimaNotaFiscal;
	}



	public String getNumeroNFiscal() {
		return numeroNFiscal;
	}



	public BigDecimal getPrecoNotaFiscal() {
		return precoNotaFiscal;
	}



	public BigDecimal getQuantidadeProdutosNFiscal() {
		return quantidadeProdutosNFiscal;
	}



	public BigDecimal getQuantidadeTotalNFiscal() {
		return quantidadeTotalNFiscal;
	}

	
	
	/**
	 * Is-form boolean getter, so bean tools expose this as property positivado.
	 */
	public boolean isPositivado() {
		return positivado;
	}



	/**
	 * The field already carries the is prefix, but this getter and setPessoaJuridica name the bean
	 * property pessoaJuridica.
	 */
	public boolean isPessoaJuridica() {
		return isPessoaJuridica;
	}



	/**
	 * Setters store the argument as given, with no null or format check, so a null id stays null.
	 */
	public void setIdParceiro(String idParceiro) {
		this.idParceiro = idParceiro;
	}



	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}



	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}



	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}



	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}



	public void setDescricaoTipoAtendimento(String descricaoTipoAtendimento) {
		this.descricaoTipoAtendimento = descricaoTipoAtendimento;
	}



	public void setDataUltimoAtendimento(String dataUltimoAtendimento) {
		this.dataUltimoAtendimento = dataUltimoAtendimento;
	}



	public void setHoraUltimoAtendimento(String horaUltimoAtendimento) {
		this.horaUltimoAtendimento = horaUltimoAtendimento;
	}



	public void setIdPedido(String idPedido) {
		this.idPedido = idPedido;
	}



	public void setDataUltimoPedido(String dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}



	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}



	/**
	 * Stores the BigDecimal unchanged, so its scale comes from the caller: 10.5 stays 10.5, not
	 * 10.50.
	 */
	public void setPrecoTotalPedido(BigDecimal precoTotalPedido) {
		this.precoTotalPedido = precoTotalPedido;
	}



	public void setQuantidadeProdutosPedido(BigDecimal quantidadeProdutosPedido) {
		this.quantidadeProdutosPedido = quantidadeProdutosPedido;
	}



	public void setQuantidadeTotalPedido(BigDecimal quantidadeTotalPedido) {
		this.quantidadeTotalPedido = quantidadeTotalPedido;
	}



	public void setIdNotaFiscal(String idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}



	public void setDataUltimaNotaFiscal(String dataUltimaNotaFiscal) {
		this.dataUltimaNotaFiscal = dataUltimaNotaFiscal;
	}



	public void setNumeroNFiscal(String numeroNFiscal) {
		this.numeroNFiscal = numeroNFiscal;
	}



	public void setPrecoNotaFiscal(BigDecimal precoNotaFiscal) {
		this.precoNotaFiscal = precoNotaFiscal;
	}



	public void setQuantidadeProdutosNFiscal(BigDecimal quantidadeProdutosNFiscal) {
		this.quantidadeProdutosNFiscal = quantidadeProdutosNFiscal;
	}



	public void setQuantidadeTotalNFiscal(BigDecimal quantidadeTotalNFiscal) {
		this.quantidadeTotalNFiscal = quantidadeTotalNFiscal;
	}


	
	
	/**
	 * Until this runs the flag is false, since the field is a primitive boolean.
	 */
	public void setPositivado(boolean positivado) {
		this.positivado = positivado;
	}



	public void setPessoaJuridica(boolean isPessoaJuridica) {
		this.isPessoaJuridica = isPessoaJuridica;
	}






}
