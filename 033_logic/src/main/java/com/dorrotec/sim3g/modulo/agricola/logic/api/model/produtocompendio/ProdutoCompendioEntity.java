/*
 * Holds one compendium product as plain mutable fields: active, agricultural and corrosive flags,
 * text for code, description, registration numbers and mode of action, a manufacturer reference
 * and a default unit of measure. Getters only read and the alterar methods only assign, with no
 * validation, so null strings or references pass through unchanged. ProdutoCompendioEntityFactory
 * fills every field from a stored ProdutoCompendio. getId derives the identity from pk.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntity;

public class ProdutoCompendioEntity implements IEntity<ProdutoCompendioEntity> {

	/**
	 * Primary key with no getter of its own. It is read only through getId and stays 0 until
	 * alterarPk sets it.
	 */
	protected long pk;

	/** Ativo */
	protected boolean ativo;

	/** Produto agrícola */
	protected boolean produtoAgricola;

	/** Produto corrosivo */
	protected boolean produtoCorrosivo;

	/** Código */
	protected String codigo;

	/** Descrição */
	protected String descricao;

	/** Nº Reg. MAPA */
	protected String numeroRegistroMapa;

	/** Nº Registro Ambiental */
	protected String numeroRegistroAmbiental;

	/** Descrição do Modo de Ação */
	protected String descricaoModoDeAcao;

	/** Referencia ao fabricante */
	protected Identity<FabricanteEntity> fabricante;

	/** Unidade de medida padrão  */
	protected UnidadeMedidaVO unidadeMedidaPadrao;

	@Override
	public Identity<ProdutoCompendioEntity> getId() {
		// The identity is built from the current pk at each call, so a later alterarPk changes
		// what the next getId returns.
		return Identity.createFrom(this.pk);
	}

	public boolean isAtivo() {
		return this.ativo;
	}

	public boolean isProdutoAgricola() {
		return this.produtoAgricola;
	}

	public boolean isProdutoCorrosivo() {
		return this.produtoCorrosivo;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getNumeroRegistroMapa() {
		return this.numeroRegistroMapa;
	}

	public String getNumeroRegistroAmbiental() {
		return this.numeroRegistroAmbiental;
	}

	public String getDescricaoModoDeAcao() {
		return this.descricaoModoDeAcao;
	}

	public Identity<FabricanteEntity> getFabricante() {
		return this.fabricante;
	}

	public UnidadeMedidaVO getUnidadeMedidaPadrao() {
		return this.unidadeMedidaPadrao;
	}

	/**
	 * The alterar methods play the role of setters and are the way to change fields from outside
	 * the package and its subclasses.
	 */
	public void alterarPk( long pk ) {
		this.pk = pk;
	}

	public void alterarAtivo( boolean ativo ) {
		this.ativo = ativo;
	}

	public void alterarProdutoAgricola( boolean produtoAgricola ) {
		this.produtoAgricola = produtoAgricola;
	}

	public void alterarProdutoCorrosivo( boolean produtoCorrosivo ) {
		this.produtoCorrosivo = produtoCorrosivo;
	}

	public void alterarCodigo( String codigo ) {
		this.codigo = codigo;
	}

	public void alterarDescricao( String descricao ) {
		this.descricao = descricao;
	}

	public void alterarNumeroRegistroMapa( String numeroRegistroMapa ) {
		this.numeroRegistroMapa = numeroRegistroMapa;
	}

	public void alterarNumeroRegistroAmbiental( String numeroRegistroAmbiental ) {
		this.numeroRegistroAmbiental = numeroRegistroAmbiental;
	}

	public void alterarDescricaoModoDeAcao( String descricaoModoDeAcao ) {
		this.descricaoModoDeAcao = descricaoModoDeAcao;
	}

	/**
	 * Stores only the manufacturer's identity, not a loaded FabricanteEntity, so resolving it is
	 * left to whoever reads it.
	 */
	public void alterarFabricante( Identity<FabricanteEntity> fabricante ) {
		this.fabricante = fabricante;
	}

	public void alterarUnidadeMedidaPadrao( UnidadeMedidaVO unidadeMedidaPadrao ) {
		this.unidadeMedidaPadrao = unidadeMedidaPadrao;
	}

}
