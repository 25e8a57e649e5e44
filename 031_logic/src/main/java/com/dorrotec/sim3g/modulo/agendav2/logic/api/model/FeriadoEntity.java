package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.FeriadoTO;

/**
 * Classe que representa um feriado no modelo.
 * 
 */
public class FeriadoEntity implements IEntity<FeriadoEntity>
{
	long pk;

	String descricao;

	long mes;

	/**
	 * Holds the day. The factory fills it from getDia and the repository writes it back with
	 * setDia.
	 */
	long dias;

	/**
	 * The type is held only as an identity reference, not as a loaded entity.
	 */
	Identity<TipoFeriadoEntity> tipoFeriado;

	/**
	 * Package-private and used by FeriadoEntityFactory.createNew. The pk stays 0, so the
	 * repository treats the entity as new.
	 */
	FeriadoEntity()
	{

	}

	public FeriadoEntity(long pk, String descricao, long mes, long dias, Identity<TipoFeriadoEntity> tipo)
	{
		this.pk = pk;
		this.descricao = descricao;
		this.mes = mes;
		this.dias = dias;
		this.tipoFeriado = tipo;
	}

	/**
	 * @return the pk
	 */
	public long getPk()
	{
		return pk;
	}

	/**
	 * @param pk
	 *            the pk to set
	 */
	public void setPk(long pk)
	{
		this.pk = pk;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao()
	{
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	/**
	 * @return the mes
	 */
	public long getMes()
	{
		return mes;
	}

	/**
	 * @param mes
	 *            the mes to set
	 */
	public void setMes(long mes)
	{
		this.mes = mes;
	}

	/**
	 * @return the dias
	 */
	public long getDias()
	{
		return dias;
	}

	/**
	 * @param dias
	 *            the dias to set
	 */
	public void setDias(long dias)
	{
		this.dias = dias;
	}

	/**
	 * @return the tipoFeriado
	 */
	public Identity<TipoFeriadoEntity> getTipoFeriado()
	{
		return tipoFeriado;
	}

	/**
	 * @param tipoFeriado
	 *            the tipoFeriado to set
	 */
	public void setTipoFeriado(Identity<TipoFeriadoEntity> tipoFeriado)
	{
		this.tipoFeriado = tipoFeriado;
	}

	public Identity<FeriadoEntity> getId()
	{
		return Identity.createFrom(this.pk);
	}

	/**
	 * Overwrites every field, including pk.
	 */
	public void toEntity(FeriadoTO to)
	{
		this.pk = Long.valueOf(to.getIdFeriado());

		Identity<TipoFeriadoEntity> idTipoFeriado = null;
		// A missing type leaves tipoFeriado null. Mes and dias are not null-checked, so the TO
		// must carry both.
		if (to.getTipoFeriado() != null)
			idTipoFeriado = Identity.createFrom(to.getTipoFeriado().getIdLong());

		this.descricao = to.getDescricao();
		this.mes = to.getMes().getIdLong();
		this.dias = to.getDias().getIdLong();
		this.tipoFeriado = idTipoFeriado;
	}
}
