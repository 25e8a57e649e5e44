/*
 * Deletes the agenda under "AGENDA" together with the records attached to it, in a fixed order.
 * Attendances are first unlinked and saved rather than deleted. Then each AgendaUsuario link of
 * the agenda is removed. For an agenda of type "EV", the event is reloaded, and its client
 * participants, third-party participants and images are removed before the event itself. Only then
 * is the agenda removed, so its dependents are already gone or detached.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAgendaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

import java.util.Iterator;
import java.util.List;

public class ExcluirAgendaBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Agenda agenda = (Agenda)contexto.get("AGENDA");
      IDAOFactoryService fcty = DAOFactory.getFactory();
      // Both DAOs are obtained before the null check, so they are fetched even when the call ends
      // in an exception.
      IAtendimentoDAO daoAtendimento = (IAtendimentoDAO)fcty.getDaoByEntity(Atendimento.class);
      IAgendaUsuarioDAO daoAgendaUsuario = (IAgendaUsuarioDAO)fcty.getDaoByEntity(AgendaUsuario.class);
      if(agenda == null) {
         throw new BusinessObjectException("exception.agenda.agendarequerida");
      } else {
         // desvincula os atendimentos da agenda antes de removê-la
         List atendimentos = daoAtendimento.buscaPorAgenda(agenda);
         Iterator iterator;
         Atendimento atendimento;
         // A null list is skipped. Each attendance stays in place, with its agenda set to null and
         // saved.
         if(atendimentos != null) {
            iterator = atendimentos.iterator();

            while(iterator.hasNext()) {
               atendimento = (Atendimento)iterator.next();
               atendimento.setAgenda(null);
               daoAtendimento.persist(atendimento);
            }
         }

         // The links come from the agenda's own getAgendaUsuarioList, not from a DAO query, and
         // each one is removed individually.
         List agendaUsuarioList = agenda.getAgendaUsuarioList();
         if(agendaUsuarioList != null) {
            iterator = agendaUsuarioList.iterator();

            while(iterator.hasNext()) {
               AgendaUsuario agendaUsuario = (AgendaUsuario)iterator.next();
               daoAgendaUsuario.remove(agendaUsuario);
            }
         }

         // agendas do tipo evento também removem o evento e seus dependentes
         if("EV".equalsIgnoreCase(agenda.getSglTipoAgendamento())) {
            IEventoDAO dao = (IEventoDAO)fcty.getDaoByEntity(Evento.class);
            Evento evento = dao.buscaEventoPorAgenda(agenda);
            // The event found for the agenda is loaded again by its primary key. The participant
            // and image lists are read from this reloaded copy.
            Evento evento1 = (Evento)dao.findByPk(evento.getPK());
            List eventoParticipanteClienteList = evento1.getEventoParticipanteClienteList();
            Iterator eventoIterator;
            EventoParticipanteCliente epc;
            if(eventoParticipanteClienteList != null && eventoParticipanteClienteList.size() > 0) {
               IDAO daoParticipanteCliente = DAOFactory.getDao(EventoParticipanteCliente.class);

               // The removal sits in the for header's update step, so each element is fetched in
               // the body and removed right after. A null or empty list never touches the DAO.
               for(eventoIterator = eventoParticipanteClienteList.iterator(); eventoIterator.hasNext(); daoParticipanteCliente.remove(epc)) {
                  epc = (EventoParticipanteCliente)eventoIterator.next();
               }
            }

            List eventoParticipanteTercList = evento1.getEventoParticipanteTercList();
            EventoParticipanteTerc ept;
            if(eventoParticipanteTercList != null && eventoParticipanteTercList.size() > 0) {
               IDAO daoParticipanteTerc = DAOFactory.getDao(EventoParticipanteTerc.class);

               // Third-party participants are removed with the same fetch-then-remove loop.
               for(eventoIterator = eventoParticipanteTercList.iterator(); eventoIterator.hasNext(); daoParticipanteTerc.remove(ept)) {
                  ept = (EventoParticipanteTerc)eventoIterator.next();
               }
            }

            List eventoImagemList = evento1.getEventoImagemList();
            EventoImagem ei;
            if(eventoImagemList != null && eventoImagemList.size() > 0) {
               IDAO daoImagem = DAOFactory.getDao(EventoImagem.class);

               for(eventoIterator = eventoImagemList.iterator(); eventoIterator.hasNext(); daoImagem.remove(ei)) {
                  ei = (EventoImagem)eventoIterator.next();
               }
            }

            // The event is removed only after its three child lists are cleared. The agenda's
            // reference to it is then set to null before the agenda itself is removed.
            dao.remove(evento1);
            agenda.setEvento(null);
         }

         fcty.getDaoByEntity(Agenda.class).remove(agenda);
      }
   }
}
