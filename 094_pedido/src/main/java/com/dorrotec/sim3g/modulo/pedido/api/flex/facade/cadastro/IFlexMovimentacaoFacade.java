/*
 * Facade for the movements of one control-flex record. It loads, searches, creates and saves
 * movement rows. It returns no data and reports through IFlexMovimentacaoListener callbacks on its
 * delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexMovimentacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IFlexMovimentacaoFacade {

    public void getMovimentos() throws DAOException;

    /**
     * Saves the edited movements of one control-flex record and one partner in a single call.
     */
    public void gravarMovimentos(Long idControleFlex, Long idParceiro, List<ControleFlexMovimentacaoTO> controleFlexMovimentosTo)
	    throws Exception;

    /**
     * Starts a new movement for the given action code. It declares no checked exception, unlike
     * the other methods.
     */
    public void novoMovimento(Long idControleFlex, Long idParceiro, String cfmoAcao);

    /**
     * Paged search with value and date ranges, status, type and origin arrays, free text and
     * partner ids.
     */
    public void buscaMovimentos(
    		Long idControleFlex, 
    		String clieCodigo,
    		BigDecimal cfmoValor1, BigDecimal cfmoValor2,
    		Byte[] cfmoSituacao, Byte[] cfmoTipo,  Byte[] cfmoOrigem,
    		String pesqTexto,   Long[] idsParceiro,
            Date cfmoDataDe, Date cfmoDataA,
    		int inicio, int quantidade
    		) throws DAOException;

    public void buscaMovimentos(Long idControleFlex, Long idParceiro) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IFlexMovimentacaoListener> getEventDelegator();

}
