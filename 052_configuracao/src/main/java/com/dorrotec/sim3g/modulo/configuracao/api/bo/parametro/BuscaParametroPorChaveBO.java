/*
 * Loads one Parametro by key and publishes it twice, under PARAMETRO and under the key string
 * itself, so later commands can read it by either name. The key comes from the constructor when
 * one was given, otherwise from the CHAVE context entry at execute time.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.util.api.logging.Log;

public class BuscaParametroPorChaveBO implements ICommand {

    /**
     * Null means the key is read from CHAVE on each execute, so one instance can serve different
     * keys.
     */
    private String chave = null;

    public BuscaParametroPorChaveBO() {
    }

    public BuscaParametroPorChaveBO(String chave) {
        this.chave = chave;
    }

    public void execute(Context ctx) throws Exception {
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IParametroDAO dao = (IParametroDAO) daoFactory.getDaoByEntity(Parametro.class);

        String chave = this.chave;
        if (chave == null) {
            chave = (String) ctx.get("CHAVE");
        }

        Parametro parametro = dao.buscaPorChave(chave);
        if (parametro != null) {
            ctx.set("PARAMETRO", parametro);
            ctx.set(chave, parametro);
        } else {
            // A missing row still overwrites both entries with null, so a value left by an earlier
            // lookup under the same names does not survive. The miss is also logged as a warning.
            ctx.set("PARAMETRO", null);
            ctx.set(chave, null);
            Log.getLogger(this.getClass()).warn("Tentou acessar um parâmetro inexistente na tabela Parametro: " + chave);
        }
    }
}
