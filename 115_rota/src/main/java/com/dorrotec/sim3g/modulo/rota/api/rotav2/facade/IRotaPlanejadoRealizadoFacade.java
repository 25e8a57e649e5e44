/*
 * Declares a facade with four data-loading methods that return void, plus two event delegators,
 * one typed for indicator listeners and one for map listeners. It also returns a route, a partner
 * logo and an image flag directly.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IRotaPlanejadoRealizadoFacade {
	EventDelegatorFactory.IEventDelegator<IRotaPlanejadoRealizadoIndicadorListener> getEventDelegatorIndicador();

	EventDelegatorFactory.IEventDelegator<IRotaPlanejadoRealizadoMapsListener> getEventDelegatorMaps();

	void getRotaLocalForDay(Date data) throws Exception;

	void getRotaIndicador(Long idRota) throws Exception;

	byte[] getLogoParceiro(Long idParceiro) throws Exception;

	boolean isPossuiImage(Long idRotaRealizada) throws Exception;

	RotaTO getRotaTO(Long idRota) throws Exception;

	void getRotaIndicadorByYear(Long idRota, Long ano) throws Exception;

	/**
	 * setores is a single String, while the other filters are Long id arrays.
	 */
	void getRotaRealizadaForDay(Date data, String setores, Long[] idsMunicipios, Long[] idsCategoria,
			Long[] idsSituacao, Long[] idsUsuarios) throws Exception;
}
