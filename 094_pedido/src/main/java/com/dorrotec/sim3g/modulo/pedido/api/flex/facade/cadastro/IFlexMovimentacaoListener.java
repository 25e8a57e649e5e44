/*
 * Grid listener for flex movement rows. It adds callbacks for the first load, for rows after
 * saving, for a newly created row with its action code, and for a block message.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexMovimentacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IFlexMovimentacaoListener extends ISlickGridListener<ControleFlexMovimentacaoTO> {

    public void dadosIniciais(List<ControleFlexMovimentacaoTO> movimentosFlex);
    public void atualizaMovimentosGravado(List<ControleFlexMovimentacaoTO> movimentosFlex);
    public void atualizaNovoMovimento(ControleFlexMovimentacaoTO controleFlexMovimentosTo, String cfmoAcao);
    /**
     * The list has no element type, so the receiver must know what the facade puts in it.
     */
    public void exibeMensagemBloqueioLiberacaoFlex(List<?> bloqueio);

}
