/*
 * Looks up the Local records of type "AGB" that belong to the bank partner in "BANCO" and stores
 * them under "AGENCIALIST". The type is resolved by its code first, and only then are locals
 * queried by bank and type.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public class BuscaAgenciaListPorBancoBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        TipoLocal tpLocal = ((ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class)).busca("AGB");
        
        // A missing type row stops the command with a DAOException before any local query runs, so
        // "AGENCIALIST" is left as it was.
        if (tpLocal == null) {
            throw new DAOException("Não existe um registro em " + TipoLocal.class.getSimpleName()
                    + " com sglTipoLocal == AGB");
        }

        Parceiro banco = (Parceiro)contexto.get("BANCO");

        ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);

        List agenciaList = localDAO.busca(banco, tpLocal);

        contexto.set("AGENCIALIST", agenciaList);
    }
}
