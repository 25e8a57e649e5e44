/*
 * Describes a screen entry with a code, three titles, three descriptions, active and excluded
 * flags, and a link to a Funcionalidade. Envers audits all of its properties, and getPK/setPK
 * forward to the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Tela implements IPrimaryKey, IIdnAtivo, ICodigo {

	private static final long serialVersionUID = 1L;

	private long idTela;

	private byte idnAtivo;

	/**
	 * Separate from idnAtivo. Each flag starts at 0, and setting one leaves the other unchanged.
	 */
	private byte idnExcluido;

	private String codigo;

	/**
	 * The numbered title and description fields are independent Strings. Nothing here requires
	 * them to be filled in order or falls back from one to another.
	 */
	private String titulo1;

	private String titulo2;

	private String titulo3;

	private String descricao1;

	private String descricao2;

	private String descricao3;

	/**
	 * Link to a Funcionalidade, null until set.
	 */
	private Funcionalidade funcionalidade;

	/**
	 * Unlike PedidoSugestao and similar beans, Tela has no codigoERP, only this version field,
	 * which is 0 by default.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdTela();
	}

	public void setPK(long idTela) {
		this.setIdTela(idTela);
	}

	public long getIdTela() {
		return this.idTela;
	}

	public void setIdTela(long idTela) {
		this.idTela = idTela;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnExcluido() {
		return this.idnExcluido;
	}

	public void setIdnExcluido(byte idnExcluido) {
		this.idnExcluido = idnExcluido;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getTitulo1() {
		return this.titulo1;
	}

	public void setTitulo1(String titulo1) {
		this.titulo1 = titulo1;
	}

	public String getTitulo2() {
		return this.titulo2;
	}

	public void setTitulo2(String titulo2) {
		this.titulo2 = titulo2;
	}

	public String getTitulo3() {
		return this.titulo3;
	}

	public void setTitulo3(String titulo3) {
		this.titulo3 = titulo3;
	}

	public String getDescricao1() {
		return this.descricao1;
	}

	public void setDescricao1(String descricao1) {
		this.descricao1 = descricao1;
	}

	public String getDescricao2() {
		return this.descricao2;
	}

	public void setDescricao2(String descricao2) {
		this.descricao2 = descricao2;
	}

	public String getDescricao3() {
		return this.descricao3;
	}

	public void setDescricao3(String descricao3) {
		this.descricao3 = descricao3;
	}

	public Funcionalidade getFuncionalidade() {
		return this.funcionalidade;
	}

	public void setFuncionalidade(Funcionalidade funcionalidade) {
		this.funcionalidade = funcionalidade;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
