/*
 * Service interface giving a field string and a boolean check on an entity name.
 */
package com.dorrotec.sim3g.modulo.usuario.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IFieldSearchService extends IService {
	
    public String getField();
    
    public boolean validarEntityName(String entityName);

}
