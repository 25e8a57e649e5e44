package com.dorrotec.util.api.helper;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps an object in a dynamic proxy for one interface, so that calls to methods marked
 * ControleAcessoHorarioLaboral first pass the working-hours check of IUsuarioControleAcessoService
 * and only then reach the object.
 */
public class ControleAcessoObserver {

	public static <T> T criarObservador(Object proxied, Class<?> interfaces) {

		ControleAcessoInvocationHandler<T> invocationHandler = new ControleAcessoInvocationHandler<T>(proxied);
		@SuppressWarnings("unchecked")
		T observado = (T) Proxy.newProxyInstance(interfaces.getClassLoader(), new Class<?>[] { interfaces }, invocationHandler);
		return observado;
	}

	public static class ControleAcessoInvocationHandler<T> implements InvocationHandler {

		private Object proxied;

		public ControleAcessoInvocationHandler(Object proxied) {
			this.proxied = proxied;
		}

		public Object getObjetoMonitorado() {
			return proxied;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			try {

				// The annotation is read on the wrapped object's public method with the same name
				// and parameter types, not on the interface method.
				Method m = proxied.getClass().getMethod(method.getName(), method.getParameterTypes());

				if (m.isAnnotationPresent(ControleAcessoHorarioLaboral.class)) {

					IUsuarioControleAcessoService service = ServiceManager.get(IUsuarioControleAcessoService.class);
					// If validation throws, the exception propagates and the target method is
					// never called.
					service.validarControleAcessoPorHorarioLaboral();
				}

				Object retorno = method.invoke(proxied, args);

				return retorno;
			} catch (InvocationTargetException e) {
				// Unwraps the target's exception so callers see it instead of
				// InvocationTargetException.
				throw e.getTargetException();
			}
		}
	}
}
