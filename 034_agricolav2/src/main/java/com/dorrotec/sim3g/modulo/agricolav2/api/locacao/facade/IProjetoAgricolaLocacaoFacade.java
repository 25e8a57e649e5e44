/*
 * Declares the operations on the rental records of an agricultural project and on their renters.
 * These cover a listing with filters and paging, adding, saving, cancelling and deleting, and
 * lookups for partners, rental types, plots, contacts and payment types. Every operation returns
 * void. Two event delegators give the rental listeners and the renter listeners separately.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.locacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.listener.IProjetoAgricolaLocacaoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.listener.IProjetoAgricolaLocatarioListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

public interface IProjetoAgricolaLocacaoFacade {

    EventDelegatorFactory.IEventDelegator<IProjetoAgricolaLocacaoListener> getEventDelegator();
    
    void getList() throws WSException;
    
    /**
     * Id filters are passed as arrays, and startRow with pageSize selects one page of the listing.
     */
    void getList(String nrDocLocacao, Long[] tipoLocacao, Date dtInicio, Date dtFim, Long[] parceiros, String descricao, BigDecimal vrLocacao, String potencialFinanceiro, Long[] talhoes, int startRow, int pageSize) throws WSException;
    
    void save(Long[] values) throws Exception;
    
    void delete(Long value) throws Exception;
    
    void getParceiroList(String valor) throws DAOException;
    
    void getTipoLocacaoList(String valor) throws DAOException;

    void getTalhaoList(String valor) throws DAOException;
    
    void getContatoPessoaList(String nome) throws DAOException;

    void getTipoPagamento() throws Exception;
    
    void add(ProjetoAgricolaLocacaoTO locacaoTO) throws Exception;
    
    void cancelar(Long[] values) throws Exception;
    
    /**
     * Declares no checked exception, unlike the renter operations that follow it.
     */
    public void instanceLocatario(Long values);

    /**
     * Kept apart from getEventDelegator, so the renter listener type gets its own delegator.
     */
    EventDelegatorFactory.IEventDelegator<IProjetoAgricolaLocatarioListener> getEventDelegatorLocatario();
    
    void getListLocatario() throws WSException;

    void addLocatario(ProjetoAgricolaLocatarioTO projetoAgricolaLocatarioTO) throws Exception;

    void deleteLocatario(Long value) throws WSException;

    void saveLocatario(Long[] values) throws Exception;

    void cancelarLocatario(Long[] values) throws WSException;

}
