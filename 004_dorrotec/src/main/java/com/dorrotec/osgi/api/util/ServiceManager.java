package com.dorrotec.osgi.api.util;

import com.dorrotec.osgi.api.OSGIException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.osgi.api.util.profile.Profiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementação do ServiceManager para o client.
 *
 */
public class ServiceManager implements IServiceManager {

	/**
	 * One shared instance; every map below is keyed by the service interface Class.
	 */
	private static ServiceManager instance = new ServiceManager();
	/**
	 * Interface to list of ITracker, each notified for every non-default registration of that
	 * interface.
	 */
	private Map trackerMap;
	/**
	 * Interface to list of TrackerMultipleAdapter waiting on that interface.
	 */
	private Map trackerMultipleAdapterMap;
	/**
	 * Interface to list of implementations; getService needs exactly one.
	 */
	private Map serviceMap;
	/**
	 * Interfaces required while no implementation existed; an interface is removed on its first
	 * registration.
	 */
	private Set requiredServicesWaiting;
	/**
	 * Interface to its replacing service, at most one per interface.
	 */
	private Map replacements;
	/**
	 * Interface to the last default registered, kept even when a replacement stops it from being
	 * registered.
	 */
	private Map defaultServices;
	/**
	 * Set once notifyTrackersForDefaultServices has run at the end of startup.
	 */
	private boolean defaultsNotified;

	private ServiceManager() {
		trackerMap = new HashMap();
		trackerMultipleAdapterMap = new HashMap();
		serviceMap = new HashMap();
		requiredServicesWaiting = new HashSet();
		replacements = new HashMap();
		defaultServices = new HashMap();
	}

	public static ServiceManager getInstance() {
		return instance;
	}

	@Override
	public void registerService(final Class serviceInterface, final Object service) throws Exception {
		// so registra
		registerService(serviceInterface, service, false);
	}

	@Override
	public void registerService(final Class serviceInterface, final Object service, final boolean isDefault) throws Exception {
		verifyServiceInterface(serviceInterface);
		// Checks the object's runtime class against the interface; a null service fails here with
		// a NullPointerException.
		if (serviceInterface.isAssignableFrom(service.getClass())) {
			List implementations = (List) serviceMap.get(serviceInterface);
			if (implementations == null) {
				implementations = new ArrayList();
			}
			// The default is stored before the replacement check so
			// notifyTrackersForDefaultServices and verifyReplacements still see it.
			if (isDefault) {
				// guarda a referencia para que possa usar quando finalizar o carregamento de todos os bundles (somente o último ficará registrado)
				defaultServices.put(serviceInterface, service);
				// Se o serviço já foi substituído (replace), a implementação default não é registrada
				if (replacements.containsKey(serviceInterface)) {
					// Returns before touching serviceMap, so the replacement stays the only
					// implementation.
					return;
				}
			}
			// Duplicates are allowed, but two implementations of one interface make getService
			// throw.
			implementations.add(service);
			serviceMap.put(serviceInterface, implementations);

			if (requiredServicesWaiting.contains(serviceInterface)) {
				requiredServicesWaiting.remove(serviceInterface);
			}

			// Defaults are not announced here; Framework calls notifyTrackersForDefaultServices
			// after all bundles, when replacements are known.
			if (!isDefault) {
				notifyTrackers(serviceInterface, service);
			}

		} else {
			throw new OSGIException("Erro ao registrar serviço: " + service.getClass().getName() + " deve implementar " + serviceInterface.getName());
		}
	}

	/**
	 * Single trackers receive the service object; multiple-tracker adapters receive only the
	 * interface and fire once all their interfaces are present.
	 */
	private void notifyTrackers(final Class serviceInterface, final Object service) throws Exception {
		if (trackerMap.containsKey(serviceInterface)) {
			List trackers = (List) trackerMap.get(serviceInterface);
			for (int i = 0; i < trackers.size(); i++) {
				ITracker tracker = (ITracker) trackers.get(i);
				tracker.addingService(this, service);
			}
		}

		List trackerList = (List) trackerMultipleAdapterMap.get(serviceInterface);
		if (trackerList != null) {
			Iterator it = trackerList.iterator();
			while (it.hasNext()) {
				TrackerMultipleAdapter tracker = (TrackerMultipleAdapter) it.next();
				tracker.serviceRegistered(serviceInterface, this);
			}
		}
	}

