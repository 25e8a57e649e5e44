package com.dorrotec.sim3g.modulo.produto.api.localentrega;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Facade behind the delivery-location grid. It also has lookups for users, locations and clients,
 * all answered through the event delegator.
 */
public interface ILocalEntregaFacade {
    
    /**
     * Utilizado pela Grid para paginar/ordenar
     * 
     * @param searchField
     * @param idParceiro
     * @param idLocal
     * @param idUsuario
     * @param domingo
     * @param segunda
     * @param terca
     * @param quarta
     * @param quinta
     * @param sexta
     * @param sabado
     * @param page
     * @param rows
     * @throws Exception
     */
    public void getList( final String searchField,
            final Long[] idParceiro, final Long[] idLocal, final Long[] idUsuario,
            final Byte[] domingo, final Byte[] segunda, final Byte[] terca,
            final Byte[] quarta,
            final Byte[] quinta,
            final Byte[] sexta, final Byte[] sabado,
            final int page, final int rows
            ) throws Exception                ;
    
    public void getList() throws Exception;
    
    public void cancelar(Long[] IDX) throws Exception;
    
    public void remove(Long id) throws Exception;
    
    public void save(Long[] IDX) throws Exception;
    
    public void addEntrega(LocalEntregaTO to) throws Exception;
    
    public EventDelegatorFactory.IEventDelegator<ILocalEntregaListener> getEventDelegator();

    
    /**
     * The lookup methods declare WSException rather than the generic Exception used by the grid
     * methods.
     */
    public void getUsuariosHierarquia( String filtro, int page, int rows, long idUsuario ) throws WSException;
    
    public void getLocais( String filtro, Long idParceiro, int page, int rows ) throws WSException;
    
    public void getClientes(String filtro, int page, int rows, long idParceiro) throws WSException;

    
    
}
