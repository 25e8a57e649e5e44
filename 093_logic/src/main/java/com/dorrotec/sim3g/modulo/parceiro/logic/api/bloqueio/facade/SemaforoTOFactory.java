/*
 * Builds the signal summary for a customer, place and branch by reducing the block entries to one
 * signal code and adding the names of the three parties. The code starts as VE. A VM entry sets
 * VM, and an AM entry sets AM only while VM has not been seen, so VM wins over AM and AM wins over
 * VE. Any other code leaves the value unchanged. The names come from three repository lookups by
 * id; each takes the first match, or an empty string when nothing is found.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class SemaforoTOFactory {

    public SemaforoTO buildSemaforo(List<BloqueioTO> bloqueioTOList, Long lastCliente, Long lastLocal, Long lastFilial) throws Exception {

        String sglSemaforo = "VE";
        // Example: codes AM, VE, VM, AM give AM, then AM, then VM, and the last AM is ignored, so
        // the result is VM; an empty list keeps VE.
        for (BloqueioTO b : bloqueioTOList) {

            String semaforo = b.getSglSemaforo();

            if (semaforo.equals("VM")){
                sglSemaforo = semaforo;
                continue;
            }

            if (semaforo.equals("AM")){
                if (!sglSemaforo.equals("VM")){   // se já estiver com sema pôr vermelho o amarelo não pode substituir //
                    sglSemaforo = semaforo;
                    continue;
                }
            }

        }

        // Each lookup wraps the raw id in an Identity; when a lookup returns more than one entry,
        // only the first is used.
        Identity<ClienteEntity> clienteIdentity = Identity.createFrom(lastCliente);
        List<ClienteTO> clienteTOList = new ClienteEntityRepository().busca(ClienteQueryBuilder.and().cliente(clienteIdentity));
        ClienteTO clienteTO = clienteTOList.size()>0?clienteTOList.get(0):null;

        Identity<LocalAggregate> localAggIdentity = Identity.createFrom(lastLocal);
        List<ComboTO> comboToList = new LocalAggregateRepository().buscaComboTo(LocalQueryBuilder.and().local(localAggIdentity));
        ComboTO comboTOLocal = comboToList.size()>0?comboToList.get(0):null;

        Identity<FilialEntity> filialIdentity = Identity.createFrom(lastFilial);
        comboToList = new FilialEntityRepository().getListPorQueryBuilder(FilialQueryBuilder.and().filial(filialIdentity));
        ComboTO comboTOFilial = comboToList.size()>0?comboToList.get(0):null;

        String nomeCliente = clienteTO != null ? clienteTO.getNomeCliente() : "";
        String nomeLocal = comboTOLocal != null ? comboTOLocal.getDescricao() : "";
        String nomeFilial = comboTOFilial != null ? comboTOFilial.getDescricao() : "";

        // The entry list is passed to the summary exactly as it was received.
        SemaforoTO semaforoTO = new SemaforoTO(sglSemaforo, bloqueioTOList);
        semaforoTO.setNomeCliente(nomeCliente);
        semaforoTO.setDescricaoLocal(nomeLocal);
        semaforoTO.setDescricaoFilial(nomeFilial);

        return semaforoTO;

    }

    
}
