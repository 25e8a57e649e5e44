/*
 * Service contract whose single check returns nothing on success and signals failure by throwing
 * ControleAcessoHorarioLaboralException.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.ControleAcessoHorarioLaboralException;

public interface IUsuarioControleAcessoService extends IService {
	
	public void validarControleAcessoPorHorarioLaboral() throws ControleAcessoHorarioLaboralException;
	
}
