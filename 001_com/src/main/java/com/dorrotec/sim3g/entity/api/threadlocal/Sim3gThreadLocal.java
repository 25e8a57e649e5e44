/*
 * Keeps the current Usuario, Parceiro and Segmento per thread in static ThreadLocal fields, so
 * code reads only what was set on its own thread. A setter must run first on that thread;
 * getUsuario and getParceiro throw RuntimeException when nothing is there, while getUnsafeUsuario
 * and getSegmento return null, and hasUsuario and hasParceiro allow checking beforehand.
 * tipoAcesso is the exception: a plain static shared by all threads.
 */
package com.dorrotec.sim3g.entity.api.threadlocal;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class Sim3gThreadLocal
{
	//<editor-fold defaultstate="collapsed" desc="Inicializadores">
	public static final ThreadLocal<Usuario> threadUsuario = new ThreadLocal<Usuario>();
	
	public static final ThreadLocal<Parceiro> threadParceiro = new ThreadLocal<Parceiro>();

	public static final ThreadLocal<Segmento> threadSegmento = new ThreadLocal<Segmento>();

	/**
	 * Not thread-local: one value, starting at 1, seen by every thread and changeable only through
	 * this public field, since no setter exists.
	 */
	public static int tipoAcesso = 1;
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Métodos estáticos de usuário">
	public static void setUsuario(Usuario usuario)
	{
		// Passing null clears the slot for this thread, after which hasUsuario returns false and
		// getUsuario throws.
		threadUsuario.set(usuario);
	}

	public static Usuario getUsuario()
	{
		Usuario usuario = threadUsuario.get();
		if (usuario == null)
		{
			throw new RuntimeException("Tentou recuperar o Usuário logado mas ele não foi setado, isso significa que o método foi chamado a partir de um código que não deveria chamar ele ou que o código foi executado pela thread errada");
		}
		return usuario;
	}

	/**
	 * This method could return null
	 * @return
	 */
	public static Usuario getUnsafeUsuario()
	{
		return threadUsuario.get();
	}
	
	public static boolean hasUsuario()
	{
		return threadUsuario.get() != null;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Métodos estáticos de parceiro">
	public static void setParceiro(Parceiro parceiro)
	{
		threadParceiro.set(parceiro);
	}

	public static Parceiro getParceiro()
	{
		Parceiro usuario = threadParceiro.get();
		if (usuario == null)
		{
			throw new RuntimeException("Tentou recuperar o Usuário logado mas ele não foi setado, isso significa que o método foi chamado a partir de um código que não deveria chamar ele ou que o código foi executado pela thread errada");
		}
		return usuario;
	}

	public static boolean hasParceiro()
	{
		return threadParceiro.get() != null;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Métodos estáticos de segmento">
	public static void setSegmento(Segmento segmento)
	{
		threadSegmento.set(segmento);
	}

	/**
	 * This method could return null
	 * @return
	 */
	public static Segmento getSegmento()
	{
		Segmento segmento = threadSegmento.get();
		return segmento;
	}
	//</editor-fold>

	public static int getTipoAcesso() {
		return tipoAcesso;
	}
		
}
