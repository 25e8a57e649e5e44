/*
 * Service contract describing one tab: a label, an image id, an order number, plus fragment and
 * facade returned as untyped Objects.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IAtendimentoAbaService extends IService {

	String getLabel();

	int getImage();

	int getOrdem();

	Object getFragment();

	Object getFacade();

}
