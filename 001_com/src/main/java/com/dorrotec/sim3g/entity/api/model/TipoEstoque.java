/*
 * Bean for tipo_estoque with an id, active and disponivel-para-pedido byte flags, a description,
 * an sgl code, an ERP code, ordem, a ws version and a raw list of estoque entries. It implements
 * IOrdem through getOrdem and setOrdem and exposes the id through getPK and setPK. getEstoqueList
 * is marked @NotAudited, so Envers leaves that list out of its revisions. Three shared code
 * strings are declared at class level.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Classe que representa a tabela tipo_estoque.
 */
@Audited
public class TipoEstoque implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	private static final long serialVersionUID = 1L;

	/**
	 * Static but not final, so these are not compile-time constants. They are shared by all
	 * instances, any reassignment is seen everywhere, and nothing here compares them to
	 * sglTipoEstoque.
	 */
	public static String ESTOQUE_DISPONIVEL = "EDI";

	public static String ESTOQUE_FISICO = "EFI";

	public static String ESTOQUE_GERAL = "EGE";

    /* Campos */

	private long idTipoEstoque;

	private byte idnAtivo = 1; // Deve vir por padrão “1”.

	private String descricao;

	private String sglTipoEstoque;

	private byte idnDisponivelParaPedido = 0; // Deve vir por padrão “0”.

	private String codigoERP;

	/**
	 * A primitive long starting at 0, so instances never given an ordem all share the same value.
	 */
	private long ordem;

	private long wsVersao;

    /* Lista */

	private List estoqueList;

	/* Getters/Setters */

	public long getIdTipoEstoque() {
		return idTipoEstoque;
	}

	public void setIdTipoEstoque(final long idTipoEstoque) {
		this.idTipoEstoque = idTipoEstoque;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoEstoque() {
		return sglTipoEstoque;
	}

	public void setSglTipoEstoque(final String sglTipoEstoque) {
		this.sglTipoEstoque = sglTipoEstoque;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnDisponivelParaPedido() {
		return idnDisponivelParaPedido;
	}

	public void setIdnDisponivelParaPedido(final byte idnDisponivelParaPedido) {
		this.idnDisponivelParaPedido = idnDisponivelParaPedido;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return getIdTipoEstoque();
	}

	public void setPK(final long pkValue) {
		setIdTipoEstoque(pkValue);
	}

	/**
	 * Returns the stored list itself, which is null until setEstoqueList is called.
	 */
	@NotAudited
	public List getEstoqueList() {
		return estoqueList;
	}

	public void setEstoqueList(final List estoqueList) {
		this.estoqueList = estoqueList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
