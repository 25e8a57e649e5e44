package com.dorrotec.osgi.api.util;

/** Essa interface é utilizada para notificar quando uma lista de Servico P é registrado no Service Manager
 * 
 *
 */
public interface ITrackerMultiple {

	/** Esse método é chamado quande todos os serviços tiverem sido registrados
	 * 
	 * @param serviceManager : ServiceManager onde os serviços foram registrados
	 */
	void addedAllServices(ServiceManager serviceManager) throws Exception;
}
