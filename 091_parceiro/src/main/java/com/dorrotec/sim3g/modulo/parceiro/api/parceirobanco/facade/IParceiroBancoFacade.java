package com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.listener.IParceiroBancoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * getList returns nothing. Grid data is only seen through the listeners registered with
 * getEventDelegator().
 */
public interface IParceiroBancoFacade {

    /**
     * Overload without filters or paging.
     */
    void getList() throws Exception;

    /**
     * Method that strucures the list to fill the slick grid.
     *
     * @param nomeParceiro
     * @param homePage
     * @param cnpj
     * @param situacoes
     * @param primeiroRegistro
     * @param qntRegistro
     * @throws Exception
     */
    void getList(String nomeParceiro, String homePage, String cnpj, Byte[] situacoes, int primeiroRegistro,
                 int qntRegistro) throws Exception;

    /**
     * Method to cancel a banking partner or banking partners.
     *
     * @param idsParceiroBanco array of banking partners.
     */
    void cancelar(Long[] idsParceiroBanco) throws WSException;

    /**
     * Listeners registered here receive grid events carrying ParceiroBancoTO rows.
     */
    EventDelegatorFactory.IEventDelegator<IParceiroBancoListener> getEventDelegator();

    /**
     * Method for editing excluded registers.
     *
     * @param idsParceiroBanco
     * @throws Exception
     */
    void gravar(Long[] idsParceiroBanco) throws Exception;

    /**
     * Method for creating a new banking partner.
     *
     * @param parceiroBancoTO
     * @throws WSException
     */
    void add(ParceiroBancoTO parceiroBancoTO) throws WSException;

}
