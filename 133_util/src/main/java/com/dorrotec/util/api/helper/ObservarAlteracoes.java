package com.dorrotec.util.api.helper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;

/**
 * Auxílio para detectar se um objeto sofreu alterações. Para isto algum método do objeto deve ter a anotação
 * AlteraInformacoes e ao salvar deverá ter a anotação LimpaAlteracoes.
 * 
 * Exemplo:
 *  myObj = (MeuObj) ObservarAlteracoes.criarObservador(MeuObj.class, myObj);
 * -Através desta rotina o objeto ganha um campo de que foi modificado ou não que pode
 * ser verificado pelo ObservarAlteracoes.isModificado(myObj).
 * 
 */
public class ObservarAlteracoes {

	private static ProxyDelegator proxy;
	
	/**
	 * Cache dos observadores já criados, por interface.
	 */
	private static Map<Class, Object> cache = new Hashtable<Class, Object>();
	private static CacherThread cacherThread = null;

	/**
	 * Cria um observador para o objeto passado.
	 */
	public static <T> T criarObservador(final Class<T> interfaces, final Object monitorar) {

		T observador = null;

		observador = getFromCache(interfaces, monitorar);

		return observador;
	}

	/**
	 * Cria um observador para o objeto passado.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T privateCriarObservador(final Class<T> interfaces, final Object monitorar) {

		T observador = null;

		proxy = new ProxyDelegator<T>(monitorar);

		// The proxy also implements IObservarAlteracoes, but status is read through
		// Proxy.getInvocationHandler, not through calls on the proxy.
		observador = (T) Proxy.newProxyInstance(interfaces.getClassLoader(), 
				new Class[] { interfaces, IObservarAlteracoes.class }, 
				proxy);

		return observador;
	}

	/**
	 * Informa se o objeto foi alterado ou não.
	 */
	public static boolean isModificado(final Object monitorado) {

		boolean resultado;
		if (monitorado == null) {
			resultado = false;
		} else {
			// pega o proxy
			IObservarAlteracoes modificacoes = (IObservarAlteracoes) Proxy.getInvocationHandler(monitorado);
			resultado = modificacoes.isModificado();
		}
		return resultado;
	}

	/**
	 * Disponibiliza para a classe o objeto monitorado
	 * 
	 * @param observado
	 * @return
	 */
	public static Object getMonitorado(final Object observado) {

		// Same precondition as isModificado, but null is not accepted here.
		IObservarAlteracoes handler = (IObservarAlteracoes) Proxy.getInvocationHandler(observado);
		return handler.getObjetoMonitorado();
	}

	/**
	 * Permite atualizar o objeto monitorado, limpando a marcação de modificação.
	 * 
	 */
	public static void setMonitorado(final Object observado, final Object novoObservado) {

		IObservarAlteracoes handler = (IObservarAlteracoes) Proxy.getInvocationHandler(observado);
		// Replacing the target also clears the modified flag.
		handler.setObjetoMonitorado(novoObservado);
	}

	/**
	 * Adiciona um observador ao cache
	 * 
	 * @param interf
	 */
	public static void cache(final Class interf) {

		// Cached observers are built with a null target; getFromCache sets the real one before
		// handing them out.
		cache.put(interf, privateCriarObservador(interf, null));
	}

	/**
	 * Pega o observador do cache. Ao pegar o observador do cache uma thread será iniciada
	 * para proceder a criação de um novo observador para novo uso
	 */
	@SuppressWarnings("unchecked")
	private static <T> T getFromCache(final Class<T> interf, final Object monitorar) {
		
		/* aguarda a thread de cache anterior terminar */
		if (cacherThread != null && cacherThread.isAlive()) {
			// Only one refill thread runs at a time; a new request waits for the previous one.
			try {
				cacherThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			cacherThread = null;
		}
		
		T observador = null;

		if (cache.containsKey(interf)) {
			// The entry is removed, so each caller gets its own handler and modified flag.
			observador = (T) cache.remove(interf);
			ProxyDelegator proxy = (ProxyDelegator) Proxy.getInvocationHandler(observador);
			// The flag of a cached handler is still false, so only the target needs setting.
			proxy.monitorado = monitorar;
			(cacherThread = new CacherThread(interf)).start();
		} else {
			observador = privateCriarObservador(interf, monitorar);
		}

		return observador;
	}

	/**
	 * Thread para criar um ProxyDelegator para ser cacheado
	 * 
	 */
	private static class CacherThread extends Thread {
		Class interfToCache;

		public CacherThread(final Class interfToCache) {
			this.interfToCache = interfToCache;
			setPriority(MIN_PRIORITY);
		}

		@Override
		public void run() {
			cache(interfToCache);
		}
	}


	/**
	 * Every call on the proxy, including IObservarAlteracoes methods, is forwarded to the target.
	 * Reach this handler through the static helpers.
	 */
	public static class ProxyDelegator<T> implements InvocationHandler, IObservarAlteracoes {

		private boolean modificado = false;

		private Object monitorado;

		public ProxyDelegator(final Object monitorado) {
			this.monitorado = monitorado;
		}

		public boolean isModificado() {
			return modificado;
		}

		public Object getObjetoMonitorado() {
			return monitorado;
		}

		@Override
		public void setObjetoMonitorado(final Object monitorado) {
			this.monitorado = monitorado;
			modificado = false;
		}

		@Override
		public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
			try {
				// executa o método
				Object retorno = method.invoke(monitorado, args);
				// marca que o objeto foi modificado
				if (!modificado && method.isAnnotationPresent(AlteraInformacoes.class)) {
					modificado = true;
				}
				// caso realize a limpeza das modificações
				if (modificado && method.isAnnotationPresent(LimpaAlteracoes.class)) {
					modificado = false;
				}
				// retorna o resultado do método
				return retorno;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		}
	}

	/**
	 * Para acessar sobre o status e o objeto monitorado.
	 */
	public interface IObservarAlteracoes {

		/**
		 * Define um objeto monitorado novo.
		 */
		public void setObjetoMonitorado(final Object objetoMonitorado);

		/**
		 * Obtém o objeto monitorado.
		 */
		public Object getObjetoMonitorado();

		/**
		 * Retorna se o objeto monitorado sofreu alguma alteração.
		 */
		public boolean isModificado();

	}
}
