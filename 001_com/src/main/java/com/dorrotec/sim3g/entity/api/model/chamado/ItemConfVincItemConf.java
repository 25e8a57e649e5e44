/*
 * Links one ItemConfiguracao to another as a Hibernate Envers audited entity, carrying an active
 * flag, an ERP code and a FlexWS version. The generic key accessors delegate to the named id
 * accessors, so both reach the same field.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ItemConfVincItemConf implements IPrimaryKey {

	/**
	 * Serialized instances stay readable only while this value is unchanged.
	 */
	private static final long serialVersionUID = -5038439134284096258L;

	/**
	 * Primary Key
	 */
	private long idItemConfVincItemConf;

	/**
	 * Both ends are plain references, and nothing here checks that they point to different items.
	 */
	private ItemConfiguracao itemConfVinculado;
	private ItemConfiguracao itemConfiguracao;

	/**
	 * Starts at 1 rather than the byte default of 0, so a new link holds 1 until setIdnAtivo is
	 * called. The setter stores any byte without checking it.
	 */
	private byte idnAtivo = 1;

	/**
	 * Guarda o Código que identifica o registro no Sistema ERP cliente.
	 */
	private String codigoERP;

	/**
	 * Campo usado para guardar a versão da Interface FlexWS
	 */
	private long wsVersao;

	public long getIdItemConfVincItemConf()
	{
		return idItemConfVincItemConf;
	}

	public void setIdItemConfVincItemConf(long idItemConfVincItemConf)
	{
		this.idItemConfVincItemConf = idItemConfVincItemConf;
	}

	public ItemConfiguracao getItemConfiguracao()
	{
		return itemConfiguracao;
	}

	public void setItemConfiguracao(ItemConfiguracao itemConfiguracao)
	{
		this.itemConfiguracao = itemConfiguracao;
	}

	public ItemConfiguracao getItemConfVinculado()
	{
		return itemConfVinculado;
	}

	public void setItemConfVinculado(ItemConfiguracao itemConfVinculado)
	{
		this.itemConfVinculado = itemConfVinculado;
	}

	@Override
	public long getPK()
	{
		return getIdItemConfVincItemConf();
	}

	@Override
	public void setPK(long pkValue)
	{
		setIdItemConfVincItemConf(pkValue);
	}

	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP)
	{
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}
}
