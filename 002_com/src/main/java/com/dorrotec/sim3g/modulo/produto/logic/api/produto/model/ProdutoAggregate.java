/*
 * Holds the business view of a product: code, description, units of measure, weights, dimensions,
 * flags and child collections of packagings, stocks and package links. Fields are package-private,
 * so ProdutoAggregateFactory in this package fills them directly. Outside code reads them through
 * getters. Only the three dimensions have setters. Identity is derived from pk, and toString gives
 * the description.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.base.OperacaoUFVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.pacoteproduto.model.PacoteProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model.ProdutoEmbalagemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Produto.
 */
public class ProdutoAggregate implements IEntity<ProdutoAggregate>
{
	// codigo / descricao
	String codigo;
	String descricao;

	// entidades filhas
	ProdutoComplementoVO complemento;
	/**
	 * Holds a reference to the product group by identity rather than the full group entity.
	 */
	Identity<GrupoProdutoEntity> grupoProduto;
	
	/**
	 * Holds one quantity and package-key pair per package link of the source product; the getter
	 * hands out this same list.
	 */
	List<PacoteProdutoVO> pacoteProdutos;
	
	
	// atributos da camada de negocio
	byte idnRequerQtdMultipla;
	byte idnPermiteVendaFracionada;
	BigDecimal pesoMaximo;
	BigDecimal pesoMinimo;
	BigDecimal pesoMedio;
	/**
	 * Primary key of the source product, the only input to getId.
	 */
	long pk;
	BigDecimal qtdeApresentacao;
	String sglUnidadeMedidaPadrao;
	String unidadeMedidaPadrao;
	String unidadeMedidaVenda;
	byte idnUtilizaCota;
	byte idnLancamento;
	BigDecimal comprimento;
	BigDecimal largura;
	BigDecimal altura;
	/**
	 * The factory always assigns a non-null list here, possibly empty; getEmbalagens depends on
	 * that.
	 */
	List<ProdutoEmbalagemEntity> embalagensList;
	List<EstoqueEntity> estoqueList;

	List<LinhaEntity> linhaList;
	List<OperacaoVO> operacoes;
	List<OperacaoUFVO> operacoesUF;
	
	
	@Override
	public Identity<ProdutoAggregate> getId()
	{
		// A new Identity is built from pk on every call, so two calls give separate objects
		// holding the same key.
		return new Identity<>(pk);
	}

	@Override
	public String toString()
	{
		return descricao;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public String getSglUnidadeMedidaPadrao()
	{
		return sglUnidadeMedidaPadrao;
	}

	public String getUnidadeMedidaPadrao()
	{
		return unidadeMedidaPadrao;
	}

	public String getUnidadeMedidaVenda()
	{
		return unidadeMedidaVenda;
	}

	public BigDecimal getPesoMedio()
	{
		return pesoMedio;
	}
	
	public BigDecimal getQtdeApresentacao()
	{
		return qtdeApresentacao;
	}

	/**
	 * Indica se o produto requer quantidade múltipla.
	 */
	public byte getIdnRequerQtdMultipla()
	{
		return idnRequerQtdMultipla;
	}

	/**
	 * Indica permissão para venda fracionada.
	 */
	public byte getIdnPermiteVendaFracionada()
	{
		return idnPermiteVendaFracionada;
	}

	public byte getIdnUtilizaCota()
	{
		return idnUtilizaCota;
	}

	public byte getIdnLancamento()
	{
		return idnLancamento;
	}

	public ProdutoComplementoVO getComplemento()
	{
		return complemento;
	}


	public Identity<GrupoProdutoEntity> getGrupoProduto()
	{
		return grupoProduto;
	}

	
	public List<PacoteProdutoVO> getPacoteProdutoList()
	{
		return pacoteProdutos;
	}
	
	/**
	 * Peso mínimo do produto.
	 */
	public final BigDecimal getPesoMinimo()
	{
		return pesoMinimo;
	}

	/**
	 * Peso máximo do produto.
	 */
	public final BigDecimal getPesoMaximo()
	{
		return pesoMaximo;
	}

	/**
	 * Embalagens do produto
	 * 
	 * @return List<ProdutoEmbalagemEntity>
	 */
	public List<ProdutoEmbalagemEntity> getEmbalagens()
	{
		// Returns a fresh mutable copy, so callers can add or remove entries without changing the
		// aggregate's own packaging list; embalagensList must not be null here.
		return new ArrayList<ProdutoEmbalagemEntity>(Collections.unmodifiableCollection(embalagensList));
	}

	/**
	 * Estoques de produto
	 * 
	 * @return List<EstoqueEntity>
	 */
	public List<EstoqueEntity> getEstoques()
	{
		// Unlike getEmbalagens, this returns the live list, so changes made by a caller are seen
		// by this aggregate.
		return estoqueList;
	}

	/**
	 * Linhas de produto
	 * 
	 * @return List<LinhaEntity>
	 */
	public List<LinhaEntity> getLinhas()
	{
		return linhaList;
	}

	public BigDecimal getComprimento() {
		return comprimento;
	}

	/**
	 * The dimensions can be adjusted after the factory has built the aggregate.
	 */
	public void setComprimento(BigDecimal comprimento) {
		this.comprimento = comprimento;
	}

	public BigDecimal getLargura() {
		return largura;
	}

	public void setLargura(BigDecimal largura) {
		this.largura = largura;
	}

	public BigDecimal getAltura() {
		return altura;
	}

	public void setAltura(BigDecimal altura) {
		this.altura = altura;
	}
}
