/*
 * A marker type joining IWsThreadService and IService without declaring any members of its own.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.impl;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

public interface IProcessarAtendimentoPontoGpsELocalLocalAreaThread extends IWsThreadService, IService {}
