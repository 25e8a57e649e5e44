/*
 * Removes the trip in VIAGEM through IViagemDAO, or refuses with a BusinessObjectException when
 * the trip is approved.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;

/**
 * Responsavel por excluir a viagem. Nao exclui os atendimentos associados.
 */
public class ExcluiViagemBO implements ICommand {

    public void execute(Context contexto) throws BusinessObjectException, Exception {

        //
        // Verificar se a viagem pode ser removida
        //
        Viagem viagem = (Viagem) contexto.get("VIAGEM");
        // The check runs before any DAO is fetched, so an approved trip never reaches remove. The
        // exception carries a message key and one key as its argument.
        if (viagem.isAprovado()) {
            throw new BusinessObjectException("viagem.alerta.viagemaprovada", new Object[] { "alerta.param.excluida" });
        }

        //
        // Remover a viagem
        //
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IViagemDAO viagemDao = (IViagemDAO) daoFactory.getDaoByEntity(Viagem.class);
        viagemDao.remove(viagem);
    }
}
