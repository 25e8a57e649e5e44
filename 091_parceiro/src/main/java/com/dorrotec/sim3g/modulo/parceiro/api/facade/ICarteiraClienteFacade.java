/*
 * Contract for a facade over client-portfolio operations: searching partners and users with text
 * and filter arrays, counting map information, fetching markers and creating, editing or removing
 * links between a user and a partner or location. Except for countInfoPorUsuario and
 * getEventDelegator, every operation returns void and declares Exception. This leaves the
 * delegator typed to ICarteiraClienteListener as the only typed outlet the interface itself offers
 * for those calls. Both ids and flags are boxed Long values, so null is a possible argument the
 * implementation must handle.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.ICarteiraClienteListener;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICarteiraClienteFacade {
	
	public void preencheDadosIniciais() throws Exception;
	
	public void buscaParceirosPorString(String cadeia, Filtro[] filtros) throws Exception;
	
	public void refreshParceirosFilters(String cadeia, Filtro[] filtros) throws Exception;
	
	public void buscaUsuarios(String cadeia, Filtro[] filtros) throws Exception;
	
	public void refreshUsuariosFilters(String cadeia, Filtro[] filtros) throws Exception;
	
	/**
	 * The only query here that hands its result straight back, as an untyped Object array, so
	 * callers must know the element order and types by convention.
	 */
	public Object[] countInfoPorUsuario(Long idUsuario, boolean isParceiro) throws Exception;
	
	public void buscaClientesPorUsuarioOuLocal(Long idUsuario, Long idLocal) throws Exception;
	
	public void buscaParceirosMarkersPorUsuario(Long idUsuario) throws Exception;
	
	public void buscaLocalMarkerPorIdUsuarioEIdLocal(Long idUsuario, Long idLocal) throws Exception;

	/**
	 * Unlike the other search methods, it takes an id array besides the text and filters, and the
	 * boolean reuses the same partner switch as countInfoPorUsuario.
	 */
	public void countMapaInfo(String cadeia, Long[] ids, Filtro[] filtros, boolean isParceiro) throws Exception;
	
	public void removerVinculo(Long idUsuario, Long idParceiro) throws Exception;

	public void recuperarLocalInfoPorId(Long idLocal, boolean isParceiro) throws Exception;
	
	/**
	 * Takes the old and the new partner id separately, so one call replaces an existing link
	 * rather than adding a second one.
	 */
	public void editarVinculo(Long idUsuario, Long idAntigoParceiro, Long idNovoParceiro) throws Exception;

	EventDelegatorFactory.IEventDelegator<ICarteiraClienteListener> getEventDelegator();
	
	/**
	 * Declared without public, yet still public, since interface methods are implicitly public.
	 */
	void novoVinculo(Long idUsuario, Long idNovoLocal)throws Exception;
	
}
