/*
 * Grid row transfer object for a fixed option of a Campo that copies data to and from the
 * CampoOpcaoFixo entity. The entity constructor flattens the option and keeps only the parent
 * field's key in a ComboTO. toEntity reverses this and reloads the parent Campo through its DAO by
 * that key.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class CampoOpcaoFixoTO extends ASlickGridKey
{
	private String descricaoOpcaoFixo;

	private byte idnPadrao;

	private ComboTO campo;

	private String mensagem;

	public CampoOpcaoFixoTO()
	{
	}

	public CampoOpcaoFixoTO(final CampoOpcaoFixo campoOpcaoFixo)
	{
		setId(campoOpcaoFixo.getPK());

		descricaoOpcaoFixo = campoOpcaoFixo.getDescricao();

		idnPadrao = campoOpcaoFixo.getIdnPadrao();

		// Only the parent Campo's key is kept, with an empty label; an option with no Campo makes
		// this line throw a NullPointerException.
		campo = new ComboTO(campoOpcaoFixo.getCampo().getPK(), "");

		mensagem = campoOpcaoFixo.getMensagem();
	}

	public String getDescricaoOpcaoFixo()
	{
		return descricaoOpcaoFixo;
	}

	public void setDescricaoOpcaoFixo(final String descricaoOpcaoFixo)
	{
		this.descricaoOpcaoFixo = descricaoOpcaoFixo;
	}

	public byte getIdnPadrao()
	{
		return idnPadrao;
	}

	public void setIdnPadrao(final byte idnPadrao)
	{
		this.idnPadrao = idnPadrao;
	}

	public ComboTO getCampo()
	{
		return campo;
	}

	public void setCampo(final ComboTO campo)
	{
		this.campo = campo;
	}

	public String getMensagem()
	{
		return mensagem;
	}

	public void setMensagem(final String mensagem)
	{
		this.mensagem = mensagem;
	}

	@Override
	public IPrimaryKey toEntity()
	{
		return toEntity(new CampoOpcaoFixo());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		final CampoOpcaoFixo ent = (CampoOpcaoFixo) entity;
		ent.setIdCampoOpcaoFixo(getId());
		ent.setDescricao(descricaoOpcaoFixo);
		ent.setIdnPadrao(idnPadrao);
		ent.setCampo(getCampoPersistido());
		ent.setMensagem(mensagem);
		return ent;
	}

	/**
	 * Returns null when the combo is missing or its id is 0, so such an option is mapped with no
	 * parent Campo; otherwise it loads the Campo by key and rethrows any DAOException unchecked.
	 */
	private Campo getCampoPersistido()
	{
		Campo campo = null;

		if (this.campo != null && this.campo.getIdLong() != 0L)
		{
			try
			{
				campo = DAOFactory.getDao(Campo.class).findByPk(this.campo.getIdLong());
			}
			catch (final DAOException e)
			{
				throw new RuntimeException(e);
			}
		}

		return campo;
	}
}
