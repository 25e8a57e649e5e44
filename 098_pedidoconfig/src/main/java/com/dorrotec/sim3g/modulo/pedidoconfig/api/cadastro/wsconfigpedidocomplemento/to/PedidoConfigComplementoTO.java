/*
 * Holds one configurable field's settings as a grid row (ASlickGridKey) and copies them onto a
 * WsConfigEntidadeCampo entity. The no-argument toEntity() creates a new entity and passes it to
 * toEntity(entity). That method fills in the id, name, label, the permission and required flags,
 * and the order. Rows sort by field name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Natural order is by nomeCampo only, so sorting a list of these rows gives alphabetical field
 * order.
 */
public class PedidoConfigComplementoTO extends ASlickGridKey implements Comparable<PedidoConfigComplementoTO>
{
	private String nomeCampo;
	
	private String labelCampo;

	private byte idnPermiteCadastrar;

	private byte idnPermiteEditar;

	private byte idnPermiteVisualizar;

	private byte idnObrigatorio;
	
	private long ordem;

	private Long idConfigDadoPessoal;
	
	private ComboTO sglComponente;

	public PedidoConfigComplementoTO()
	{

	}
	
	public String getNomeCampo()
	{
		return nomeCampo;
	}

	public void setNomeCampo(String nomeCampo)
	{
		this.nomeCampo = nomeCampo;
	}

	public String getLabelCampo()
	{
		return labelCampo;
	}

	public void setLabelCampo(String labelCampo)
	{
		this.labelCampo = labelCampo;
	}

	public byte getIdnPermiteCadastrar()
	{
		return idnPermiteCadastrar;
	}

	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar)
	{
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar()
	{
		return idnPermiteEditar;
	}

	public void setIdnPermiteEditar(byte idnPermiteEditar)
	{
		this.idnPermiteEditar = idnPermiteEditar;
	}

	public byte getIdnPermiteVisualizar()
	{
		return idnPermiteVisualizar;
	}

	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar)
	{
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnObrigatorio()
	{
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio)
	{
		this.idnObrigatorio = idnObrigatorio;
	}

	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem(long ordem)
	{
		this.ordem = ordem;
	}
	
	public Long getIdConfigDadoPessoal()
	{
		return idConfigDadoPessoal;
	}

	public void setIdConfigDadoPessoal(Long idConfigDadoPessoal)
	{
		this.idConfigDadoPessoal = idConfigDadoPessoal;
	}

	/**
	 * Starts from a fresh entity, so every field that toEntity(entity) does not set keeps the
	 * entity's own default.
	 */
	@Override
	public WsConfigEntidadeCampo toEntity()
	{
		return this.toEntity(new WsConfigEntidadeCampo());
	}

	@Override
	public WsConfigEntidadeCampo toEntity(IPrimaryKey entity) 
	{	
		// Only a WsConfigEntidadeCampo is accepted; any other IPrimaryKey fails this cast with a
		// ClassCastException.
		WsConfigEntidadeCampo wsConfigEntidadeCampo = (WsConfigEntidadeCampo) entity;
		// The grid key id inherited from ASlickGridKey becomes the entity's primary key.
		wsConfigEntidadeCampo.setIdWsConfigEntidadeCampo(this.getId());
		wsConfigEntidadeCampo.setNomeCampo(this.nomeCampo);
		wsConfigEntidadeCampo.setLabelCampo(this.labelCampo);
		wsConfigEntidadeCampo.setIdnPermiteVisualizar(this.idnPermiteVisualizar);
		wsConfigEntidadeCampo.setIdnPermiteCadastrar(this.idnPermiteCadastrar);
		wsConfigEntidadeCampo.setIdnPermiteEditar(this.idnPermiteEditar);
		wsConfigEntidadeCampo.setIdnObrigatorio(this.idnObrigatorio);
		// idConfigDadoPessoal and sglComponente are not written here, so they stay on the transfer
		// object.
		wsConfigEntidadeCampo.setOrdem(this.ordem);
		
		// The same instance that was passed in is returned, already changed.
		return wsConfigEntidadeCampo;
	}

	@Override
	public int compareTo(PedidoConfigComplementoTO outro) 
	{
		// String.compareTo is case-sensitive, so "Zeta" sorts before "alfa". A null nomeCampo on
		// this row throws a NullPointerException, and so does a null name on the other row.
		return this.nomeCampo.compareTo(outro.getNomeCampo());
	}

	public ComboTO getSglComponente()
	{
		return sglComponente;
	}

	public void setSglComponente(ComboTO sglComponente)
	{
		this.sglComponente = sglComponente;
	}
}
