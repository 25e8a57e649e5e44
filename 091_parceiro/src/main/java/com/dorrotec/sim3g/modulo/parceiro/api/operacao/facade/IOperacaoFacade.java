/*
 * Declares the operations on OperacaoTO records: adding one, paged filtered listing, and saving,
 * cancelling or removing by id. Listeners are attached with adicionarListener and removerListener
 * instead of through a delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.operacao.to.OperacaoTO;

public interface IOperacaoFacade {

    void add(OperacaoTO operacao) throws Exception;

    void getList() throws Exception;

    void getList(
            String descricao,
            String sglOperacao,
            String sglTipoOperacao,
            Byte[] idnsAtivo,
            int inicio,
            int quantidade
    ) throws Exception;

    void save(Long[] ids) throws Exception;

    void adicionarListener(IOperacaoFacadeListener listener);

    void removerListener(IOperacaoFacadeListener listener);

    void remove(Long id) throws Exception;

    void cancel(Long[] ids) throws Exception;

}
