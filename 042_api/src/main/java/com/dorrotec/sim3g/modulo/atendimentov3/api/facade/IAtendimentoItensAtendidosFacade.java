/*
 * Declares operations on attended items and their images, and exposes an event delegator typed to
 * IAtendimentoItensAtendidosListener. Item changes take one Long id or arrays of ids, and the
 * image methods exchange raw byte arrays.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IAtendimentoItensAtendidosFacade
{
    EventDelegatorFactory.IEventDelegator<IAtendimentoItensAtendidosListener> getEventDelegator();

    void addItem(AtendimentoItemTO itemTO) throws WSException;

    void cancelar(Long[] ids) throws WSException;

    void remove(Long idItem) throws WSException;

    void save(Long[] ids) throws Exception;

    void removerImagem(Long idImagem) throws DAOException;

    byte[] getImagem(Long id) throws DAOException;

    List<AtendimentoRupturaImg> getImagemIdList(Long id) throws DAOException;

    Long adicionarImagem(byte[] fotoBytes, Long idItem) throws DAOException, ValidationException;

    /**
     * Returns void despite taking a search string, a row index and a page size, so its results
     * reach callers by another path. The listener type offers atualizaProdutoList for
     * List<ComboTO> results, just as it offers atualizaJustificativaList alongside
     * getTiposJustificativa.
     */
    void getProdutos(String string, int rowIndex, int pageSize) throws WSException;

    void getTiposJustificativa(String string, int rowIndex, int pageSize) throws WSException;

    AtendimentoItemTO getItensAtendidos(Long idItem) throws DAOException;
}
