/*
 * Reads attendance types through the DAO layer and returns them as domain entities or combo
 * entries; adding and removing always throw. DAO failures are rethrown as RepositoryException,
 * except in the route default lookup, which wraps them in an unchecked RuntimeException. The
 * default lookups return null both when nothing matches and when the match is inactive.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IRotaTipoAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.enums.ETipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipoAtendimentoEntityRepository implements IRepository<TipoAtendimentoEntity>
{

	@Override
	public void add(TipoAtendimentoEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(TipoAtendimentoEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public TipoAtendimentoEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			// The DAO result goes straight to the factory, which turns a missing row into null.
			TipoAtendimento tipoAtendimento = (TipoAtendimento) DAOFactory.getDao(TipoAtendimento.class).findByPk(pk);
			return new TipoAtendimentoEntityFactory().createFrom(tipoAtendimento);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoAtendimentoEntity get(Identity<TipoAtendimentoEntity> idEntity) throws RepositoryException
	{
		// A null identity yields null without a call to the DAO.
		return (idEntity == null ? null : getByPk(idEntity.longValue()));
	}

	/**
	 * Busca os tipos de atendimento ativos, exceto os de promotor.
	 */
	@SuppressWarnings({ "unchecked" })
	public List<ComboTO> buscaPermitidosParaAtendimento() throws RepositoryException
	{
		try
		{
			IQueryBuilder query = new QueryBuilder(TipoAtendimento.class);
			query.fieldNE("profile", ETipoAtendimento.PROMOTOR.toString());
			query.idnAtivo((byte) 1);
			List<TipoAtendimento> ativos = (List<TipoAtendimento>) DAOFactory.getDao(TipoAtendimento.class).execute(query.getQueryObject());
			return ModelUtil.configureComboToList(ModelUtil.iDescricaoPadraoToComboTO(ativos), true, true);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> buscaPermitidosParaRotaAtendimento(Long idRota) throws RepositoryException
	{
		try
		{
			IRotaTipoAtendimentoDAO dao = (IRotaTipoAtendimentoDAO) DAOFactory.getDao(RotaTipoAtendimento.class);
			@SuppressWarnings("unchecked")
			List<RotaTipoAtendimento> vinculados = dao.buscaTipoAtendimentoPorRota(idRota);
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			// Links whose type is inactive are dropped here in memory, not in the query. The
			// default mark is read from the link, so a type can be the default on one route and
			// not on another.
			for (RotaTipoAtendimento ta : vinculados)
			{
				if (ta.getTipoAtendimento().getIdnAtivo() == 1)
				{
					retorno.add(new ComboTO(ta.getTipoAtendimento().getPK(), ta.getTipoAtendimento().getDescricao(), ta.getIdnPadrao() == 1));
				}
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public TipoAtendimentoEntity buscaPadraoParaAtendimento() throws RepositoryException
	{
		try
		{
			ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
			TipoAtendimento tipoPadrao = dao.buscaPadrao();
			// An inactive default counts as no default: a default whose idnAtivo is 0 gives null.
			return (tipoPadrao == null || tipoPadrao.getIdnAtivo() != 1 ? null : new TipoAtendimentoEntityFactory().createFrom(tipoPadrao));
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public TipoAtendimentoEntity buscaPadraoParaAtendimentoPromotor() throws RepositoryException
	{
		try
		{
			IQueryBuilder query = new QueryBuilder(TipoAtendimento.class);
			// Narrows the query to active default types of the promoter profile and takes the
			// first row when several match.
			query.fieldEQ("profile", ETipoAtendimento.PROMOTOR.toString());
			query.idnAtivo((byte) 1);
			query.idnPadrao((byte) 1);
			query.setMaxResults(1);

			TipoAtendimento tipoPadrao = (TipoAtendimento) query.getUniqueResult(false, true, false);
			// Repeats the active check on the result and gives null when it fails or when nothing
			// matched.
			return (tipoPadrao == null || tipoPadrao.getIdnAtivo() != 1 ? null : new TipoAtendimentoEntityFactory().createFrom(tipoPadrao));
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@SuppressWarnings({ "unchecked" })
	public TipoAtendimentoEntity buscaPadraoParaAtendimentoComRota(Long idRota)
	{
		try
		{
			TipoAtendimentoEntity entity = null;
			IQueryBuilder query = new QueryBuilder(RotaTipoAtendimento.class);
			// Looks for the link marked as default for this route, fetching at most one row.
			query.field("rota.idRota", idRota);
			query.idnPadrao((byte) 1);
			query.setMaxResults(1);
			RotaTipoAtendimento rotaTipoAtendimento = (RotaTipoAtendimento) query.getUniqueResult(false, true, false);
			if (rotaTipoAtendimento != null)
			{
				TipoAtendimento tipoAtendimento = rotaTipoAtendimento.getTipoAtendimento();
				// Only an active type is returned; an inactive default leaves entity null.
				if (tipoAtendimento.getIdnAtivo() == 1)
					entity = new TipoAtendimentoEntityFactory().createFrom(tipoAtendimento);
			}
			return entity;
		}
		catch (DAOException e)
		{
			// The method declares no checked exception, so DAO failures reach callers unchecked.
			throw new RuntimeException(e);
		}
	}
}