	/**
	 * Substitui um serviço registrado como default.<br>
	 * O serviço substituto deve ser registrado somente uma vez.
	 *
	 * @param serviceInterface
	 * @param service
	 */
	@Override
	public void replace(final Class serviceInterface, final Object service) throws Exception {
		// Garante que o serviço foi substituido somente uma vez
		if (replacements.containsKey(serviceInterface)) {
			// A second replace is rejected even if no default was ever registered.
			throw new OSGIException("Um serviço só pode ser substituído (replace) uma vez, foi tentado substituir o seguinte serviço mais de uma vez: \nInterface: " + serviceInterface.getName() + " \nPrimeiro: " + replacements.get(serviceInterface).getClass() + " \nSegundo: " + service.getClass().getName());

		} else {
			// Replace may come before or after the default registration: before, registerService
			// later skips the default; after, the default's entry is cleared here.
			List implementations = (List) serviceMap.get(serviceInterface);
			if (implementations != null) {
				if (implementations.size() > 1) {
					throw new OSGIException("Serviços que possuem mais de uma implementação registrada não podem ser substituídos pelo método replace: \nInterface: " + serviceInterface.getName() + " \nServiço: " + service.getClass().getName() + " \n Outras impl: " + implementations.size());
				} else if (implementations.size() == 1) {
					if (defaultServices.containsKey(serviceInterface)) {
						// limpa a implementação para que fique somente a implementação real do serviço que está sendo substituido como serviço default
						implementations.clear();
					} else {
						throw new OSGIException("Somente serviços registrados com isDefault=true podem ser substituídos. \nInterface: " + serviceInterface.getName() + " \nOriginal: " + implementations.get(0).getClass().getName() + " \nSubstituto: " + service.getClass().getName());
					}
				}
			}
			// Stored before registering so a default arriving later is skipped. Registration here
			// is not default, so trackers are notified immediately.
			replacements.put(serviceInterface, service);
			registerService(serviceInterface, service);
		}
	}

	/**
	 * Verifica se a classe informada é uma interface que estende {@link IService}.
	 *
	 * @throws OSGIException : caso a classe não seja uma interface ou não estenda IService
	 *
	 */
	private void verifyServiceInterface(final Class serviceInterface) throws OSGIException {
		if (!serviceInterface.isInterface()) {
			throw new OSGIException("Erro ao registrar serviço: serviceInterface deve ser uma interface. \n Foi tentado registrar a classe " + serviceInterface.getName());
		}
		if (!IService.class.isAssignableFrom(serviceInterface)) {
			throw new OSGIException("Erro ao registrar serviço: " + serviceInterface.getName() + " deve estender " + IService.class.getName());
		}
	}

	@Override
	public void require(final Class serviceInterface) {
		// verifica se o serviço foi registrado. Caso contrário, fica indicando que existe um serviço requerido aguardando.
		if (!serviceMap.containsKey(serviceInterface)) {
			requiredServicesWaiting.add(serviceInterface);
		}

	}

	/**
	 * Obtém uma implementação do serviço <code>serviceInterface</code>.
	 *
	 */
	@Override
	public Object getService(final Class serviceInterface) throws OSGIException {
		// Unlike FakeServiceManager, this overload treats the service as required.
		return getService(serviceInterface, true);
	}

