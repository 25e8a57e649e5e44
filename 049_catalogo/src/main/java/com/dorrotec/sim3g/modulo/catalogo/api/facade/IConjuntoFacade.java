/*
 * Declares the operations on conjuntos, their grupos, images and linked produtos that callers
 * drive through one facade instance. Every operation except the two delegator getters returns
 * void. The interface therefore gives data no return path other than the listeners registered on
 * those two event delegators: IConjuntoListener for grupo, conjunto and image data, and the
 * pick-list listener for product grids.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.IConjuntoProdutoPickListListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IConjuntoFacade {
    
    public EventDelegatorFactory.IEventDelegator<IConjuntoListener> getEventDelegator();

    public EventDelegatorFactory.IEventDelegator<IConjuntoProdutoPickListListener> getEventDelegatorProduto();

    public void getGrupoList() throws Exception;

    public void saveGrupos() throws Exception;

    /**
     * superior is a boxed Long, so callers can pass null, unlike the primitive codes that
     * editGrupo and removeGrupo take.
     */
    public void addGrupo(String grupoCamada, Long superior) throws Exception;

    public void editGrupo(String descricao, long codigoGrupo) throws Exception;

    public void removeGrupo(long codigoGrupo) throws Exception;

    public void addImagem(byte[] bs, byte[] data) throws Exception;

    public void getConjuntoImage(long codigoConjunto, long codigoImagem) throws Exception;

    public void getListAjax(String busca, int registroInicial) throws Exception;

    public void getList(String descricao) throws Exception;

    public void editConjunto(long idConjunto) throws Exception;
    
    public void deleteConjunto(long idConjunto) throws Exception;

    public void save(Conjunto conjunto, List<Long> listIdImagem) throws Exception;

    public void addProdutoVinculados(Long[] idProdutos, long idConjunto) throws Exception;

    /**
     * Argument order is the reverse of addProdutoVinculados: the conjunto id comes first and the
     * product ids second.
     */
    public void removerProdutoVinculados(long idConjunto, Long[] idProdutos) throws Exception;

    public void searchProdutoNaoVinculado(long idConjunto, String descricao, String grupo, int pageNo, int pageSize) throws Exception;

    public void searchProdutoVinculado(long idConjunto, String descricao, String grupo, int pageNo, int pageSize) throws Exception;

    /**
     * Declares the narrower ValidationException rather than Exception, so callers can catch
     * validation failures on their own.
     */
    public void validaConjunto(Conjunto conjunto) throws ValidationException;

}
