package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que implementa o negocio de buscar locacoes aplicadas a uma area.
 */
public class BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO implements
        ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRICOLAAREA};
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code PRODUTOAGRAREALOCACAOLIST};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        ProjetoAgricolaArea area = ( ProjetoAgricolaArea ) contexto
                .get( "PROJETOAGRICOLAAREA" );

        // Processamento
        List areas = new ArrayList( 1 );
        // Wraps the single area in a one-element list so the list-based BO can do the search.
        areas.add( area );
        // This key stays in the context after the call, replacing any area list that was already
        // stored under it.
        contexto.set( "PROJETOAGRICOLAAREALIST", areas );
        // Must run before the rename below, because this BO is what writes LOCACAOLIST.
        new BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaListBO()
                .execute( contexto );

        // renomeia LOCACAOLIST
        new ConversorBO().add( "LOCACAOLIST",
                "PRODUTOAGRAREALOCACAOLIST" ).execute(
                contexto );
    }
}
