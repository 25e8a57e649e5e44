/*
 * Marker IService that declares no methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface ICalculaQuantidadeProdutoGradeService extends IService {
}
