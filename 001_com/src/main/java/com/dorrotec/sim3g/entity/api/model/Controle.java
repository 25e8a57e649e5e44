/*
 * Holds one audited record with a numeric key, an active flag, a code, three free descriptions and
 * links to a Funcionalidade and a Tela, all read and written through plain getters and setters
 * with no validation. The generic key accessors required by IPrimaryKey read and write the same
 * idControle field, so callers can use either pair and always see one value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision of this class's persisted state on each change, so edits to its mapped
 * fields are kept as history.
 */
@Audited
public class Controle implements IPrimaryKey, IIdnAtivo, ICodigo {

	private static final long serialVersionUID = 1L;

	private long idControle;

	private byte idnAtivo;

	private String codigo;

	private String descricao1;

	private String descricao2;

	private String descricao3;

	private Funcionalidade funcionalidade;

	private Tela tela;

	private long wsVersao;

	/**
	 * Same value as getIdControle; a new instance returns 0 until a key is set.
	 */
	public long getPK() {
		return getIdControle();
	}

	public void setPK(long idControle) {
		this.setIdControle(idControle);
	}

	public long getIdControle() {
		return this.idControle;
	}

	public void setIdControle(long idControle) {
		this.idControle = idControle;
	}

	/**
	 * The flag is a byte rather than a boolean, and nothing here limits which byte values can be
	 * stored.
	 */
	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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

	public Tela getTela() {
		return this.tela;
	}

	public void setTela(Tela tela) {
		this.tela = tela;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
