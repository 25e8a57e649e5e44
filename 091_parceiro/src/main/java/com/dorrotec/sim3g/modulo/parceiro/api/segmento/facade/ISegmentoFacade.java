/*
 * Facade for segment upkeep: listing, cancelling, removing and saving segments, and linking cotas
 * and payment conditions to them. Every operation returns void. The three getters expose event
 * delegators, each typed to a slickgrid listener for segment, cota or payment-condition rows.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.segmento.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener.ISegmentoCondPagamentoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener.ISegmentoCotaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener.ISegmentoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ISegmentoFacade {
	
	/**
	 * Filtered listing: the string filters, the two Byte arrays and the ints remove and nullify go
	 * to implementors as given, and nothing here says how null or empty arrays are handled.
	 */
	public void getList(String desc, String cot_cod, String ppagto_cod,
			String situacao, Byte[] tipo, Byte[] flagativo, int remove,
			int nullify) throws Exception;
    
	public void cancelar(Long[] segId) throws Exception;
	
	public void remove(Long segmentoId) throws Exception;

	public void save(Long[] clienteId) throws Exception;

	public void addCota(Long[] mtrcotId) throws Exception;

	public void removerCota(Long[] listMtrcotId) throws Exception;

	public void gravarCota(Long[] listMtrcotId) throws Exception;

	/**
	 * Unlike getCotaList below, this variant takes the segment id as a Long and adds a linkId.
	 */
	public void getCotaListVinculadas(String nomeOuCodigo, String data, 
			Long navigationSegmentoId, Long linkId) throws Exception;
	
	/**
	 * Here the segment id arrives as a String, whereas the linked-cota query above takes it as a
	 * Long.
	 */
	public void getCotaList(String nomeOuCodigo, String data, 
			String navigationSegmentoId) throws Exception;

	public void addCondPagamento(final Long[] ids) throws Exception;

	public void removerCondPagamento(final Long[] ids) throws Exception;

	public void gravarCondPagamento(Long[] listMtrcotId) throws Exception;

	/**
	 * Mirrors getCotaListVinculadas, with a Long segment id and an extra Long id.
	 */
	public void getCondPagamentoListVinculadas(final String name,
			final String cod, final Long navSegId,
			final Long id) throws Exception;

	public void getCondPagamentoList(final String name, final String cod, final String idAsync)
			throws Exception;

	/**
	 * This setter is the only member that takes a segment id outside the arguments of an
	 * operation.
	 */
	public void setIdSegmento(Long idSegmento);
	
	public void addSegmento(SegmentoTO to) throws Exception;

	/**
	 * Each of these delegators is typed to one listener interface, so segment, cota and
	 * payment-condition rows travel on separate channels.
	 */
	public EventDelegatorFactory.IEventDelegator<ISegmentoListener> getEventDelegatorSegmento();
	public EventDelegatorFactory.IEventDelegator<ISegmentoCotaListener> getEventDelegatorSegmentoCota();
	public EventDelegatorFactory.IEventDelegator<ISegmentoCondPagamentoListener> getEventDelegatorSegmentoCondPagamento();

	/**
	 * Overload without filters, next to the filtered getList above.
	 */
	public void getList() throws Exception;
}
