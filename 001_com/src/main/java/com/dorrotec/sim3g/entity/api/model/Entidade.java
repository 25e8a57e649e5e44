/*
 * Holds one audited entity record with a description, an active flag, an observation, the
 * registering Usuario with its registration date, and an ERP code. Values pass through the
 * accessors unchanged; getPK and setPK share the idEntidade field, so generic key handling and
 * named access stay in step.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Entidade implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idEntidade;

	private String descricao;

	private byte idnAtivo;

	private String observacao;

	/**
	 * The registering user and dataCadastro are set independently, and nothing here fills either
	 * one automatically.
	 */
	private Usuario usuarioCadastro;

	private Date dataCadastro;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to the named id getter.
	 */
	public long getPK() {
		return getIdEntidade();
	}

	public void setPK(long idEntidade) {
		this.setIdEntidade(idEntidade);
	}

	public long getIdEntidade() {
		return this.idEntidade;
	}

	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Implements IIdnAtivo; the byte field starts at 0 in a new instance and accepts any byte
	 * value.
	 */
	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Usuario getUsuarioCadastro() {
		return this.usuarioCadastro;
	}

	public void setUsuarioCadastro(Usuario usuarioCadastro) {
		this.usuarioCadastro = usuarioCadastro;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
