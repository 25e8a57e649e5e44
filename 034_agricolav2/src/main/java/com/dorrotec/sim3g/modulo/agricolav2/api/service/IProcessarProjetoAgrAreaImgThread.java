package com.dorrotec.sim3g.modulo.agricolav2.api.service;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

/**
 * Serviço de processamento de imagens do projeto agricola area.
 *
 */
public interface IProcessarProjetoAgrAreaImgThread extends IWsThreadService, IService {
    
}
