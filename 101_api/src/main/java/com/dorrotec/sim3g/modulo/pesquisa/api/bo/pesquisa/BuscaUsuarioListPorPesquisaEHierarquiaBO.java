package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * Leaves under USUARIOLIST only the users that are both linked to the survey and returned by the
 * hierarchy search.
 */
public class BuscaUsuarioListPorPesquisaEHierarquiaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        buscaUsuarioListPorPesquisaEHierarquia( contexto );
    }

    private void buscaUsuarioListPorPesquisaEHierarquia(Context contexto) throws Exception {

        // Busca os usuarios associados a pesquisa.
        new BuscaUsuarioListPorPesquisaBO().execute( contexto );
        // Both commands write USUARIOLIST, so the survey list must be read here, before the
        // hierarchy command overwrites it.
        List usuariosPorPesquisa = ( List ) contexto.get( "USUARIOLIST" );

        // Agora, busca os usuarios de acordo com a hierarquia
        new BuscaUsuariosPorHierarquiaBO().execute( contexto );
        List usuariosPorHierarquia = ( List ) contexto.get( "USUARIOLIST" );

        // Faz a intersecao dos usuarios que estao na pesquisa e os usuarios obtidos pela hierarquia
        List usuarioList = EntityListUtils.intersecao( usuariosPorPesquisa, usuariosPorHierarquia );

        contexto.set( "USUARIOLIST", usuarioList );
    }
}
