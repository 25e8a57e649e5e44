package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.Iterator;
import java.util.List;

/**
 * Classe que implementa o negocio de buscar um tipo de pagamento pela sigla.
 */
public class BuscaTipoPagamentoValueVOPorSiglaBO implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code TIPOPAGAMENTOVOLIST};
     * <li> {@code SGLTIPOPAGAMENTO};
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code TIPOPAGAMENTOVO};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        List tipoPagamentoList = ( List ) contexto
                .get( "TIPOPAGAMENTOVOLIST" );
        // This command reads the list from TIPOPAGAMENTOVOLIST, while
        // GeraProjetoAgrAreaLocacaoVOListBO passes its own list straight to busca.
        String sglTipoPagamento = ( String ) contexto
                .get( "SGLTIPOPAGAMENTO" );

        //Processamento
        ValueVO selecionar = busca( tipoPagamentoList, sglTipoPagamento );

        // Saida
        contexto.set( "TIPOPAGAMENTOVO", selecionar );
    }

    /**
     * Returns the first ValueVO whose value equals the acronym, or null when the list is empty or
     * nothing matches. It is static so other BOs can search a list without going through the
     * context.
     */
    public static ValueVO busca(List tipoPagamentoList, String sglTipoPagamento) {
        ValueVO selecionar = null;
        for ( Iterator it = tipoPagamentoList.iterator(); it.hasNext(); ) {
            ValueVO vo = ( ValueVO ) it.next();
            // The first match wins, and later entries with the same value are ignored. A null
            // acronym never matches, because equals with null is false.
            if (vo.getValue().equals( sglTipoPagamento )) {
                selecionar = vo;
                break;
            }
        }
        return selecionar;
    }
}
