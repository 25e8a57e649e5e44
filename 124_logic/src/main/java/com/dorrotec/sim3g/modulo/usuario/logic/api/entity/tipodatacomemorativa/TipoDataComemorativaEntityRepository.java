/*
 * Persists and reads TipoDataComemorativa records through the DAO layer. Entities become models on
 * save, and models become ComboTO id/description pairs for selection lists. The add method creates
 * or updates a record depending on pk. The method buscarTipoDataComemorativaPadrao picks a single
 * default option by running up to two TipoDataComemorativaQueryBuilder queries. The two combo
 * lookup methods wrap DAOException in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ITipoDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class TipoDataComemorativaEntityRepository extends EntityRepository<TipoDataComemorativaEntity> {

	public TipoDataComemorativaEntityRepository() throws RepositoryException {
		super(TipoDataComemorativa.class, new TipoDataComemorativaEntityFactory());
	}

	@Override
	public void add(TipoDataComemorativaEntity entity) throws ValidationException, WSException {
		ITipoDataComemorativaDAO dao = (ITipoDataComemorativaDAO) DAOFactory.getDao(TipoDataComemorativa.class);
		TipoDataComemorativa tipoDataComemorativa;
		// A pk of 0 means a new model is created. Any other pk loads the stored model so that its
		// three data fields are overwritten in place.
		if (entity.getPk() == 0) {
			tipoDataComemorativa = new TipoDataComemorativa();
		} else {
			tipoDataComemorativa = (TipoDataComemorativa) dao.findByPk(entity.getPk());
		}

		tipoDataComemorativa.setDescricao(entity.getDescricao());
		tipoDataComemorativa.setIdnAtivo(entity.getIdnAtivo());
		tipoDataComemorativa.setIdnPadrao(entity.getIdnPadrao());

		dao.persist(tipoDataComemorativa);
		// Copies the persisted PK back, so an entity that entered with pk 0 leaves carrying the
		// key assigned on persist.
		entity.setPk(tipoDataComemorativa.getPK());
	}

	public ComboTO getTipoDataComemorativaComboTO(Identity<TipoDataComemorativaEntity> identity)
			throws RepositoryException {
		try {
			// A null identity is looked up as pk 0.
			TipoDataComemorativa tipoDataComemorativa = (TipoDataComemorativa) DAOFactory.getDao(TipoDataComemorativa.class).findByPk(identity == null ? 0 : identity.longValue());

			// A found record gives its id and String.valueOf(descricao), so a null description
			// shows as "null". When nothing is found, the result has a null id and the localized
			// "sim3g.commons.selecione" text.
			return tipoDataComemorativa != null ? new ComboTO(tipoDataComemorativa.getIdTipoDataComemorativa(), String.valueOf(tipoDataComemorativa.getDescricao())) : new ComboTO(null, AppMessages.get("sim3g.commons.selecione"));
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ArrayList<ComboTO> buscaTipoDataComemorativaComboTO(TipoDataComemorativaQueryBuilder query) throws RepositoryException {
		try {
			ITipoDataComemorativaDAO dao = (ITipoDataComemorativaDAO) DAOFactory.getDao(TipoDataComemorativa.class);
			List<TipoDataComemorativa> tipoDataComemorativaList = dao.execute(query.getQueryObject());
			// Starts empty, so an empty query result returns an empty list, never null.
			ArrayList<ComboTO> tipoDataComemorativa = new ArrayList<ComboTO>(0);
			for (TipoDataComemorativa tp : tipoDataComemorativaList) {
				// Uses getPK here, while the single lookup above uses getIdTipoDataComemorativa.
				tipoDataComemorativa.add(new ComboTO(tp.getPK(), String.valueOf(tp.getDescricao())));
			}
			return tipoDataComemorativa;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public ComboTO buscarTipoDataComemorativaPadrao() throws RepositoryException, DAOException {
		
		ComboTO retorno = null;
		
		TipoDataComemorativaQueryBuilder query = new TipoDataComemorativaQueryBuilder();
		// Both restrictions are ANDed: the record must have idnPadrao 1 and be active.
		query.idnPadrao((byte) 1);
		query.somenteAtivos();
		List<ComboTO> list = query.getComboList();
		// Only an exact single match counts. Zero or two defaults both fall through to the second
		// query.
		if (list != null && list.size() == 1) {
			retorno = list.get(0);
		}
		
		// Sem padrão único: usa o único ativo, se houver apenas um
		if (retorno == null) {
			// Example: with no default and exactly one active record, that record is returned.
			// With two active records, the result stays null.
			TipoDataComemorativaQueryBuilder query1 = new TipoDataComemorativaQueryBuilder();
			query1.somenteAtivos();
			list = query1.getComboList();
			if (list != null && list.size() == 1) {
				retorno = list.get(0);
			}
		}
		
		return retorno;
	}
}
