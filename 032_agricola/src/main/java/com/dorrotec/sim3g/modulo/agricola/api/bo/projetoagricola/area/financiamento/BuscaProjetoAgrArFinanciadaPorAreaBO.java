package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.financiamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

/**
 * A area agricola (ProjetoAgricolaArea) esta relacionada com a area financiada
 * (ProjetoAgrArFinanciada). Esta classe busca a area financiada para uma area
 * agricola.
 */
public class BuscaProjetoAgrArFinanciadaPorAreaBO implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRICOLAAREA};
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code PROJETOAGRARFINANCIADA}
     * (opcional).
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        ProjetoAgricolaArea area = ( ProjetoAgricolaArea ) contexto
                .get( "PROJETOAGRICOLAAREA" );

        // Processamento
        List projetoAgrArFinanciadaList = area.getProjetoAgrArFinanciadaList();
        // Stays null when the area has no financed area, so PROJETOAGRARFINANCIADA is always
        // written to the context, possibly as null.
        ProjetoAgrArFinanciada financiada = null;
        // A null list and an empty list both leave the output null. When several financed areas
        // exist, only the first in list order is used.
        if (projetoAgrArFinanciadaList != null && projetoAgrArFinanciadaList.size() > 0) {
            // usa a primeira area financiada da lista
            financiada = ( ProjetoAgrArFinanciada ) projetoAgrArFinanciadaList.get( 0 );
        }

        // Saida
        contexto.set( "PROJETOAGRARFINANCIADA", financiada );
    }
}
