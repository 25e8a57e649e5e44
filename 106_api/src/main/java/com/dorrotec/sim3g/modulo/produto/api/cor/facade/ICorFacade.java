/*
 * Contract of a stateful colour maintenance facade. setIdCor selects a colour, addCor adds one,
 * and save and cancelar act on grid rows by key. The image methods stage, read, remove and persist
 * a colour image. The list methods return void, and getEventDelegator exposes ICorListener, a grid
 * listener of CorTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.cor.facade;

import com.dorrotec.sim3g.modulo.produto.api.cor.listener.ICorListener;
import com.dorrotec.sim3g.modulo.produto.api.cor.to.CorTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICorFacade
{

   public void setIdCor(Long idCor);

   public void save(Long[] rowsKey) throws Exception;

   public void cancelar(Long[] rowsKey) throws Exception;

   public void getList() throws Exception;

   public void getList(String codigo, String descricao, String situacao, Byte[] idnAtivos, int primeiroRegistro, int quantidadeRegistros)
      throws Exception;

   public void addCor(CorTO cor) throws Exception;

   public void addImagemCor(byte[] imagem) throws Exception;

   public void removeImagem(String nomeArquivo);

   public byte[] getImagemCor() throws Exception;

   public void persisteImagem();

   public EventDelegatorFactory.IEventDelegator<ICorListener> getEventDelegator();


}
