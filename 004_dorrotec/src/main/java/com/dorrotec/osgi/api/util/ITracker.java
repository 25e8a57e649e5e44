package com.dorrotec.osgi.api.util;

/**
 * Essa interface é utilizada para notificar quando um tipo especificado de serviço é registrado no Service Manager
 * 
 *
 */
public interface ITracker {

	/**
	 * The addingService method é chamado quando um Serviço P é registrado
	 * 
	 * @param service : Objeto do serviço (implementação) que foi registrado
	 */
	void addingService(IServiceManager serviceManager, Object service) throws Exception;
}
