/*
 * Fetches the productivity and cost parameters that match the user, crop and technology level in
 * the context, as of the date under DATA or the current date when DATA is absent. It stores them
 * under PARAMETROPRODUTIVCUSTOLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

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

public class BuscaEntidadePorUsuarioCulturaBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Cultura cultura = (Cultura) ctx.get("CULTURA");
        NivelTecnologico nivel = (NivelTecnologico) ctx.get("NIVELTECNOLOGICO");

        // Recupera a data
        Date data = (Date) ctx.getUnsafe("DATA");
        
        // DATA is optional and read with getUnsafe. Without it, the search uses the date returned
        // by DateUtil.newDate().
        if ( data == null )
            data = DateUtil.newDate();
        
        ctx.set("PARAMETROPRODUTIVCUSTOLIST", ((IParametroProdutivCustoDAO) DAOFactory
                .getDao(ParametroProdutivCusto.class))
                .busca(usuario, cultura, nivel, data));
    }

}
