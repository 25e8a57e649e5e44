/*
 * Deletes the production record found under PROJETOAGRAREAPRODUCAO through the DAO for
 * ProjetoAgrAreaProducao. It does no checks of its own and writes nothing back to the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

public class ExcluiProjetoAgrAreaProducaoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProjetoAgrAreaProducao producao = (ProjetoAgrAreaProducao) contexto.get("PROJETOAGRAREAPRODUCAO");
        DAOFactory.getDao(ProjetoAgrAreaProducao.class).remove(producao);
    }

}
