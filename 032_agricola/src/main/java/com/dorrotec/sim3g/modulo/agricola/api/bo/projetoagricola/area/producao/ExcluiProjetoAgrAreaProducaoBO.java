package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

/**
 * Classe que implementa o negocio de excluir um registro de producao para uma
 * area.
 */
public class ExcluiProjetoAgrAreaProducaoBO implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRAREAPRODUCAO};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        ProjetoAgrAreaProducao producao = ( ProjetoAgrAreaProducao ) contexto
                .get( "PROJETOAGRAREAPRODUCAO" );

        // Processamento
        DAOFactory.getDao( ProjetoAgrAreaProducao.class ).remove( producao );
    }
}
