/*
 * Converts an OperacaoProdutoUF persistence object into an OperacaoProdutoUFEntity. It copies the
 * key and the operation's code, groups the amounts and the validity dates into value objects, and
 * turns the related product and the two units into identities.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoprodutouf.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class OperacaoProdutoUFEntityFactory {
	public OperacaoProdutoUFEntity createFrom(OperacaoProdutoUF operacaoUF) {
		// Stays null when the input is null, so a missing row reaches callers such as the
		// repository's getByPk as null.
		OperacaoProdutoUFEntity entity = null;
		
		if (operacaoUF != null ) {
			// Assumes getOperacao() is non-null; a row without an operation throws
			// NullPointerException here.
			String sglOperacao = operacaoUF.getOperacao().getSglOperacao();
			OperacaoValorVO valor = new OperacaoValorVO(operacaoUF.getValor(), operacaoUF.getValorMinimo(), 
					operacaoUF.getValorMaximo(), operacaoUF.getPercentualBaseCalculo());
			VigenciaVO vigencia = new VigenciaVO(operacaoUF.getDataInicioVigencia(), operacaoUF.getDataFimVigencia());
			Identity<ProdutoAggregate> produto = Identity.createFrom(operacaoUF.getProduto());
			Identity<UnidadeFederativaEntity> ufEmissor = Identity.createFrom(operacaoUF.getUnidadeFederatiEmissor());
			Identity<UnidadeFederativaEntity> ufRecebedora = Identity.createFrom(operacaoUF.getUnidadeFederaRecebedor());

			entity = new OperacaoProdutoUFEntity(operacaoUF.getPK(), sglOperacao, valor, vigencia, produto, ufEmissor, ufRecebedora);
		}
		
		return entity;
	}
}
