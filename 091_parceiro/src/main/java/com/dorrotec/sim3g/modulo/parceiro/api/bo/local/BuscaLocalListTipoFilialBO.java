/*
 * Loads the filial locals through buscaFiliais, sorts them with ComparaDescricao over the value
 * ReturnDescricao extracts, and publishes them under "LOCALFILIALLIST". Unlike most sibling
 * lookups, it gets the DAO through the factory service and stores the result with put rather than
 * set.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Collections;
import java.util.List;

public class BuscaLocalListTipoFilialBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ILocalDAO dao = (ILocalDAO)fcty.getDaoByEntity(Local.class);
        List locaisAtendidosList = dao.buscaFiliais();
        // Collections.sort reorders the DAO's list in place, so that list must be modifiable, or
        // the sort throws UnsupportedOperationException.
        Collections.sort(locaisAtendidosList, new ComparaDescricao(new ReturnDescricao()));
        contexto.put("LOCALFILIALLIST", locaisAtendidosList);
    }
}
