/*
 * Declares operations on billing types: adding from a TO, saving or cancelling batches of ids, and
 * listing. Every method except getEventDelegator returns void, so results leave only through the
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoCobrancaListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoCobrancaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

/**
 * Interface que representa as operações de negócio sobre as instâncias de TipoCobranca.
 */
public interface ITipoCobrancaFacade
{

   public EventDelegatorFactory.IEventDelegator<ITipoCobrancaListener> getEventDelegator();

   public void addTipoCobranca(TipoCobrancaTO tipoCobranca) throws Exception;

   public void save(Long[] ids) throws Exception;

   public void cancelar(Long[] ids) throws Exception;

   public void getList() throws Exception;

   /**
    * Filtered, paged listing: name, code and rate, then seven option flags, each as a Byte array,
    * then start index and row count.
    */
   public void getList(String nome, String codigo, BigDecimal taxa, Byte[] idnOpcao1, Byte[] idnOpcao2, Byte[] idnOpcao3, Byte[] idnOpcao4, Byte[] idnOpcao5, Byte[] idnOpcao6, Byte[] idnOpcao7, int inicio,
            int quantidade) throws Exception;
   
}
