package com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

/**
 * Published as an IService. Creating a facade may fail with WSException.
 */
public interface IParceiroBancoFacadeFactory extends IService {

    /**
     * Method that creates new {@link IParceiroBancoFacade}
     *
     * @return {@link IParceiroBancoFacade}
     */
    IParceiroBancoFacade createNew() throws WSException;

}
