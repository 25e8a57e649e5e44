package com.dorrotec.sim3g.core.api;

import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Guarda, por thread, o usuário logado e o seu segmento.
 */
@Deprecated
public class Sim3gThreadLocal {

	/**
	 * Public, so callers can bypass the null check in getUsuario. A value stays on its thread
	 * until set again, so a reused thread still holds the last user and segment.
	 */
	public static final ThreadLocal<Usuario> threadUsuario = new ThreadLocal<Usuario>();
	public static final ThreadLocal<Segmento> threadSegmento = new ThreadLocal<Segmento>();

	/**
	 * Usado para setar o usuário logado na thread atual. O método que chama a
	 * ação do MVC deve chamar esse método para setar o usuário logado.
	 */
	public static void setUsuario(Usuario usuario) {
		threadUsuario.set(usuario);
	}

	/**
	 * Recupera o usuário que está executando o comando. Caso o valor não tenha
	 * sido setado na thread atual este método lança uma
	 * <code>RuntimeException</code>.
	 *
	 * @return o usuário logado na thread atual
	 */
	public static Usuario getUsuario() {
		Usuario usuario = threadUsuario.get();

		// Calling setUsuario(null) also makes this throw, the same as never setting it.
		if (usuario == null) {
			throw new RuntimeException(
					"Tentou recuperar o Usuário logado mas ele não foi setado, isso significa que o método foi "
							+ "chamado a partir de um código que não deveria chamar ele ou que o código foi executado pela thread errada");
		}

		return usuario;
	}

	/**
	 * Usado para setar o segmento do usuário logado na thread atual. O método
	 * que chama a ação do MVC deve chamar esse método para setar o segmento do
	 * usuário logado.
	 */
	public static void setSegmento(Segmento segmento) {
		threadSegmento.set(segmento);
	}

	/**
	 * Recupera o segmento que está executando o comando. Caso não tenha setado o
	 * valor não será lançada Exception; este método retornará o valor padrão
	 * null.
	 *
	 * @return o segmento da thread atual, ou null
	 */
	public static Segmento getSegmento() {
		// Unlike getUsuario, this never throws; callers must handle null.
		Segmento segmento = threadSegmento.get();
		return segmento;
	}

}
