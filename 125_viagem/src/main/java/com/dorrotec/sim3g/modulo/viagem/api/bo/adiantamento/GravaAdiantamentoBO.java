package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemAdiantamentoValidacaoLogica;

/**
 * Valida e grava o adiantamento. Se o adiantamento for novo, adiciona-o a
 * viagem e grava a viagem.
 */
public class GravaAdiantamentoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Viagem viagem = (Viagem) contexto.get("VIAGEM");
        ViagemAdiantamento adiantamento = (ViagemAdiantamento) contexto
                .get("ADIANTAMENTO");

        // A primary key of 0 marks an advance not yet stored. It is captured before persist, which
        // may change it.
        boolean novo = (adiantamento.getPK() == 0);

        // valida se os dados do adiantamento estao corretos.
        ViagemAdiantamentoValidacaoLogica validaLogica = new ViagemAdiantamentoValidacaoLogica();
        validaLogica.isValid(adiantamento);

        IDAOFactoryService fcty = DAOFactory.getFactory();

        fcty.getDaoByEntity(ViagemAdiantamento.class).persist(adiantamento);
        // Only a new advance is added to the trip and the trip saved again. An existing one is
        // persisted on its own.
        if (novo) {
            viagem.addViagemAdiantamento(adiantamento);
            fcty.getDaoByEntity(Viagem.class).persist(viagem);
        }
    }
}
