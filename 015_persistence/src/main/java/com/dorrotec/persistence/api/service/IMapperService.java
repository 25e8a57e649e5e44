/*
 * Service that returns an IMapper for an entity class given by name, passing reflection exceptions
 * on to callers.
 */
package com.dorrotec.persistence.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.persistence.api.IMapper;

public interface IMapperService extends IService {

	public abstract IMapper getMapperInstance(String entityClassName)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException;

}
