/*
 * Loads a user's agendas for a period, sorts them by date and then time, and leaves them in the
 * context as "AGENDALIST". When any of the three status flags is present, it runs a filtered
 * search that also needs SGLTIPOAGENDA. Otherwise it runs the plain search by user, period and
 * IDNENVIACLIENT. The sort is done by OrdenaListaBO working on the same context key.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaHora;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnAgendaData;
import com.dorrotec.sim3g.entity.api.field.ReturnAgendaHora;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaAgendaBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Usuario usuario = (Usuario)contexto.get("USUARIO");
      Date dataDe = (Date)contexto.getUnsafe("DATAINICIAL");
      Date dataAte = (Date)contexto.getUnsafe("DATAFINAL");
      Boolean concluido = (Boolean)contexto.getUnsafe("STATUSCONCLUIDO");
      Boolean naoIniciado = (Boolean)contexto.getUnsafe("STATUSNAOINICIADO");
      Boolean cancelado = (Boolean)contexto.getUnsafe("STATUSCANCELADO");
      String sglTipoAgenda = (String)contexto.getUnsafe("SGLTIPOAGENDA");
      Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
      AgendaClassificacao tipo = (AgendaClassificacao)contexto.getUnsafe("AGENDACLASSIFICACAO");
      // Without IDNENVIACLIENT, the value -1 is passed to the DAO instead of null.
      if(idnEnviaClient == null) {
         idnEnviaClient = new Byte((byte)-1);
      }

      IAgendaDAO dao = (IAgendaDAO)DAOFactory.getFactory().getDaoByEntity(Agenda.class);
      List agendaList;
      // One non-null flag is enough to choose the filtered search, even when it is false. For
      // example, only STATUSCANCELADO = false still takes this branch.
      if(concluido != null || cancelado != null || naoIniciado != null) {
         if(sglTipoAgenda == null) {
            throw new DAOException("exception.dao.objetorequirido", new Object[]{"SIGLA TIPO AGENDA"});
         }

         agendaList = dao.buscaAgendaPorTipoPorPeriodoPorUsuario(sglTipoAgenda, dataDe, dataAte, usuario, idnEnviaClient, concluido, cancelado, naoIniciado, tipo);
      } else {
         // The plain search always passes true as its last argument.
         agendaList = dao.busca(usuario, idnEnviaClient, dataDe, dataAte, new Boolean(true));
      }

      // Dates are compared first, and times only break ties between equal dates. Both comparators
      // get true as their second argument.
      CompositeComparator c = new CompositeComparator();
      c.addComparator(new ComparaDatas(new ReturnAgendaData(), true));
      c.addComparator(new ComparaHora(new ReturnAgendaHora(), true));
      // The list must be stored before OrdenaListaBO runs, because that command is given only the
      // key name and the shared context.
      contexto.set("AGENDALIST", agendaList);
      (new OrdenaListaBO("AGENDALIST", c)).execute(contexto);
   }
}
