/*
 * A service that checks whether a permission code is granted and reloads the rules; both calls may
 * throw.
 */
package com.dorrotec.osgi.api.services;

public interface IPerfilAcessoValidationService extends IService {

    public boolean possuiPermissao(String sglPermissao) throws Exception;

    public void refreshRegras() throws Exception;
}