	/**
	 * Obtém uma implementação do serviço <code>serviceInterface</code>.
	 *
	 * Gera OSGIException se existir mais de uma implementação registrada, ou se o serviço for requerido e não estiver registrado.
	 */
	@Override
	public Object getService(final Class serviceInterface, final boolean required) throws OSGIException {

		Object service = null;

		List implementations = (List) serviceMap.get(serviceInterface);

		// With required=false a missing service yields null.
		if (required && (implementations == null || implementations.size() == 0)) {
			// The fake manager tells a service left out by the active profile apart from one that
			// no bundle registers.
			if (FakeServiceManager.getInstance().containsService(serviceInterface)) {
				throw new OSGIException("Servico " + serviceInterface + " não disponivel devido ao profile atual. Profile atual = " + Profiles.actives.name());
			} else {
				throw new OSGIException("Serviço não encontrado: " + serviceInterface + " Pode estar faltando o módulo que registra este serviço ou falta registrar ele. Chame ServiceManager.require() no Activator do bundle que utiliza o serviço para facilitar a identificação da falta dele.");
			}
		}

		// com mais de uma implementação registrada não é possível escolher qual retornar
		if (implementations != null && implementations.size() > 1) {
			String implementacoes = "";
			Iterator it = implementations.iterator();
			while (it.hasNext()) {
				Object impl = it.next();
				implementacoes += impl.getClass() + "; ";
			}
			throw new OSGIException("Existe mais de uma implementação para o serviço " + serviceInterface + ". Implementações: " + implementacoes);
		}
		if (implementations != null && implementations.size() > 0) {
			service = implementations.get(0);
		}
		return service;
	}

	/**
	 * Obtém a lista de implementações do serviço <code>serviceInterface</code>.
	 */
	@Override
	public List getServiceList(final Class serviceInterface) {
		List implementations = (List) serviceMap.get(serviceInterface);
		if (implementations == null) {
			implementations = new ArrayList();
		}
		// The empty list is still returned; the profile case only adds a warning to the log.
		if (implementations.isEmpty() && FakeServiceManager.getInstance().containsService(serviceInterface)) {
			Logger.getLogger("com.dorrotec").log(Level.WARNING, "Servico " + serviceInterface + " não disponivel devido ao profile atual. Profile atual = " + Profiles.actives.name());
		}

		// When implementations exist, this is the internal list itself, so changes made by the
		// caller affect later lookups.
		return implementations;
	}

	// TRACKER

	/**
	 * Registra um tracker. Caso o serviço já tenha sido registrado, notifica o tracker na hora.<br>
	 * Registra o serviço como requerido<br>
	 * @param <code>serviceInterface</code> : Classe da interface do serviço
	 * @param <code>tracker</code> : implementação do ITracker
	 */
	@Override
	public void registerTracker(final Class serviceInterface, final ITracker tracker) throws Exception {
		registerTracker(serviceInterface, tracker, true);
	}

	/**
	 * Registra um tracker. Caso o serviço já tenha sido registrado, notifica o tracker na hora.<br>
	 * @param <code>serviceInterface</code> : Classe da interface do serviço
	 * @param <code>tracker</code> : implementação do ITracker
	 * @param <code>required</code> : se true, registra o serviço como requerido
	 */
	@Override
	public void registerTracker(final Class serviceInterface, final ITracker tracker, final boolean required) throws Exception {

		// require runs before the tracker is added, so a tracker on a missing service marks that
		// service as waiting.
		if (required) {
			require(serviceInterface);
		}

		if (!trackerMap.containsKey(serviceInterface)) {
			trackerMap.put(serviceInterface, new ArrayList());
		}
		((List) trackerMap.get(serviceInterface)).add(tracker);

		// A tracker registered after the service receives every existing implementation at once,
		// in registration order; before startup ends, the pending default is left to
		// notifyTrackersForDefaultServices.
		if (serviceMap.containsKey(serviceInterface)) {
			List servicos = (List) serviceMap.get(serviceInterface);
			for (int i = 0; i < servicos.size(); i++) {
				if (!defaultsNotified && servicos.get(i) == defaultServices.get(serviceInterface)) {
					continue;
				}
				tracker.addingService(this, servicos.get(i));
			}

		}

	}

	/**
	 * Registra um tracker. Quando todos os serviços estiverem registrados, notifica o tracker.<br>
	 * Registra os serviços como requeridos<br>
	 * @param <code>neededInterfaces</code> : Lista de classe das interfaces dos serviços.
	 * @param <code>tracker</code> : implementação do ITrackerMultiple
	 */
	@Override
	public void registerTracker(final List neededInterfaces, final ITrackerMultiple tracker) throws Exception {
		registerTracker(neededInterfaces, tracker, true);
	}

