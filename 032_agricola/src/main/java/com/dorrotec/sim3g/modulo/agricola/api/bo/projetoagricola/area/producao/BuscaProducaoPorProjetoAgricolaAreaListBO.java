/*
 * Loads the production records for a list of areas and orders them by date. It reads
 * PROJETOAGRICOLAAREALIST, passing a new empty list to getUnsafe as the fallback. It queries
 * ProjetoAgrAreaProducao restricted to those areas, sorts the result, and stores it under
 * PROJETOAGRAREAPRODUCAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.field.ReturnProjetoAgrAreaProducaoData;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Busca a lista de producao agricola de projetos agricolas.
 */
public class BuscaProducaoPorProjetoAgricolaAreaListBO implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRICOLAAREALIST};
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code PROJETOAGRAREAPRODUCAOLIST};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        List areas = ( List ) contexto.getUnsafe(
                "PROJETOAGRICOLAAREALIST",
                new ArrayList() );

        // Processamento
        IProjetoAgrAreaProducaoConsulta c = ( IProjetoAgrAreaProducaoConsulta ) DAOFactory
                .getDao( ProjetoAgrAreaProducao.class ).criaConsulta();
        // Limits the query to production records whose area is one of the given areas.
        c.inProjetoAgricolaArea( areas );
        List list = c.list();
        // Sorts in place, so the list returned by the query must be modifiable. The comparison
        // uses the date that ReturnProjetoAgrAreaProducaoData reads from each record, and the
        // false flag selects one of the two orders of ComparaDatas.
        Collections.sort( list, new ComparaDatas(
                new ReturnProjetoAgrAreaProducaoData(), false ) );

        // Saida
        contexto.set( "PROJETOAGRAREAPRODUCAOLIST",
                list );
    }
}
