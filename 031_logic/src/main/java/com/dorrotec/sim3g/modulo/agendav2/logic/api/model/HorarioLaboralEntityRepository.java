/*
 * Saves and removes work schedules by mapping HorarioLaboralEntity fields onto HorarioLaboral
 * objects through DAOs taken from DAOFactory. add inserts when pk is zero and updates otherwise.
 * For a new record it picks the next order value, persists it, then replaces the linked weekday
 * rows using the comma-separated diasSemana string. remove deletes the weekday, user and ANS links
 * before the schedule itself. getTO copies entity fields into a transfer object for display, and
 * alteraOrdem writes a new order onto the record loaded by pk.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IANSHorarioLaboralDAO;
import com.dorrotec.sim3g.dao.api.IDiaSemanaLaboralDAO;
import com.dorrotec.sim3g.dao.api.IHorarioLaboralDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Collections;
import java.util.List;

/**
 * Repositório de horários laborais
 */
public class HorarioLaboralEntityRepository extends EntityRepository<HorarioLaboralEntity> implements IRepository<HorarioLaboralEntity> {

	public HorarioLaboralEntityRepository() throws RepositoryException {
		super(HorarioLaboral.class, new HorarioLaboralEntityFactory());
	}

	@Override
	public void add(HorarioLaboralEntity horarioLaboralEntity) throws ValidationException, WSException {
		IHorarioLaboralDAO 			 dao 		    = ((IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class));
		IDiaSemanaLaboralDAO 		 daoDiaSemana 	= ((IDiaSemanaLaboralDAO) DAOFactory.getDao(DiaSemanaLaboral.class));
		HorarioLaboral               horarioLaboral;

		// A pk of zero marks an unsaved entity and creates a new row; any other value loads the
		// existing row and overwrites its fields.
		if (horarioLaboralEntity.pk == 0l) {
			horarioLaboral = new HorarioLaboral();
			// The new record's order is one more than the order of the last element after sorting
			// with ComparaEntidadesPorOrdem. For example, if that element has ordem 4, the new
			// record gets 5. When there are no records yet, ordem is left unset here.
			List<HorarioLaboral> 		 list = dao.getList();

			if (list != null && list.size() > 0) {
				Collections.sort(list, new ComparaEntidadesPorOrdem());

				HorarioLaboral hl = list.get(list.size() - 1);

				horarioLaboral.setOrdem(list.size() == 0 ? 0 : hl.getOrdem() + 1);
			}
		} else {
			horarioLaboral = (HorarioLaboral) dao.findByPk(horarioLaboralEntity.pk);
		}

		horarioLaboral.setHoraInicio(horarioLaboralEntity.horarioInicio);
		horarioLaboral.setHoraFim(horarioLaboralEntity.horarioFim);
		horarioLaboral.setIdnBancoHoras(horarioLaboralEntity.idnBancoHoras);
		horarioLaboral.setIdnHoraExtra(horarioLaboralEntity.idnHoraExtra);

		dao.persist(horarioLaboral);
		// The generated key is written back so the caller's entity refers to the persisted row
		// after an insert.
		horarioLaboralEntity.pk = horarioLaboral.getPK();

		// Existing weekday rows are removed first so the rows created below fully replace them. A
		// new record may have no list, hence the null and empty check.
		List<DiaSemanaLaboral> diaSemanaLaboralList = horarioLaboral.getDiaSemanaLaboralList();

		if (diaSemanaLaboralList != null && diaSemanaLaboralList.size() > 0) {
			for (DiaSemanaLaboral dsl : diaSemanaLaboralList) {
			  daoDiaSemana.remove(dsl);
			}
		}
		
		// Each comma-separated piece must be a plain number, because Long.parseLong neither trims
		// nor accepts blanks. For example, "2,4,6" creates three rows for days 2, 4 and 6. A value
		// like "2, 4" or an empty string throws NumberFormatException, and a null diasSemana
		// throws NullPointerException.
		String[] diasSemana = horarioLaboralEntity.diasSemana.split(",");
		
		for (int i = 0; i < diasSemana.length; i++) {
			DiaSemanaLaboral diaSemanaLaboral = new DiaSemanaLaboral();

			Long dia =  Long.parseLong(diasSemana[i]);
			diaSemanaLaboral.setDiaSemana(dia);
			diaSemanaLaboral.setHorarioLaboral(horarioLaboral);
			daoDiaSemana.persist(diaSemanaLaboral);
		}
	}

