package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * Recupera a Cultura do Projeto AgrÃ­cola.<br/>
 */
public class RecuperaCulturaDoProjetoAgricolaBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            o contexto.
     * @throws Exception
     *             em caso de erro.
     */
    public void execute(Context contexto) throws Exception {

        // PROJETOAGRICOLA must be present. A null cultura is stored in CULTURA as is.
        ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
        contexto.set("CULTURA", projetoAgricola.getCultura());
    }
}
