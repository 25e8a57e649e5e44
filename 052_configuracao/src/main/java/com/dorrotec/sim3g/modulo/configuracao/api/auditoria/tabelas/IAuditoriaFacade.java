/*
 * Declares the audit-table operations: listing rows, either all of them or filtered by entity,
 * audit flag and update timestamp and paged by number and size; changing one row; toggling, saving
 * or cancelling audit flags by id; and validating required records. Every method returns void, and
 * getEventDelegator exposes IAuditoriaListener callbacks.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas;

import com.dorrotec.sim3g.modulo.configuracao.api.to.AuditoriaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IAuditoriaFacade {

	void changeAudited(AuditoriaTO row) throws Exception;

	void getList() throws Exception;

	void getList(String nomeEntidade, String entidade, Boolean auditoEntidade, BigDecimal updateTimestamp, Integer pageNumber, Integer pageSize) throws Exception;

	EventDelegatorFactory.IEventDelegator<IAuditoriaListener> getEventDelegator() throws Exception;

	void cancelar(Long[] idsAuditoria) throws Exception;

	void save(Long[] idsAuditoria) throws Exception;

	void toggleAudited(Long[] idsAuditoria, Boolean value) throws Exception;

	void validateRecordsRequiredToDB() throws Exception;

}
