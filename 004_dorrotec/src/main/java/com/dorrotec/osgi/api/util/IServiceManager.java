package com.dorrotec.osgi.api.util;

import com.dorrotec.osgi.api.OSGIException;

import java.util.List;
import java.util.Set;

/**
 * <p>
 * Interface usada para registrar e obter serviços. Um serviço é registrado por uma interface que deve estender {@link com.dorrotec.osgi.api.services.IService}
 * e a implementação deve implementar essa interface.
 * </p>
 * <p>
 * No método {@link IServiceManager#require(Class)} deve ser informado quais os serviços que no fim da inicialização devem ter sido registrados
 * por algum módulo. No fim da inicialização de todos os bundles, o serviceManager vai ter uma lista de serviços requeridos que não foram
 * registrados; caso haja algum, é lançada uma OSGIException. Dessa forma, o fluxo de acesso aos serviços deve ser o seguinte:
 * <ul>
 * <li>No Bundle que vai requerer o serviço coloque {@link IServiceManager#require(Class)}</li>
 * <li>Os serviços devem adicionar um listener para receber o evento que o serviço foi registrado,
 * {@link IServiceManager#registerTracker(Class, ITracker)}</li>
 * <li>Após ter inicializado todos os bundles chamar o método {@link IServiceManager#getRequiredServicesNotLoaded()}, se retornar uma lista com
 * items, gere um erro com o nome das classes dos serviços que não foram inicializados.</li>
 * </ul>
 * </p>
 */
public interface IServiceManager {

	/**
	 * Registra um serviço
	 *
	 * @param <code>serviceInterface</code> : Interface a ser utilizada para obter o serviço
	 * @param <code>service</code> : implementação da interface <code>serviceInterface</code>
	 */
	void registerService(Class serviceInterface, Object service) throws Exception;

	/**
	 * Registra serviços.<br>
	 * Os trackers não são notificados no registro de serviços default, somente no fim da inicialização dos bundles.<br>
	 * Um serviço registrado como default pode ser substituído através do método {@link IServiceManager#replace(Class, Object)}
	 *
	 * @param <code>serviceInterface</code> : Interface a ser utilizada para obter o serviço
	 * @param <code>service</code> : implementação da interface <code>serviceInterface</code>
	 * @param <code>isDefault</code> : se true, não notifica os trackers no momento do registro
	 */

	void registerService(Class serviceInterface, Object service, boolean isDefault) throws Exception;

	/**
	 * Substitui um serviço pois ele foi registrado como default (isDefault = true)
	 *
	 * @param <code>serviceInterface</code>
	 * @param <code>service</code> : implementação da interface <code>serviceInterface</code>
	 */
	void replace(Class serviceInterface, Object service) throws Exception;

	/**
	 * Retorna um serviço
	 *
	 * @param serviceInterface : nome da interface do serviço
	 * @return <code>Object</code> : instância ou implementação do serviço
	 * @see #getService(Class, boolean)
	 * @see #require(Class)
	 */
	Object getService(final Class serviceInterface) throws OSGIException;

	/**
	 * Retorna um serviço
	 *
	 * @param serviceInterface : nome da interface do serviço
	 * @param required: caso seja true e o serviço não foi registrado, gera uma OSGIException
	 * @return <code>Object</code> : instância ou implementação do serviço
	 */
	Object getService(final Class serviceInterface, boolean required) throws OSGIException;

	/**
	 * Retorna lista de serviços
	 */
	List getServiceList(Class serviceInterface);

	// TRACKER

	/**
	 * Registra um tracker. Se o serviço já existe, o tracker é notificado através de {@link ITracker#addingService(IServiceManager, Object)}<br>
	 * Requer o serviço
	 *
	 * @param serviceInterface : Classe do interface do serviço
	 * @param tracker : Objeto com a implementação ITracker
	 */
	void registerTracker(Class serviceInterface, ITracker tracker) throws Exception;

	/**
	 * Register a tracker in the Service Manager
	 *
	 * @param serviceInterface : Service Class interface
	 * @param tracker : ITracker implementation
	 * @param require: se true requer o serviço; se no fim da inicialização de todos os bundles o serviço não foi registrado, o framework gera uma
	 *        OSGIException. Se false, o serviço continua sendo opcional.
	 */
	void registerTracker(Class serviceInterface, ITracker tracker, boolean require) throws Exception;

	/**
	 * Requer os serviços
	 *
	 * @param neededInterfaces : List dos serviços que precisam ser registrados.
	 * @param tracker : ITrackerMultiple implementation
	 */
	void registerTracker(List neededInterfaces, ITrackerMultiple tracker) throws Exception;

	/**
	 * Register a tracker in the Service Manager
	 *
	 * @param neededInterfaces : List of needed services.
	 *
	 * @param tracker : ITrackerMultiple implementation
	 * @param require: se true requer os serviços; se no fim da inicialização de todos os bundles algum serviço não foi registrado, o framework gera
	 *        uma OSGIException. Se false, os serviços continuam sendo opcionais.
	 */
	void registerTracker(List neededInterfaces, ITrackerMultiple tracker, boolean require) throws Exception;

	/**
	 * Indica que um serviço tem que ser registrado por algum bundle. No fim da inicialização, deve-se chamar o método
	 * {@link #getRequiredServicesNotLoaded()}, se esse método retornar uma lista, gere um erro com a lista de servicos não registrados.
	 *
	 * @param serviceInterface : interface do serviço requerido
	 */
	void require(Class serviceInterface);

	/**
	 * @return java.util.Set : preenchido de serviços requeridos que não estão registrados. Deve ser chamado no fim da inicialização de todos os
	 *         bundles; se tiver serviços na lista, deve-se lançar uma exception informando quais os serviços não registrados
	 */
	Set getRequiredServicesNotLoaded();
}
