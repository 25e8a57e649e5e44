package com.dorrotec.osgi.api.util;

import com.dorrotec.osgi.api.OSGIException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter de IServiceManager que não faz nada.<br>
 * Serve para registrar os serviços que não serão inicializados em função do profile, caso um servico seja requisitado e não esteja registrado no
 * ServiceManager real, é consultado o Fake para verificar se existe um servico com essa interface que está sendo requisitada, se o servico for
 * requisitado e não diponível, deve gerar erro.<br>
 *
 *
 */
class FakeServiceManager implements IServiceManager {

	/**
	 * Single shared instance that Framework hands to activators of inactive modules, so their
	 * registrations are only recorded.
	 */
	private static FakeServiceManager instance = new FakeServiceManager();
	/**
	 * Only interfaces are kept, never service objects, so ServiceManager can tell a service left
	 * out by the profile from one never registered.
	 */
	protected Set<Class> fakes = new HashSet<>();

	private FakeServiceManager() {
	}

	public static FakeServiceManager getInstance() {
		return instance;
	}

	@Override
	public void registerService(final Class serviceInterface, final Object service) throws Exception {
		// so registra
		registerService(serviceInterface, service, false);
	}

	/**
	 * The service object and isDefault are ignored, and registering the same interface twice keeps
	 * a single entry.
	 */
	@Override
	public void registerService(final Class serviceInterface, final Object service, final boolean isDefault) throws Exception {
		// registra o servico no Fake
		fakes.add(serviceInterface);
	}

	@Override
	public void replace(final Class serviceInterface, final Object service) throws Exception {
		// deve ser vazio (não faz nada)
	}

	@Override
	public Object getService(final Class serviceInterface) throws OSGIException {
		return getService(serviceInterface, false);
	}

	/**
	 * Returns a new plain Object on every call, whatever the interface or the required flag, so it
	 * cannot be cast to the service interface.
	 */
	@Override
	public Object getService(final Class serviceInterface, final boolean required) throws OSGIException {
		// Sempre retorna um objeto (um objeto de um servico que não foi deployado (profile inadequado))
		// o objeto retornado é apenas para não quebrar a inicialização do bundle.
		// O mesmo deveria verificar se o serviço realmente está disponível, caso contrário, dependendo do que faça com esse objeto, ele
		// provavelmente vai falhar.
		return new Object();
	}

	@Override
	public List getServiceList(final Class serviceInterface) {
		// Always a fresh empty list.
		return new ArrayList();
	}

	// TRACKER

	@Override
	public void registerTracker(final Class serviceInterface, final ITracker tracker) throws Exception {
		// deve ser vazio (não faz nada)
	}

	@Override
	public void registerTracker(final Class serviceInterface, final ITracker tracker, final boolean required) throws Exception {
		// deve ser vazio (não faz nada)

	}

	@Override
	public void registerTracker(final List neededInterfaces, final ITrackerMultiple tracker) throws Exception {
		// deve ser vazio (não faz nada)
	}

	@Override
	public void registerTracker(final List neededInterfaces, final ITrackerMultiple tracker, final boolean required) throws Exception {
		// deve ser vazio (não faz nada)
	}

	/**
	 * @param serviceInterface : serviço que está sendo consultado
	 * @return booleano informando se existe um servico q é "falso" registrado para esse servico
	 */
	protected boolean containsService(final Class serviceInterface) {
		return fakes.contains(serviceInterface);
	}

	// deve ser vazio (não faz nada)
	@Override
	public void require(final Class serviceInterface) {

	}

	/**
	 * Returns null, not an empty set; Framework asks only the real ServiceManager for this.
	 */
	@Override
	public Set getRequiredServicesNotLoaded() {
		return null;
	}

}
