/*
 * Reads the TipoLocal under "TIPOLOCAL", asks the Local DAO from DAOFactory for the matching
 * locals, and stores them under "LOCALPORTIPOLOCALLIST". That key differs from the "LOCALLIST"
 * filled by the other local lookups, so running this does not disturb their results.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public class BuscaLocalListPorTipoLocalBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        TipoLocal tipoLocal = (TipoLocal)contexto.get("TIPOLOCAL");
        ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
        List localLst = dao.busca(tipoLocal);
        contexto.set("LOCALPORTIPOLOCALLIST", localLst);
    }
}
