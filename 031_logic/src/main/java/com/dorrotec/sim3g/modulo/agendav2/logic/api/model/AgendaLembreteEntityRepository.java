/*
 * Saves reminders and reads them back as TOs through DAOs from DAOFactory. add merges an
 * AgendaLembreteEntity into a new or existing AgendaLembrete row, resolving the lead time, user
 * and agenda, then persists the row and writes the key back. buscaAgendaLembretes maps every
 * column of the rows found by a caller-built query. buscaLembretes returns only the keys of the
 * reminders for one appointment and user.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaLembreteQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AgendaLembreteEntityRepository extends EntityRepository<AgendaLembreteEntity> {

	public AgendaLembreteEntityRepository() throws RepositoryException {
		super(AgendaLembrete.class, new AgendaLembreteEntityFactory());
	}

	@Override
	public void add(AgendaLembreteEntity entity) throws ValidationException, WSException {
		IAgendaLembreteDAO dao = (IAgendaLembreteDAO) DAOFactory.getDao(AgendaLembrete.class);
		IAgendaDAO daoA = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
		IDAO daoTempoLembrete = DAOFactory.getDao(TempoLembrete.class);
		AgendaLembrete agendaLembrete;
		// pk 0 creates a new row. Any other value loads the existing row so it is updated.
		if (entity.getPk() == 0) {
			agendaLembrete = new AgendaLembrete();
		} else {
			agendaLembrete = (AgendaLembrete) dao.findByPk(entity.pk);
		}
		// The lead time is resolved from idTempoLembrete. When no row is found, the reminder keeps
		// its current tempo and description. The numeric tempo is stored as text through
		// String.valueOf.
		TempoLembrete tempoLembrete = (TempoLembrete) daoTempoLembrete.findByPk(entity.idTempoLembrete);
		if (tempoLembrete != null) {
			agendaLembrete.setTempo(String.valueOf(tempoLembrete.getTempo()));
			agendaLembrete.setDescricaoTempo(tempoLembrete.getDescricao());
		}
		agendaLembrete.setIdnEmail(entity.idnEmail);
		agendaLembrete.setIdnMensagem(entity.idnMensagem);
		// A null idUsuario leaves the user unchanged, and an id of 0 clears it. Any other id is
		// converted by ModelUtil.fromIdentity. For example, idUsuario 0 leads to setUsuario(null).
		if (entity.idUsuario != null) {
			agendaLembrete.setUsuario((entity.idUsuario.longValue() != 0 ? ModelUtil.fromIdentity(entity.idUsuario, Usuario.class) : null));
		}
		// A null agenda id leaves the link unchanged. Otherwise the Agenda is loaded by its key.
		if (entity.idAgenda != null) {
			Agenda ag = (Agenda) daoA.findByPk(entity.idAgenda.longValue());
			agendaLembrete.setAgenda(ag);
		}
		dao.persist(agendaLembrete);

		// Writes back the key set by persist, so a new reminder's entity holds its saved key.
		entity.pk = agendaLembrete.getPK();
	}

	public List<AgendaLembreteTO> buscaAgendaLembretes(AgendaLembreteQueryBuilder query) throws WSException {
		List<AgendaLembreteTO> toList = new ArrayList<>(0);
		try {
			// Runs the caller's query. The result is cast, unchecked, to a list of AgendaLembrete.
			for (AgendaLembrete al: (List<AgendaLembrete>) DAOFactory.getDao(AgendaLembrete.class).execute(query.getQueryObject())) {
				// Every row must have a user and an agenda, because their ids are read without a
				// null check. The first argument is passed as null and the lead-time id as 0L.
				AgendaLembreteTO to = new AgendaLembreteTO(
						null,
						al.getIdAgendaLembrete(), 
						Long.valueOf(al.getUsuario().getIdUsuario()),
						Long.valueOf(al.getAgenda().getIdAgenda()),
						al.getTempo(),
						al.getDescricaoTempo(),
						al.getHoraLembrete(),
						al.getDataLembrete(), 
						al.getIdnEmail(),
						al.getIdnMensagem(),
						0L);
				toList.add(to);
			}
			return toList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<AgendaLembreteTO> buscaLembretes(long agendamento, long idUsuario) throws RepositoryException {
		List<AgendaLembreteTO> toList = new ArrayList<>(0);
		try {
			AgendaLembreteQueryBuilder query = new AgendaLembreteQueryBuilder();
			query.agendamento(agendamento);
			query.usuario(idUsuario);
			List<AgendaLembrete> lembretes = DAOFactory.getDao(AgendaLembrete.class).execute(query.getQueryObject());
			for (AgendaLembrete al : lembretes) {
				// Only idAgendaLembrete is set on each TO. When nothing matches, the list is
				// empty.
				AgendaLembreteTO to = new AgendaLembreteTO();
				to.setIdAgendaLembrete(al.getPK());
				toList.add(to);
			}
			return toList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
