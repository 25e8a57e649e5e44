/*
 * Stores a recurrence rule with its weekday rows, and reads one rule back as a transfer object.
 * add copies the entity onto a new or loaded AgendaRecorrencia, links its agenda, and persists it.
 * It then syncs the stored DiaSemanaRecorrencia rows with the entity's weekday list, using
 * EntityListUtils.disjuncao in both directions to find rows to remove and rows to persist.
 * buscaRecorrencia queries an agenda's recurrences, builds a TO for each, and attaches weekdays
 * only to the first, which it returns. DAO failures in both methods, and validation failures in
 * add, are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaRecorrenciaDAO;
import com.dorrotec.sim3g.dao.api.IDiaSemanaRecorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDiaSemanaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaDiaSemanaRecorrenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaRecorrenciaQueryBuilder;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * entity de Repositorio de recorrencia de Agenda.
 */
public class AgendaRecorrenciaEntityRepository extends EntityRepository<AgendaRecorrenciaEntity>{

    /**
     * construtor.
     * @throws RepositoryException
     */
    public AgendaRecorrenciaEntityRepository() throws RepositoryException {
        super(AgendaRecorrencia.class, new AgendaRecorrenciaEntityFactory());
    }

    @Override
    public void add(AgendaRecorrenciaEntity entity) throws ValidationException, WSException {
        try {
            IAgendaRecorrenciaDAO dao = DAOFactory.getDao(AgendaRecorrencia.class);
            IAgendaDAO daoA = DAOFactory.getDao( Agenda.class );
            IDiaSemanaRecorrenciaDAO daoDiaSemana = DAOFactory.getDao(DiaSemanaRecorrencia.class);
            
            AgendaRecorrencia ar;
            // A pk of 0 means a new rule; any other pk loads the stored record, which is then
            // overwritten field by field.
            if(entity.getPk() == 0L){
                ar = new AgendaRecorrencia();
            }else{
                ar = dao.findByPk(entity.pk);
            }

            // When idAgenda is null, the record keeps the agenda it already had, and a new record
            // is left without one.
            if( entity.idAgenda != null ){
                Agenda ag = daoA.findByPk( entity.idAgenda.longValue() );
                ar.setAgenda( ag );
            }

            ar.setModoRepeticao( entity.modoRepeticao );
            ar.setRepeteCada( entity.repeteCada );
            ar.setDataTermina( entity.dataTermina );
            ar.setQuantidadeTermino( entity.quantidadeTermino );

            ar.setDiaMes( entity.diaMes );
            ar.setSemanaMes( entity.semanaMes );

            // The rule is persisted before its weekday rows, so the rows built below refer to a
            // stored record; its key is then copied into the entity.
            dao.persist(ar);

            entity.pk = ar.getPK();
            
            // These are the weekday rows currently stored for this rule, which are compared
            // against the entity's list.
            List<DiaSemanaRecorrencia> diaSemanaRecorrenciaList = daoDiaSemana.buscaPorRecorrencia( ar );
            // The loop below needs a non-null list; toEntity in AgendaRecorrenciaEntity always
            // provides one, which is empty when the TO has no weekdays.
            List<DiaSemanaRecorrenciaEntity> dsrecList = entity.diasSemanaRecorrencia;
            
            List<DiaSemanaRecorrencia> diaSemanaRecorrenciaListNaoAdicionados = new ArrayList<DiaSemanaRecorrencia>(0x00);
            
            // Each requested weekday becomes an unsaved DiaSemanaRecorrencia that carries the
            // entity's own pk and points at ar, so it can be compared with the stored rows.
            for (DiaSemanaRecorrenciaEntity e : dsrecList) {
                DiaSemanaRecorrencia dsr = new DiaSemanaRecorrencia();
                dsr.setIdDiaSemanaRecorrencia( e.pk );
                dsr.setAgendaRecorrencia(ar);
                dsr.setDiaSemana( e.diaSemana );
                diaSemanaRecorrenciaListNaoAdicionados.add(dsr);
            }
                        
            // Argument order sets which list is filtered: the first call filters the stored rows
            // and gives the removals, and the second filters the requested rows and gives the
            // inserts.
            List<DiaSemanaRecorrencia> dels = EntityListUtils.disjuncao(diaSemanaRecorrenciaList, diaSemanaRecorrenciaListNaoAdicionados);
            List<DiaSemanaRecorrencia> adds = EntityListUtils.disjuncao(diaSemanaRecorrenciaListNaoAdicionados, diaSemanaRecorrenciaList);
            
            // Removals run before inserts; each row is sent to the DAO separately.
            for (DiaSemanaRecorrencia dias : dels) {
                daoDiaSemana.remove( dias );
            }
            
            for (DiaSemanaRecorrencia dias : adds) {
                daoDiaSemana.persist( dias );
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }catch(ValidationException e){
            throw new RepositoryException(e);
        }
    }

    /**
     * Finds the recurrence of one agenda and returns it as a TO with its weekday list, or null if
     * the agenda has none; when several match, only the first is returned and given weekdays.
     */
    public AgendaRecorrenciaTO buscaRecorrencia( long idAgenda ) throws RepositoryException{
        List<AgendaRecorrenciaTO> toList = new ArrayList<AgendaRecorrenciaTO>();
        List<AgendaDiaSemanaRecorrenciaTO> toListDiaSemana = new ArrayList<AgendaDiaSemanaRecorrenciaTO>();

        try{
            AgendaRecorrenciaQueryBuilder query = new AgendaRecorrenciaQueryBuilder() ;
            query.agenda(idAgenda);

            List<AgendaRecorrencia> recorencia = DAOFactory.getDao( AgendaRecorrencia.class ).execute(query.getQueryObject());
            for (AgendaRecorrencia ad : recorencia) {

                // The weekday list starts as null and is filled below only for the first TO;
                // ad.getAgenda() must not be null here.
                AgendaRecorrenciaTO to = new AgendaRecorrenciaTO(
                        ad.getPK(),
                        Long.valueOf(ad.getAgenda().getIdAgenda()),
                        ad.getModoRepeticao(),
                        ad.getRepeteCada(),
                        ad.getDataTermina(),
                        ad.getQuantidadeTermino(),
                        ad.getDiaMes(),
                        ad.getSemanaMes(),
                        null,
                        "", "" ,"" );

                toList.add( to );
            }

            // Weekdays are queried only when some recurrence was found, using the first TO's
            // recurrence id.
            if( toList.size() > 0x00 ){
                AgendaDiaSemanaRecorrenciaQueryBuilder queryDiaSemanaRecorrencia = new AgendaDiaSemanaRecorrenciaQueryBuilder();
                queryDiaSemanaRecorrencia.recorrencia(toList.get(0).getIdAgendaRecorrencia());
                List<DiaSemanaRecorrencia> diaSemanaRecorrencia = DAOFactory.getDao( DiaSemanaRecorrencia.class ).execute( queryDiaSemanaRecorrencia.getQueryObject() );

                for (DiaSemanaRecorrencia dsr : diaSemanaRecorrencia) {
                    AgendaDiaSemanaRecorrenciaTO toDiaSemana = new AgendaDiaSemanaRecorrenciaTO( dsr.getIdDiaSemanaRecorrencia(), dsr.getAgendaRecorrencia().getPK(), dsr.getDiaSemana() );
                    toListDiaSemana.add( toDiaSemana );
                }
                toList.get(0).setDiaSemanaRecorenciaList(toListDiaSemana);

            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

        // For example, two matching rules return the first one with its weekdays, and no match
        // returns null.
        return ( toList.size() > 0x00 ) ? toList.get(0) : null;
    }

}
