/*
 * Holds one selectable option of a CuboProfileParametro as an Envers-audited bean, with a
 * descricao, a valor, an order and an active flag kept as plain fields. Its accessors only read or
 * assign. Setting cuboProfileParametro does not add the option to that parameter's
 * cuboProfileParamOpcaoList.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CuboProfileParamOpcao implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	private static final long serialVersionUID = 1L;
	private long idCuboProfileParamOpcao;
	/**
	 * Starts at 1 on every new option.
	 */
	private byte idnAtivo = (byte) 1;
	/**
	 * A plain long with no uniqueness check among sibling options; it defaults to 0.
	 */
	private long ordem;
	private CuboProfileParametro cuboProfileParametro;
	private String descricao;
	/**
	 * Kept as a String whatever the parameter's CuboTipoDado is; nothing here converts or checks
	 * it.
	 */
	private String valor;
	private String codigoERP;
	private long wsVersao;

	public CuboProfileParamOpcao() {
	}

	@Override
	public long getPK() {
		// The key accessors forward to idCuboProfileParamOpcao, which is 0 until assigned.
		return getIdCuboProfileParamOpcao();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboProfileParamOpcao(pkValue);
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public long getIdCuboProfileParamOpcao() {
		return this.idCuboProfileParamOpcao;
	}

	public void setIdCuboProfileParamOpcao(final long idCuboProfileParamOpcao) {
		this.idCuboProfileParamOpcao = idCuboProfileParamOpcao;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public CuboProfileParametro getCuboProfileParametro() {
		return this.cuboProfileParametro;
	}

	public void setCuboProfileParametro(final CuboProfileParametro cuboProfileParametro) {
		this.cuboProfileParametro = cuboProfileParametro;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(final String valor) {
		this.valor = valor;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