	/**
	 * Retorna os dados da entidade para apresentar na tela
	 * @param entidade HorarioLaboralEntity
	 * @return HorarioLaboralTO
	 */
	public HorarioLaboralTO getTO(HorarioLaboralEntity entidade){

		// The pk is not copied into the transfer object; only the display fields are.
		HorarioLaboralTO to = new HorarioLaboralTO();
	    to.setHoraInicio(entidade.horarioInicio);
	    to.setHoraFim(entidade.horarioFim);
	    to.setOrdem(entidade.ordem);
	    to.setDiasSemana(entidade.diasSemana);
	    to.setIdnBancoHoras(entidade.idnBancoHoras);
	    to.setIdnHoraExtra(entidade.idnHoraExtra);

		return to;
	}
	
	/**
	 * Altera a ordem do horário laboral
	 * @param entity
	 * @throws WSException
	 */
	public void alteraOrdem(HorarioLaboralEntity entity) throws WSException{	
		IHorarioLaboralDAO dao = ((IHorarioLaboralDAO)DAOFactory.getDao(HorarioLaboral.class));
		// Only the ordem field is changed on the loaded object; the other fields keep their stored
		// values.
		HorarioLaboral horarioLaboral = (HorarioLaboral) dao.findByPk(entity.pk);
		horarioLaboral.setOrdem(entity.ordem);
	}
	
    @Override
    public void remove(HorarioLaboralEntity entity) throws RepositoryException{
	try {
	    IHorarioLaboralDAO 		  dao 			       = ((IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class));
	    IDiaSemanaLaboralDAO      daoDiaSemana 		   = ((IDiaSemanaLaboralDAO) DAOFactory.getDao(DiaSemanaLaboral.class));
	    IUsuarioHorarioLaboralDAO daoUsuarioHorarioLaboral = ((IUsuarioHorarioLaboralDAO) DAOFactory.getDao(UsuarioHorarioLaboral.class));
	    IANSHorarioLaboralDAO     daoANSHorarioLaboral     = ((IANSHorarioLaboralDAO) DAOFactory.getDao(ANSHorarioLaboral.class));
	    
	    // A null entity or a zero pk means there is nothing stored, so the method returns without
	    // deleting anything. The DAOs above are fetched before this check.
	    if (entity == null || entity.pk == 0l) return;

	    HorarioLaboral horarioLaboral = (HorarioLaboral) dao.findByPk(entity.pk);
	    // Dependent weekday, user and ANS rows are removed before the schedule, so none of them
	    // still points to it when it is deleted. Each list is iterated without a null check.
	    List<DiaSemanaLaboral> diaSemanaLaboralList = horarioLaboral.getDiaSemanaLaboralList();

	    for(DiaSemanaLaboral dsl : diaSemanaLaboralList) {
		daoDiaSemana.remove(dsl);
	    }
	    
	    List<UsuarioHorarioLaboral> usuarioHorarioLaboralList = horarioLaboral.getUsuarioHorarioLaboralList();

	    for (UsuarioHorarioLaboral uhl : usuarioHorarioLaboralList) {
		daoUsuarioHorarioLaboral.remove(uhl);
	    }
	    
	    List<ANSHorarioLaboral> ansHorarioLaboralList = horarioLaboral.getAnsHorarioLaboralList();

	    for (ANSHorarioLaboral uhl : ansHorarioLaboralList) {
		daoANSHorarioLaboral.remove(uhl);
	    }

	    dao.remove(horarioLaboral);
	    
	    return;
	} catch (DAOException e) {
	    // DAO failures reach callers as RepositoryException.
	    throw new RepositoryException(e);
	}
    }
	
}
