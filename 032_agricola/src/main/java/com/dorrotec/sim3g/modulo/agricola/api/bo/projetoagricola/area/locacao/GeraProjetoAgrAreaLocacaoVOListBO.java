package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.agricola.api.bo.locacao.ObtemTipoPagamentoListBO;
import com.dorrotec.sim3g.modulo.agricola.api.vo.projetoagricola.area.locacao.ProjetoAgrAreaLocacaoVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Classe que implementa o negocio de gerar a lista de VOs para as locacoes
 * aplicadas a uma area.
 */
public class GeraProjetoAgrAreaLocacaoVOListBO implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code LOCACAOLIST};
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code LOCACAOVOLIST};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        List locacaoList = ( List ) contexto
                .get( "LOCACAOLIST" );

        // Obtem Tipo Pagamento List
        new ObtemTipoPagamentoListBO().execute( contexto );
        // Read right after ObtemTipoPagamentoListBO runs, so the list left under this key is the
        // one searched. The key differs from TIPOPAGAMENTOVOLIST.
        List tipoPagamentoList = ( List ) contexto
                .get( "TIPOPAGAMENTOLIST" );

        // Processamento
        List voList = new ArrayList();
        // Builds one VO per locacao, in the same order. An empty LOCACAOLIST yields an empty
        // LOCACAOVOLIST.
        for ( Iterator it = locacaoList.iterator(); it.hasNext(); ) {
            ProjetoAgrAreaLocacao locacao = ( ProjetoAgrAreaLocacao ) it.next();
            // When the payment acronym has no match in the list, the VO gets a null payment
            // description instead of an error.
            ProjetoAgrAreaLocacaoVO vo = new ProjetoAgrAreaLocacaoVO();

            // seta a locacao no VO
            vo.setLocacao( locacao );

            // seta a descricao do tipo da locacao no VO
            vo.setTipoLocacao( locacao.getTipoLocacao().getDescricao() );

            // busca a descricao do tipo de pagamento
            ValueVO tipoPagamento = BuscaTipoPagamentoValueVOPorSiglaBO.busca(
                    tipoPagamentoList, locacao.getSglTipoAcordoPagamento() );
            //seta a descricao do tipo de pagamento no VO
            vo
                    .setTipoPagamento( ( tipoPagamento == null ) ? null
                            : tipoPagamento.getDescricao() );

            // grava o VO na lista
            voList.add( vo );
        }

        // Saida
        contexto.set( "LOCACAOVOLIST",
                voList );
    }
}
