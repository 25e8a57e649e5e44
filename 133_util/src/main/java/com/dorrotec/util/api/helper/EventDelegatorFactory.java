package com.dorrotec.util.api.helper;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IRemoveListenerService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Dada uma interface observadora, o delegador de eventos invoca de forma síncrona todos os métodos
 * para todos os listeners adicionados. A criação do delegador de eventos possui cache,
 * posicionando sempre um delegador cacheado para ser entregue ao solicitante.
 * 
 * IMPORTANTE: delegator.addListener somente manterá uma referencia fraca do listener. Dessa forma,
 * o usuário será responsável por manter o listener adicionado. Caso não mais tenha referências para
 * o listener é importante chamar delegator.removeListener para que o listener não seja chamado para
 * outra instância já inutilizada.
 * 
 * Exemplo Uso:
 * IListener l = new IListener {}
 * delegator.addListener(l);
 * delegator.removeListener(l);
 */
public class EventDelegatorFactory {

	/**
	 * Holds at most one idle delegator per interface. An entry is removed when handed out, so no
	 * two callers share one.
	 */
	private static Map<Class, Object> cache = new Hashtable<Class, Object>();
	private static CacherThread cacherThread = null;

	/**
	 * Dada a interface, cria um delegador referenciando a interface que cumple o formato EventDelegator da interface
	 * 
	 */
	public static <T> T createEventDelegator(final Class<T> listenerInterface) {

		T delegator = null;

		delegator = getFromCache(listenerInterface);


		return delegator;
	}

	/**
	 * Dada a interface, cria um delegador referenciando a interface que cumple o formato EventDelegator da interface
	 * 
	 */
	@SuppressWarnings("unchecked")
	private static <T> T privateEventDelegator(final Class<T> listenerInterface) {

		T delegator = null;

		// The proxy implements both the listener interface and IEventDelegator, so callers cast it
		// to add or remove listeners.
		delegator = (T) Proxy.newProxyInstance(listenerInterface.getClassLoader(), 
				new Class[] { listenerInterface, IEventDelegator.class }, 
				new EventDelegatorInvocationHandler<T>());

		return delegator;
	}

	/**
	 * Adiciona um delegador de eventos ao cache
	 * 
	 * @param interf
	 */
	public static void cache(final Class interf) {

		cache.put(interf, privateEventDelegator(interf));
	}

	/**
	 * Pega o delegador de eventos do cache. Ao pegar o delegador de eventos do cache uma thread será iniciada
	 * para proceder a criação de um novo delegador de evento para novo uso
	 */
	@SuppressWarnings("unchecked")
	private static synchronized <T> T getFromCache(final Class<T> interf) {
		
		/* aguarda a thread de cache anterior terminar */
		if (cacherThread != null && cacherThread.isAlive()) {
			// Only one refill thread runs at a time. A new request waits for the previous refill
			// before touching the cache.
			try {
				cacherThread.join();
			} catch (InterruptedException e) {
				// If interrupted, the wait is abandoned and the thread reference is still dropped.
				e.printStackTrace();
			}
			
			cacherThread = null;
		}
		
		T delegator = null;

		// A cache hit is returned at once and refilled in the background. A miss is built on the
		// caller's thread.
		if (cache.containsKey(interf)) {
			delegator = (T) cache.remove(interf);
			(cacherThread = new CacherThread(interf)).start();
		} else {
			delegator = privateEventDelegator(interf);
		}

		return delegator;
	}

	/**
	 * Thread para criar um EventDelegator para ser cacheado
	 * 
	 */
	private static class CacherThread extends Thread {
		Class interfToCache;

		public CacherThread(final Class interfToCache) {
			this.interfToCache = interfToCache;
			// Refills run at minimum priority so they yield to the requesting code.
			setPriority(MIN_PRIORITY);
		}

		@Override
		public void run() {
			cache(interfToCache);
		}
	}

	/**
	 * Interface do delegador
	 * 
	 */
	public interface IEventDelegator<T> {

		public void addListener(T listener);

		public void removeListener(T listener);
	}

	/**
	 * Objeto invocado para tratar o evento gerado
	 * 
	 */
	private static class EventDelegatorInvocationHandler<T> implements InvocationHandler, IEventDelegator<T> {

		/**
		 * Objetos que serão notificados dos eventos
		 */
		private Map<T, Object> listeners = new WeakHashMap<T, Object>();
		
		/**
		 * Serviços notificados quando um listener é adicionado
		 */
		private List<IRemoveListenerService> removeListenerServices;
		
		public EventDelegatorInvocationHandler() {
			
			// The service list is fetched once, when the handler is built.
			removeListenerServices = ServiceManager.getList(IRemoveListenerService.class);
		}
		
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

			if (method.getDeclaringClass().equals(Object.class)) {
				if ("equals".equals(method.getName())) {
					return proxy == args[0];
				}
				if ("hashCode".equals(method.getName())) {
					return System.identityHashCode(proxy);
				}
				return method.invoke(this, args);
			}

			try {

				// IEventDelegator calls go to this handler; every other non-Object call fans out
				// to all listeners.
				if (method.getDeclaringClass().equals(IEventDelegator.class)) {
					method.invoke(this, args);
				} else {
					synchronized (listeners) {

						// Listeners run one after another on the caller's thread, in WeakHashMap
						// order.
						for (T listener : new ArrayList<T>(listeners.keySet())) {
							method.invoke(listener, args);
						}
					}
				}

			} catch (InvocationTargetException e) {
				// The first listener exception stops the loop, so the remaining listeners are
				// skipped.
				throw e.getTargetException();
			}

			// Listener calls always return null, so listener interface methods must return void or a reference type. A
			// primitive return type makes the proxy throw NullPointerException.
			return null;
		}

		@Override
		public void addListener(T listener) {

			for(IRemoveListenerService service: removeListenerServices) {
				
				// Services are told before the listener is stored, and they receive this handler,
				// not the proxy.
				service.listenerAdded(listener, this);
			}
			
			synchronized (listeners) {
				// Weak key: the listener stays only while the caller holds a strong reference. The
				// value is unused.
				listeners.put(listener, null);
			}
		}

		@Override
		public void removeListener(T listener) {
			
			synchronized (listeners) {
				listeners.remove(listener);
			}
		}

		/**
		 * Disponibiliza o map de listeners
		 * @return
		 */
		public Map<T, Object> getListeners() {
			// This is the live map; iterate it only while synchronized on it.
			return listeners;
		}
	}
}
