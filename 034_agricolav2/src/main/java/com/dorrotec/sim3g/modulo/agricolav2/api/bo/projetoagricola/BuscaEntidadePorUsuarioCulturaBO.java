/*
 * Fetches the ParametroProdutivCusto entries for the "USUARIO", "CULTURA" and "NIVELTECNOLOGICO"
 * in the context, as of a reference date, and stores them under "PARAMETROPRODUTIVCUSTOLIST".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * Bus entidades (ParametroProdutivCusto) por Usuario, Cultura e NivelTecnologico.
 *
 */
public class BuscaEntidadePorUsuarioCulturaBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario)ctx.get("USUARIO");
        Cultura cultura = (Cultura)ctx.get("CULTURA");
        NivelTecnologico nivel = (NivelTecnologico)ctx.get("NIVELTECNOLOGICO");
        Date data = (Date)ctx.getUnsafe("DATA");
        
        // "DATA" is optional. When it is absent, the query uses DateUtil.newDate(), so a caller
        // can ask for another moment by setting the key before the command runs.
        if(data == null) 
            data = DateUtil.newDate();
        
        ctx.set("PARAMETROPRODUTIVCUSTOLIST",
                ((IParametroProdutivCustoDAO) DAOFactory.getDao(ParametroProdutivCusto.class)).busca(usuario, cultura, nivel, data));
    }

}
