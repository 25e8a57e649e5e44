/*
 * Audited entity for an order classification kind, tied to a Local through localFilial and flagged
 * as active and as mandatory. getPK and setPK read and write idTipoClassificacaoPedido directly,
 * so the interface key and the named id are one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoClassificacaoPedido implements IPrimaryKey, IIdnAtivo, IDescricao
{
	private static final long serialVersionUID = 1L;

	private long idTipoClassificacaoPedido;
	/**
	 * Null until set, and nothing here requires it, so an instance may have no localFilial.
	 */
	private Local localFilial;
	private byte idnAtivo = 1;
	/**
	 * Starts at 0, while idnAtivo starts at 1. Both are bytes and are stored without range checks.
	 */
	private byte idnObrigatorio = 0;
	private String descricao;
	private String codigo;
	private String codigoERP;
	private long wsVersao;

	public long getIdTipoClassificacaoPedido()
	{
		return idTipoClassificacaoPedido;
	}

	public void setIdTipoClassificacaoPedido(long idTipoClassificacaoPedido)
	{
		this.idTipoClassificacaoPedido = idTipoClassificacaoPedido;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnObrigatorio()
	{
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio)
	{
		this.idnObrigatorio = idnObrigatorio;
	}

	public Local getLocalFilial()
	{
		return localFilial;
	}

	public void setLocalFilial(Local localFilial)
	{
		this.localFilial = localFilial;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP)
	{
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK() {
		// Reads the field directly rather than through the getter, so an override of
		// getIdTipoClassificacaoPedido would not change what IPrimaryKey returns.
		return this.idTipoClassificacaoPedido;
	}

	@Override
	public void setPK(long pkValue) {
		this.idTipoClassificacaoPedido = pkValue;
	}
}
