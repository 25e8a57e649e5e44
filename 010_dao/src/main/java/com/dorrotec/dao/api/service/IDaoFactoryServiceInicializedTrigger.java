/*
 * Marker service interface with no methods of its own, extending IService.
 */
package com.dorrotec.dao.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IDaoFactoryServiceInicializedTrigger extends IService {

}
