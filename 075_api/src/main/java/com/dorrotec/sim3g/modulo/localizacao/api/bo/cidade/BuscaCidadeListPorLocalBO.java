/*
 * When the LOCAL in the context has a city, hands the lookup to the federative-unit command using
 * that city's unit; otherwise it sets nothing.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;

public class BuscaCidadeListPorLocalBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Local local = (Local)contexto.getUnsafe("LOCAL");

        if (local != null && local.getCidade() != null) {
            contexto.set("UNIDADEFEDERATIVA",local.getCidade().getUnidadeFederativa());
            new BuscaCidadeListPorUnidadeFederativaBO().execute(contexto);
        }
    }
}
