/*
 * Holds a read model of an OperacaoProdutoUF row: the operation code, a value object with its
 * amounts, a validity period, and identities of the product and the issuing and receiving
 * federative units. The constructor is package-private, so instances come from same-package code
 * such as OperacaoProdutoUFEntityFactory, and the getters return the stored fields as they are.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoprodutouf.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class OperacaoProdutoUFEntity implements IEntity<OperacaoProdutoUFEntity> {
	long pk;
	String sglOperacao; 
	OperacaoValorVO valor;
	VigenciaVO vigencia;
	Identity<ProdutoAggregate> produto; 
	Identity<UnidadeFederativaEntity> ufEmissor;
	Identity<UnidadeFederativaEntity> ufRecebedora;
	
	/**
	 * Package-private, so only classes in this package can build an instance; arguments are stored
	 * as given, with no null checks.
	 */
	OperacaoProdutoUFEntity (long pk, String sglOperacao, OperacaoValorVO valor, VigenciaVO vigencia, Identity<ProdutoAggregate> produto, 
			Identity<UnidadeFederativaEntity> ufEmissor, Identity<UnidadeFederativaEntity> ufRecebedora ) {
		this.pk = pk;
		this.sglOperacao = sglOperacao;
		this.valor = valor;
		this.vigencia = vigencia;
		this.produto = produto;
		this.ufEmissor = ufEmissor;
		this.ufRecebedora = ufRecebedora;
	}
	
	/**
	 * Wraps pk in a new Identity on every call.
	 */
	public Identity<OperacaoProdutoUFEntity> getId() {
		return new Identity<OperacaoProdutoUFEntity>(this.pk);
	}
	
	public String getSglOperacao() {
		return sglOperacao;
	}
	
	public OperacaoValorVO getValor() {
		return valor;
	}
	
	public VigenciaVO getVigencia() {
		return vigencia;
	}
	
	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}
	
	public Identity<UnidadeFederativaEntity> getUfEmissor() {
		return ufEmissor;
	}
	
	public Identity<UnidadeFederativaEntity> getUfRecebedora() {
		return ufRecebedora;
	}
}
