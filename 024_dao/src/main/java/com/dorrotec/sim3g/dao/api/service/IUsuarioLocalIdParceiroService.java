/*
 * Service contract that adds no methods beyond IService.
 */
package com.dorrotec.sim3g.dao.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioLocalIdParceiroService extends IService {

}
