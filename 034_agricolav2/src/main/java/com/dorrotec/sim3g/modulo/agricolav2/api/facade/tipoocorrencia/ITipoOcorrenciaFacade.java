/*
 * Declares listing, add, save, cancel and remove operations on TipoOcorrenciaTO records, with one
 * event delegator as the only declared output. The filtered getList takes code, description and
 * tipopalhada filters and pages with start and number.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoOcorrenciaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoOcorrenciaFacade {

	public void getList(String cdocorrencia, String descricaoocorrencia, Byte[] tipopalhada, int start, int number) throws Exception;
	public void getList() throws Exception;
	
	public void add(TipoOcorrenciaTO ocorrencia) throws Exception;
	public void save(Long[] ids) throws Exception;
	public void cancelar(Long[] ids) throws Exception;
	public void remove(Long id)  throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<ITipoOcorrenciaListener> getEventDelegator() ;
	
}
