package com.dorrotec.sim3g.modulo.produto.api.imposto;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Facade behind the tax grid. Results are delivered through the event delegator, not returned.
 */
public interface IImpostoFacade {
    
    /**
     * Utilizado pela Grid para paginar/ordenar
     * 
     * @param searchField
     * @param searchOper
     * @param sglImposto
     * @param descricao
     * @param observacao
     * @param idnAtivo
     * @param page
     * @param rows
     * @throws Exception
     */
    public void getList(final String searchField, final String searchOper,
            final String sglImposto,
            final String descricao,
            final String observacao,
            final Byte[] idnAtivo
            , final int page, final int rows
            ) throws Exception;
    
    public void getList() throws Exception;
    
    public void cancelar(Long[] IDX) throws Exception;
    
    /**
     * Takes a single id, unlike cancelar and save, which take arrays of row ids.
     */
    public void remove(Long id) throws Exception;
    
    public void save(Long[] IDX) throws Exception;
    
    public void addImposto(ImpostoTO to) throws Exception;
    
    public EventDelegatorFactory.IEventDelegator<IImpostoListener> getEventDelegator();
    
}
