package com.dorrotec.sim3g.modulo.parceiro.api.banco;

import com.dorrotec.osgi.api.services.IService;

/**
 * Builds one banco facade for the given pair of parceiro and banco identifiers.
 */
public interface IBancoFacadeFactory extends IService {

    /**
     * Cria o facade de banco.
     *
     * @param idParceiro the id parceiro
     * @param idBanco    the id banco
     * @return the i banco facade
     */
    public IBancoFacade create(long idParceiro, long idBanco);
}
