package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * add and remove always throw. Every read goes through the DAO obtained for Segmento.
 */
public class SegmentoEntityRepository implements IRepository<SegmentoEntity> {

	@Override
	public void add(SegmentoEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(SegmentoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	/**
	 * Obtem um Segmento pela PK.
	 *
	 * @param pk A PK do Segmento.
	 * @return A entidade Segmento.
	 * @throws RepositoryException
	 */
	public SegmentoEntity getByPk(long pk) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(Segmento.class);
			Segmento segmento = (Segmento) dao.findByPk(pk);
			// If findByPk returns null, the result is null, because the factory maps a null
			// Segmento to null.
			return new SegmentoEntityFactory().createFrom(segmento);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	/**
	 *Obtem uma SegmentoEntity pela identidade.
	 *
	 * @param idEntity A identidade do objeto Segmento.
	 * @return A entidade SegmentoEntity correspondente.
	 * @throws RepositoryException
	 **/
	public SegmentoEntity get(Identity<SegmentoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without reaching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	/**
	 * 
	 * Metodo para retornar a descricao do Segmento pela PK.
	 * 
	 * @param idSegmento A identidade do objeto SegmentoEntity.
	 * @return Retorna um ComboTO com a PK e a descriçao do Segmento.
	 * @throws RepositoryException
	 * 
	 */
	public ComboTO getComboTO(Identity<SegmentoEntity> idSegmento) throws RepositoryException {
		// Stays null when idSegmento is null, so callers get null rather than a ComboTO.
		ComboTO to = null;
		if (idSegmento != null) {
			try {
				IDAO dao = DAOFactory.getDao(Segmento.class);
				Segmento segmento = (Segmento) dao.findByPk(idSegmento.longValue());
				if (segmento != null) {
					to = new ComboTO(segmento.getPK(), segmento.getDescricao());
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return to;
	}

	/**
	 * Obtem uma lista de ComboTo através do SegmentoQueryBuilder.
	 *
	 * @param query A query.
	 * @return Uma lista de ComboTO com os resultados, ou lista vazia se nenhum resultado
	 *         for encontrado.
	 * @throws RepositoryException
	 */
	public List<ComboTO> getComboTOList(SegmentoQueryBuilder query) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(Segmento.class);
			@SuppressWarnings("unchecked")
			List<Segmento> segmentos = dao.execute(query.getQueryObject());
			// Starts empty so that a null DAO result gives an empty list instead of null.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			if (segmentos != null) {
				retorno = ModelUtil.iDescricaoToComboTO(segmentos);
			}
			return retorno;
		} catch (DAOException e) {
			// DAOException is wrapped in RepositoryException here and in the other builder-based
			// reads, so callers handle one checked type.
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Obtem uma lista de Segmento através do SegmentoQueryBuilder.
	 *
	 * @param query A query prenchada.
	 * @return A lista de SegmentoTO retornados, ou empty list se nada for encontrado.
	 * @throws RepositoryException
	 */
	public List<SegmentoTO> getSegmentoTOLista(SegmentoQueryBuilder query)
			throws RepositoryException {
		try {
			// Cast to ISegmentoDAO. This relies on the DAO for Segmento implementing that
			// interface.
			ISegmentoDAO dao = (ISegmentoDAO) DAOFactory.getDao(Segmento.class);
			List<Segmento> segmentos = dao.execute(query.getQueryObject());
			List<SegmentoTO> retorno = new ArrayList<SegmentoTO>(0);
			if (segmentos != null) {
				for (Segmento segmento : segmentos) {
					// The id is taken from getIdSegmento and turned into text, so 7 becomes "7".
					String idSemento = String.valueOf(segmento.getIdSegmento());
					String descricao = segmento.getDescricao();
					String sigla = segmento.getSigla();
					boolean idnAtivo;
					
					// Only 1 counts as active. Any other stored byte is written to the TO as 0.
					if(segmento.getIdnAtivo() == 1){
						idnAtivo = true;
					} else {
						idnAtivo = false;
					}
					retorno.add(new SegmentoTO(idSemento, 
							                    descricao, 
							                    sigla,
							                    (idnAtivo ? (byte) 1 : (byte) 0)));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Obtem uma lista de identidades de Segmento através do SegmentoQueryBuilder.
	 *
	 * @param query A query prenchada.
	 * @return A lista de identidades de SegmentoEntity retornadas, ou empty list se nada for encontrado.
	 * @throws RepositoryException
	 */
	public List<Identity<SegmentoEntity>> getIdentityList(SegmentoQueryBuilder query) throws RepositoryException {
		try {
			ISegmentoDAO dao = (ISegmentoDAO) DAOFactory.getDao(Segmento.class);

			List<Segmento> segmentos = dao.execute(query.getQueryObject());
			// Empty by default, so a null result gives an empty list.
			List<Identity<SegmentoEntity>> retorno = new ArrayList<>(0);

			if (segmentos != null) {
				Iterator<Segmento> it = segmentos.iterator();

				while (it.hasNext()) {
					Segmento segmento = it.next();
					// One identity per returned row, in the order the DAO returned them.
					Identity<SegmentoEntity> idSegmento = Identity.createFrom(segmento);
                     retorno.add(idSegmento);
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Filters and paging are passed straight to ISegmentoDAO.getList. DAOException propagates
	 * unwrapped here.
	 */
	public List<SegmentoTO> getList(
			String termo, 
			String descricao, 
			String codigo, 
			String sigla,
			Byte[] idnAtivo,
			Byte[] idnConsomeCotaSupervisor,
			int first, int rowsPg, Class clazz) throws DAOException {
		
		ISegmentoDAO dao = (ISegmentoDAO) DAOFactory.getDao(Segmento.class);
		return dao.getList(termo, descricao, codigo, sigla, idnAtivo, idnConsomeCotaSupervisor, first, rowsPg, clazz);
	}
	
	/**
	 * Takes the same filters as getList, without paging. Keep both in step so the count matches
	 * the listed rows.
	 */
	public int getListCount(String termo, String descricao, String codigo,
			String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor) throws DAOException {

		ISegmentoDAO dao = (ISegmentoDAO) DAOFactory.getDao(Segmento.class);
		return dao.getCount(termo,descricao, codigo, sigla, idnAtivo, idnConsomeCotaSupervisor);
	}
}
