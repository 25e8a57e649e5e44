/*
 * Deletes an advance in three steps: it is taken out of its trip's advance list, the trip is
 * persisted, and only then is the advance record removed.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemAdiantamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;

/**
 * Dado um adiantamento e uma viagem, remove o adiantamento da lista de
 * adiantamentos da viagem e remove o adiantamento da sua base.
 */
public class ExcluiAdiantamentoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ViagemAdiantamento adiantamento = (ViagemAdiantamento) contexto
                .get("ADIANTAMENTO");
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IViagemAdiantamentoDAO viagemAdiantamentoDao = (IViagemAdiantamentoDAO) daoFactory
                .getDaoByEntity(ViagemAdiantamento.class);

        Viagem viagem = (Viagem) contexto.get("VIAGEM");
        try {
            // A UtilsException from the list removal is wrapped in a BusinessObjectException that
            // names the advance entity, so when removal fails nothing is persisted or removed.
            EntityListUtils.removeEntityFromList(adiantamento, viagem
                    .getViagemAdiantamentoList());
        } catch (UtilsException e) {
            throw new BusinessObjectException("exception.bo.remove",
                    new Object[] { "adiantamento.nomeentidade" }, e);
        }

        // salva a viagem
        DAOFactory.getFactory().getDaoByEntity(Viagem.class).persist(viagem);
        // This runs after the trip is saved, so the trip no longer lists the advance when its
        // record is deleted.
        viagemAdiantamentoDao.remove(adiantamento);
    }
}
