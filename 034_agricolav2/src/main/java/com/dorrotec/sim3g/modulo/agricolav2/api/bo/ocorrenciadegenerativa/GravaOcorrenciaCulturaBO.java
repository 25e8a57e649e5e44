/*
 * Persists the OcorrenciaCultura link placed in the context under OCORRENCIACULTURA;
 * SeparaListaOcorrenciaCulturaPermissaoBO sets that key before each call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;

public class GravaOcorrenciaCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        OcorrenciaCultura ocorrenciaCultura = (OcorrenciaCultura) contexto.get("OCORRENCIACULTURA");
        DAOFactory.getFactory().getDaoByEntity(OcorrenciaCultura.class).persist(ocorrenciaCultura);
    }

}
