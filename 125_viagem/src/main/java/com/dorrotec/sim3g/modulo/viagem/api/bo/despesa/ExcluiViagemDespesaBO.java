/*
 * Deletes a ViagemDespesa in two steps. First it takes "VIAGEMDESPESA" out of the list of the
 * Viagem under "VIAGEM" and persists that viagem; then it removes the despesa through its DAO.
 * Both keys must be set, since a null viagem fails at getViagemDespesaList.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;

/**
 * Este BO tem a responsabilidade de remover uma {@link ViagemDespesa}.
 */
public class ExcluiViagemDespesaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        ViagemDespesa viagemDespesa = (ViagemDespesa)contexto.get("VIAGEMDESPESA");

        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IViagemDespesaDAO viagemDespesaDao = (IViagemDespesaDAO) daoFactory.getDaoByEntity(ViagemDespesa.class);

        Viagem viagem = (Viagem)contexto.get("VIAGEM");
        
        try {
            //remove a despesa da lista da viagem
            EntityListUtils.removeEntityFromList(viagemDespesa, viagem.getViagemDespesaList());
        } catch(UtilsException ue) {
            // A failure while detaching is rethrown as a BusinessObjectException with the message
            // key "exception.bo.remove", the argument "Despesa" and the original cause. Nothing
            // has been persisted or removed by that point.
            throw new BusinessObjectException("exception.bo.remove" , new Object[] {"Despesa"}, ue);
        }

        DAOFactory.getFactory().getDaoByEntity(Viagem.class).persist(viagem);
        
        viagemDespesaDao.remove(viagemDespesa);
    }
}
