/*
 * Read-only view of one product grade: barcodes, gross weight, cubagem, colour and size values,
 * quantities, flags, colour group and ordem, tied to its product by identity. Outside the package
 * it offers only getters and the full public constructor. ProdutoGradeAggregateFactory instead
 * fills the package-visible fields directly after the no-arg constructor, and the shorter
 * constructor delegates with the grade marked active.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public class ProdutoGradeAggregate implements IEntity<ProdutoGradeAggregate> {
	long pk;
	Identity<ProdutoAggregate> produto;
	String codigoBarra;
	String codigoBarraAdicional;
	BigDecimal pesoBruto;
	BigDecimal cubagem;
	/**
	 * On the factory path this is always a CorVO, an empty one when the source has no colour, so
	 * it is not null there.
	 */
	CorVO cor;
	TamanhoVO tamanho;
	BigDecimal quantidadeApresentacao;
	BigDecimal quantidadeMaxima;
	/**
	 * Kept as the byte flag received from the source, unlike idnAtivo, which is stored as a
	 * boolean.
	 */
	byte idnRequerQtdMultipla;
	boolean idnAtivo;
	/**
	 * Holds the colour group's pk, and is left at 0 when the source record has no colour group.
	 */
	long idGrupoCor;
	/**
	 * The grade's own ordem, copied from the source record and separate from the size's ordem.
	 */
	long ordem;
	
	ProdutoGradeAggregate() {
		super();
	}
	
	ProdutoGradeAggregate(long pk, Identity<ProdutoAggregate> produto, 
							String codigoBarra, String codigoBarraAdicional, 
							BigDecimal pesoBruto, BigDecimal cubagem,
							CorVO cor, TamanhoVO tamanho,
							BigDecimal quantidadeApresentacao, BigDecimal quantidadeMaxima,
							byte idnRequerQdMultipla, long idGrupoCor, long ordem) {
		// Delegates to the full constructor with idnAtivo set to true.
		this(pk, produto,  codigoBarra, codigoBarraAdicional, 
				pesoBruto, cubagem,
				cor, tamanho,
				quantidadeApresentacao, quantidadeMaxima,
				idnRequerQdMultipla, true, idGrupoCor, ordem);
	}
	
	public ProdutoGradeAggregate(long pk, Identity<ProdutoAggregate> produto, 
							String codigoBarra, String codigoBarraAdicional, 
							BigDecimal pesoBruto, BigDecimal cubagem,
							CorVO cor, TamanhoVO tamanho,
							BigDecimal quantidadeApresentacao, BigDecimal quantidadeMaxima,
							byte idnRequerQtdMultipla, boolean idnAtivo, long idGrupoCor, long ordem) {
		this.pk = pk;
		this.produto = produto;
		this.codigoBarra = codigoBarra;
		this.codigoBarraAdicional = codigoBarraAdicional;
		this.pesoBruto = pesoBruto;
		this.cubagem = cubagem;
		this.cor = cor;
		this.tamanho = tamanho;
		this.quantidadeApresentacao = quantidadeApresentacao;
		this.quantidadeMaxima = quantidadeMaxima;
		this.idnRequerQtdMultipla = idnRequerQtdMultipla;
		this.idnAtivo = idnAtivo;
		this.idGrupoCor = idGrupoCor;
		this.ordem = ordem;
	}
	
	/**
	 * Builds a new Identity from pk on each call.
	 */
	public Identity<ProdutoGradeAggregate> getId() {
		return new Identity<ProdutoGradeAggregate>(pk);
	}
	
	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public String getCodigoBarra() {
		return codigoBarra;
	}

	public String getCodigoBarraAdicional() {
		return codigoBarraAdicional;
	}

	public BigDecimal getPesoBruto() {
		return pesoBruto;
	}

	public BigDecimal getCubagem() {
		return cubagem;
	}

	public CorVO getCor() {
		return cor;
	}
	
	public TamanhoVO getTamanho() {
		return tamanho;
	}

	public BigDecimal getQuantidadeApresentacao() {
		return quantidadeApresentacao;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public byte getIdnRequerQtdMultipla() {
		return idnRequerQtdMultipla;
	}

	public boolean isIdnAtivo() {
		return idnAtivo;
	}

	public long getIdGrupoCor() {
		return idGrupoCor;
	}

	public long getOrdem() {
		return ordem;
	}

}
