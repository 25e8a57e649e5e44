/*
 * Merges the client and third-party participant lists into a single table list under
 * "PARTICIPANTELIST". Each list is first sorted in the context by its display name. Clients are
 * then wrapped as TableEntityVO rows labelled "Cliente", followed by third parties labelled
 * "Terceiro". Both keys must hold lists by the time the loops run, since they are read with
 * getUnsafe and iterated without a null check.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.entity.api.field.ReturnEventoParticipanteClienteParceiroNomeParceiro;
import com.dorrotec.sim3g.entity.api.field.ReturnEventoParticipanteTercContatoPessoaNome;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.TableEntityVO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaParticipanteListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        List participantesTerc = (List)contexto.getUnsafe("PARTICIPANTETERCLIST");
        List participantesCli = (List)contexto.getUnsafe("PARTICIPANTECLILIST");

        // The "informacao.indisponivel" message is handed to both name accessors. The same
        // accessors serve as the sort keys below and as the name source for each table row.
        String mensagemPadrao = AppMessages.get("informacao.indisponivel");

        ReturnEventoParticipanteClienteParceiroNomeParceiro nomeParceiro = new ReturnEventoParticipanteClienteParceiroNomeParceiro(mensagemPadrao);
        CompositeComparator c = new CompositeComparator();
        c.addComparator(new ComparaStringsEquals(nomeParceiro));
        // Sorts the list under "PARTICIPANTECLILIST" by partner name, comparing values taken
        // through the partner-name accessor.
        new OrdenaListaBO("PARTICIPANTECLILIST", c).execute(contexto);

        ReturnEventoParticipanteTercContatoPessoaNome nomeTerceiro = new ReturnEventoParticipanteTercContatoPessoaNome(mensagemPadrao);
        CompositeComparator c2 = new CompositeComparator();
        c2.addComparator(new ComparaStringsEquals(nomeTerceiro));
        // Sorts the list under "PARTICIPANTETERCLIST" the same way, by contact person name.
        new OrdenaListaBO("PARTICIPANTETERCLIST", c2).execute(contexto);

        List participantes = new ArrayList(0);
        // Clients are added before third parties, so the merged list keeps each group together in
        // the order produced by the sorts above.
        Iterator it = participantesCli.iterator();
        EventoParticipanteCliente participanteCliente = null;        

        while (it.hasNext()) {
            participanteCliente = (EventoParticipanteCliente)it.next();
            // Each row carries its participant, a type label and the accessor used to read its
            // name.
            participantes.add(new TableEntityVO(participanteCliente, "Cliente", nomeParceiro));    
        }
        it = participantesTerc.iterator();
        EventoParticipanteTerc participanteTerceiro = null;
        while (it.hasNext()) {
            participanteTerceiro = (EventoParticipanteTerc)it.next();
            participantes.add(new TableEntityVO(participanteTerceiro, "Terceiro", nomeTerceiro));
        }
        // The merged list replaces any earlier value under "PARTICIPANTELIST".
        contexto.set("PARTICIPANTELIST", participantes);
    }

}
