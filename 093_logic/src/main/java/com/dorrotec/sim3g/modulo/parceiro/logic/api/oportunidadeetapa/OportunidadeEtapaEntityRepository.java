/*
 * Creates and reads the stages of an opportunity. add ignores the entity's own key and instead
 * writes one OportunidadeEtapa for each active Etapa, linking it to the entity's opportunity id
 * and copying the stage's order. getListEtapas builds a timeline for an opportunity from the stage
 * list of its opportunity type. It fills each entry from the last history record of that stage.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeetapa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeEtapaDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeHistoricoDAO;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeTimelineTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class OportunidadeEtapaEntityRepository extends EntityRepository<OportunidadeEtapaEntity> {

	public OportunidadeEtapaEntityRepository() throws RepositoryException {
		super(OportunidadeEtapa.class, new OportunidadeEtapaEntityFactory());
	}

	@Override
	public void add(OportunidadeEtapaEntity entity) throws ValidationException,
			WSException {

		IOportunidadeEtapaDAO dao = (IOportunidadeEtapaDAO) DAOFactory.getDao(OportunidadeEtapa.class);
		
		IEtapaDAO daoEtapa = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
		
		// This one object, holding only the id, is shared by every stage row written below.
		Oportunidade oportunidade = new Oportunidade();
		oportunidade.setIdOportunidade(entity.idOportunidade);
		
		// If there are no active stages, nothing is persisted; three active stages, for example,
		// produce three rows, each carrying its own stage's order.
		List<Etapa> etapas = daoEtapa.getListAtivos();
		OportunidadeEtapa oe;
		for(Etapa etapa : etapas){
			oe = new OportunidadeEtapa();
			oe.setOportunidade(oportunidade);
			oe.setEtapa(etapa);
			oe.setOrdem(etapa.getOrdem());
			dao.persist(oe);
		}
	}

	public List<OportunidadeTimelineTO> getListEtapas(long idOportunidade) throws DAOException{
		IOportunidadeDAO dao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);

		Oportunidade o = dao.findByPk(idOportunidade);
		
		ITipoOportunidadeEtapaDAO daoETE = (ITipoOportunidadeEtapaDAO) DAOFactory.getDao(TipoOportunidadeEtapa.class);		
		// The timeline entries come from the stage types of the opportunity's type, not from the
		// rows written by add.
		List<OportunidadeTimelineTO> list = daoETE.getListEtapas(o.getTipoOportunidade().getPK(), OportunidadeTimelineTO.class);

		IOportunidadeHistoricoDAO daoHistorico = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);		
		for(OportunidadeTimelineTO to : list){
			// Fetches the history rows for this opportunity and this stage, passing null as the
			// third filter.
			List<OportunidadeHistorico> historicos = daoHistorico.getList(idOportunidade, to.getId(), null);
			OportunidadeHistorico historico;
			// The last element of the returned list is taken as the current state; with 4 records,
			// for example, ultimo is 3. With no records ultimo is -1, and only the status code is
			// set to null, leaving date and time as returned by the DAO.
			int ultimo = historicos.size() - 1;
			if(ultimo >= 0){
				historico = historicos.get(ultimo);
				to.setData(historico.getData());
				to.setHora(historico.getHora());
				to.setSglSituacao(historico.getSglSituacao());
			}else{
				to.setSglSituacao(null);
			}
		}
		return list;
	}
}
