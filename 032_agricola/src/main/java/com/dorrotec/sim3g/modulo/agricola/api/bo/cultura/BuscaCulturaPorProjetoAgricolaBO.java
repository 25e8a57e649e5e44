package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * Recupera a Cultura do Projeto AgrÃ­cola.<br/>
 */
public class BuscaCulturaPorProjetoAgricolaBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            context.
     */
    public void execute(final Context contexto) throws Exception {

        // PROJETOAGRICOLA must be in the context. A null cultura on the project is stored as is.
        ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
        contexto.set("CULTURA", projetoAgricola.getCultura());
    }

}
