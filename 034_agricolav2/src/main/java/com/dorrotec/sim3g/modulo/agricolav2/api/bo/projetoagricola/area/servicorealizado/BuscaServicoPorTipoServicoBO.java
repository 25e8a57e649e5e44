/*
 * Publishes under SERVICOLIST the services of the TipoServico found under TIPOSERVICO in the
 * context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

import java.util.ArrayList;

public class BuscaServicoPorTipoServicoBO implements ICommand{
    @Override
    public void execute( Context contexto ) throws Exception {
        TipoServico tipoServico = ( TipoServico ) contexto.get( "TIPOSERVICO" );
        // With no service type in the context an empty list is stored, so the key is filled on
        // both paths.
        if( tipoServico == null ) {
            contexto.set( "SERVICOLIST", new ArrayList() );
        } else {
            contexto.set( "SERVICOLIST", tipoServico.getServicoList() );
        }
    }

}
