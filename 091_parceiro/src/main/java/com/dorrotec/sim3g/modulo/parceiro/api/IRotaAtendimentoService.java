/*
 * Service contract that keeps an untyped HashMap through a setter and getter, saves route data for
 * an agent code, name and date, and returns a screen Class.
 */
package com.dorrotec.sim3g.modulo.parceiro.api;

import com.dorrotec.osgi.api.services.IService;

import java.util.Date;
import java.util.HashMap;

public abstract interface IRotaAtendimentoService extends IService
{

	public abstract void setDados(HashMap dados);

	public abstract HashMap getDados();

	public abstract void gravaDados(HashMap rotasSeg, long codAgente, Date data, String agente) throws Exception;

	public abstract Class getTelaRota() throws Exception;
}
