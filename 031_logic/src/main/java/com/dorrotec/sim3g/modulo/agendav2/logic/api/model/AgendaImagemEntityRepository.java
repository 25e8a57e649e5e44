/*
 * Saves and lists appointment images through DAOs obtained from DAOFactory. add maps an
 * AgendaImagemEntity onto an AgendaImagem row, persists it and writes the resulting key back into
 * the entity. buscaImagensPorAgendamento queries the images of one appointment and returns them as
 * TOs.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaImagemQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AgendaImagemEntityRepository extends EntityRepository<AgendaImagemEntity> {

	public AgendaImagemEntityRepository() throws RepositoryException {
		super(AgendaImagem.class, new AgendaImagemEntityFactory());
	}

	@Override
	public void add(AgendaImagemEntity entity) throws ValidationException, WSException {
		IAgendaImagemDAO dao = (IAgendaImagemDAO) DAOFactory.getDao(AgendaImagem.class);
		IAgendaDAO daoA = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
		AgendaImagem ai;
		// pk 0 marks a new image. Any other value loads the existing row, so the save updates it.
		if (entity.getPk() == 0) {
			ai = new AgendaImagem();
		} else {
			ai = (AgendaImagem) dao.findByPk(entity.pk);
		}
		// With no agenda id, the row's current agenda link is left untouched.
		if (entity.idAgendamento != null) {
			Agenda ag = (Agenda) daoA.findByPk(entity.idAgendamento.longValue());
			ai.setAgenda(ag);
		}
		ai.setDescricao(entity.getDescricao());
		ai.setImagem(entity.getImagem());
		ai.setOrdem(entity.getOrdem());
		dao.persist(ai);

		// Copies the key set by persist back, so the caller's entity refers to the saved row.
		entity.pk = ai.getPK();
	}
	
	public List<AgendaImagemTO> buscaImagensPorAgendamento(long agendamento) throws RepositoryException {
		List<AgendaImagemTO> toList = new ArrayList<>(0);
		try {
			AgendaImagemQueryBuilder query = new AgendaImagemQueryBuilder();
			query.agendamento(agendamento);
			List<AgendaImagem> imagens = DAOFactory.getDao(AgendaImagem.class).execute(query.getQueryObject());
			// Each TO gets the key, description, bytes and position, but not the appointment id.
			// Rows stay in the order the DAO returns them.
			for (AgendaImagem ai : imagens) {
				AgendaImagemTO to = new AgendaImagemTO();
				to.setIdAgendaImagem(ai.getPK());
				to.setDescricao(ai.getDescricao());
				to.setImagem(ai.getImagem());
				to.setOrdem(ai.getOrdem());
				toList.add(to);
			}
			return toList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
