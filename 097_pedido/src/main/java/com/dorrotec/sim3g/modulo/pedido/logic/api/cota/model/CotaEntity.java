/*
 * Domain model of a quota, holding description, validity period, type, unit of measure and
 * situation. Its package-private fields are read and written directly by CotaEntityRepository,
 * which also sets pk after persisting. Each mutator replaces a single field, except alteraTipo,
 * which also derives the unit of measure from the type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;

public class CotaEntity implements IEntity<CotaEntity>
{

	/**
	 * Zero for a quota not yet saved; the repository overwrites it after persisting.
	 */
	long pk;
	String descricao;

	/**
	 * Set only at construction; alteraSituacao changes situacao without touching this flag.
	 */
	boolean ativo;

	VigenciaVO vigencia;

	TipoCota tipoCota;

	Identity<UnidadeMedidaEntity> unidadeMedida;

	byte situacao;

	CotaEntity(long pk, String descricao, boolean ativo, VigenciaVO vigencia, TipoCota tipoCota, Identity<UnidadeMedidaEntity> unidadeMedida, byte situacao)
	{
		this.pk = pk;
		this.descricao = descricao;
		this.ativo = ativo;
		this.vigencia = vigencia;
		this.tipoCota = tipoCota;
		this.unidadeMedida = unidadeMedida;
		this.situacao = situacao;
	}

	@Override
	public Identity<CotaEntity> getId()
	{
		// A fresh Identity is built from pk on each call, so it reflects a key assigned after
		// saving.
		return new Identity<CotaEntity>(pk);
	}

	public String getDescricao()
	{
		return descricao;
	}

	public boolean isAtivo()
	{
		return ativo;
	}

	public VigenciaVO getVigencia()
	{
		return vigencia;
	}

	public byte getSituacao()
	{
		return situacao;
	}

	public TipoCota getTipoCota()
	{
		return tipoCota;
	}

	public final Identity<UnidadeMedidaEntity> getUnidadeMedida()
	{
		return unidadeMedida;
	}

	public void alteraVigencia(VigenciaVO vigencia)
	{
		this.vigencia = vigencia;
	}

	public void alteraDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public void alteraTipo(TipoCota tipo) throws RepositoryException
	{
		UnidadeMedidaEntityRepository undMedRepository = new UnidadeMedidaEntityRepository();
		this.tipoCota = tipo;
		// Types that use a unit of measure map to the unit with sigla KG, and the others map to
		// UN. Each call queries the repository.
		this.unidadeMedida = undMedRepository.getBySigla(tipo.utilizaUnidadeMedida() ? "KG" : "UN").getId();
	}

	public void alteraSituacao(byte situacao)
	{
		this.situacao = situacao;
	}

}