	/**
	 * Registra um tracker. Quando todos os serviços estiverem registrados, notifica o tracker.<br>
	 * @param <code>neededInterfaces</code> : Lista de classe das interfaces dos serviços.
	 * @param <code>tracker</code> : implementação do ITrackerMultiple
	 * @param <code>required</code> : se true, registra os serviços como requeridos
	 */
	@Override
	public void registerTracker(final List neededInterfaces, final ITrackerMultiple tracker, final boolean required) throws Exception {

		// TrackerMultipleAdapter keeps the services still not registered
		TrackerMultipleAdapter adapter = new TrackerMultipleAdapter();
		adapter.setTracker(tracker);

		Iterator it = neededInterfaces.iterator();
		Class interfaceClass;
		while (it.hasNext()) {
			interfaceClass = (Class) it.next();

			// Only missing interfaces are added to the adapter; if none are missing, checkState
			// below fires the tracker immediately.
			if (!serviceMap.containsKey(interfaceClass)) {
				adapter.getNeededInterfaces().add(interfaceClass);
			}

			if (required) {
				require(interfaceClass);
			}

			// associate the adapter create with the current service - all created adapter must wait a notification with the interface class
			// specified
			List adapterList = (List) trackerMultipleAdapterMap.get(interfaceClass);
			if (adapterList == null) {
				adapterList = new ArrayList();
			}
			adapterList.add(adapter);
			trackerMultipleAdapterMap.put(interfaceClass, adapterList);
		}
		// An empty neededInterfaces list makes the tracker fire right away.
		adapter.checkState(this);
	}

	/**
	 * Método a ser chamado no fim da inicialização de todos os bundles. Caso seja retornado alguma lista, gere um erro caso seja uma aplicação.
	 *
	 * @return java.util.Set : preenchido de serviços requeridos e não registrados. Somente deve ter uma chamada a esse método, no fim da
	 *         inicialização de todos os bundles
	 */
	@Override
	public Set getRequiredServicesNotLoaded() {
		// Returns the live set, not a copy, so later registrations and require calls change it.
		return requiredServicesWaiting;
	}

	/**
	 * Atalho para {@link #getService(Class, boolean)} da instância única.
	 *
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(final Class<T> serviceInterface, final boolean required) {
		// Static shortcut; the one-argument get below treats the service as required.
		return (T) getInstance().getService(serviceInterface, required);
	}

	/**
	 * Atalho para {@link #getService(Class)} da instância única.
	 *
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(final Class<T> serviceInterface) {
		return (T) getInstance().getService(serviceInterface);
	}

	/**
	 * Atalho para {@link #getServiceList(Class)} da instância única.
	 *
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getList(final Class<T> serviceInterface) {
		return getInstance().getServiceList(serviceInterface);
	}

	/**
	 * This method is used to notify the trackers of all services registered with default = true<br>
	 * that have not been replaced, since they are not notified when registered.<br>
	 *
	 * @throws Exception
	 */
	void notifyTrackersForDefaultServices() throws Exception {
		// Each interface is notified once, with its last default. Replaced interfaces are skipped
		// because the replacement notified trackers when it was registered.
		defaultsNotified = true;
		Iterator it = defaultServices.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Class serviceInterface = (Class) entry.getKey();
			if (!replacements.containsKey(serviceInterface)) {
				notifyTrackers(serviceInterface, entry.getValue());
			}
		}
	}

	/**
	 * Método a ser chamado no fim da inicialização de todos os bundles para validar se os serviços que foram registrando do replace estão corretos.
	 * Lanca uma OSGIException caso tenham algum serviço em replacements que não esteja em defaultServices, o replace somente pode ser usado para
	 * substituir serviços registrados com o parâmetro isDefault = true.
	 *
	 */
	void verifyReplacements() {
		// Catches replace calls for interfaces that no bundle registered as default, including a
		// replace made before any registration.
		Iterator it = replacements.keySet().iterator();
		while (it.hasNext()) {
			Class serviceInterface = (Class) it.next();
			if (!defaultServices.containsKey(serviceInterface)) {
				throw new OSGIException("O método replace só pode ser usado para substituir serviços registrados com a opção isDefault=true. Serviço passado incorretamente para o replace:  \nInterface: " + serviceInterface.getName() + " \nServiço: " + replacements.get(serviceInterface).getClass().getName());
			}
		}
	}
}
