/*
 * Three fixed control kinds; the private constructor keeps them the only instances, so identity
 * comparison works.
 */
package com.dorrotec.sim3g.modulo.cota.impl.controle;

public class TipoControle {

	public static final TipoControle GRAVACAO = new TipoControle();

	public static final TipoControle REMOCAO = new TipoControle();

	public static final TipoControle VALIDACAO = new TipoControle();

	private TipoControle() {
	}
}
