/*
 * Maps quotas between the domain CotaEntity and the persisted Cota record, using a DAO obtained
 * from DAOFactory on each call. Writes go through add, which updates the row with the entity's pk
 * or starts a new one. Reads either rebuild entities through CotaEntityFactory or project records
 * straight into CotaTO and ComboTO for screens. DAO failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.CotaTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CotaEntityRepository implements IRepository<CotaEntity>
{

	@Override
	public void add(CotaEntity entity) throws RepositoryException, LogicException
	{
		try
		{
			IDAO dao = DAOFactory.getDao(Cota.class);
			// Looking up by pk makes add an upsert: when no row is found, a new Cota is filled
			// instead.
			Cota cota = (Cota) dao.findByPk(entity.pk);
			if (cota == null)
			{
				cota = new Cota();
			}
			cota.setDataFimVigencia(entity.vigencia.getFim());
			cota.setDataInicioVigencia(entity.vigencia.getInicio());
			cota.setDescricao(entity.descricao);
			// The entity's situacao is stored as idnAtivo; the ativo field is not written.
			cota.setIdnAtivo(entity.situacao);
			// The type is stored as the lowercase enum name, which CotaEntityFactory uppercases
			// when reading.
			cota.setSglTipoCota(entity.tipoCota.name().toLowerCase());
			cota.setUnidadeMedida(ModelUtil.fromIdentity(entity.unidadeMedida, UnidadeMedida.class));

			dao.persist(cota);
			// Copies the key back so a new entity learns its id; CotaListagemFacade reads it right
			// after add.
			entity.pk = cota.getPK();

		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
		catch (ValidationException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(CotaEntity entity) throws RepositoryException
	{
		try
		{
			IDAO dao = DAOFactory.getDao(Cota.class);
			dao.remove(dao.findByPk(entity.pk));
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}

	}

	@Override
	public CotaEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			Cota cota = (Cota) DAOFactory.getDao(Cota.class).findByPk(pk);
			// A missing row gives a null entity rather than an exception.
			return new CotaEntityFactory().createFrom(cota);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public CotaEntity get(Identity<CotaEntity> idEntity) throws RepositoryException
	{
		// A null identity yields null without querying.
		return idEntity == null ? null : this.getByPk(idEntity.longValue());
	}

	public List<CotaEntity> busca(CotaQueryBuilder cqb) throws RepositoryException
	{
		try
		{
			CotaEntityFactory cotaFactory = new CotaEntityFactory();
			List<Cota> dados = DAOFactory.getDao(Cota.class).execute(cqb.getQueryObject());
			List<CotaEntity> retorno = new ArrayList<CotaEntity>();
			for (Cota cota : dados)
			{
				retorno.add(cotaFactory.createFrom(cota));
			}
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public List<CotaTO> pesquisar(CotaQueryBuilder qb) throws RepositoryException
	{
		try
		{
			List<CotaTO> retorno = new ArrayList<CotaTO>();
			List<Cota> cotas = DAOFactory.getDao(Cota.class).execute(qb.getQueryObject());
			for (Cota cota : cotas)
			{
				CotaTO to = new CotaTO();
				to.setDescricao(cota.getDescricao());
				to.setInicio(cota.getDataInicioVigencia());
				to.setFim(cota.getDataFimVigencia());
				// A record with no type aborts the whole search with an unchecked exception naming
				// its description and key, rather than being skipped.
				if (cota.getSglTipoCota() == null)
				{
					throw new RuntimeException("Encontra uma cota sem sglTipoCota, o campo é obrigatorio, portanto deve ser preenchido na base de dados. Registro com problema: " + cota.getDescricao() + ", id do registro: " + cota.getPK());
				}
				to.setTipo(cota.getSglTipoCota().toLowerCase());
				to.setId(cota.getPK());
				to.setSituacao(cota.getIdnAtivo());
				retorno.add(to);
			}
			// Uses CotaTO's natural ordering, which requires CotaTO to be Comparable.
			Collections.sort(retorno);
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	/**
	 * Busca todas as cotas de acordo com o perfil de consulta passado por argumento
	 */
	public List<ComboTO> buscaComboTO(CotaQueryBuilder query) throws RepositoryException
	{
		try
		{
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);

			List<Cota> cotas = DAOFactory.getDao(Cota.class).execute(query.getQueryObject());

			// A null DAO result leaves the empty list as the return value.
			if (cotas != null)
			{
				retorno = ModelUtil.iDescricaoToComboTO(cotas);
			}

			return retorno;

		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public ComboTO getComboTO(Identity<CotaEntity> idCota) throws RepositoryException
	{
		ComboTO retorno = null;
		// A null identity or a missing row yields null.
		if (idCota != null)
		{

			try
			{
				Cota cota = (Cota) DAOFactory.getDao(Cota.class).findByPk(idCota.longValue());
				if (cota != null)
				{
					retorno = new ComboTO(cota.getPK(), cota.getDescricao());
				}

			}
			catch (DAOException e)
			{
				throw new RepositoryException(e);
			}
		}
		return retorno;

	}

}
