/*
 * String constants, a header marker and three-letter tax codes, with no state or behaviour.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api;

/**
 * Impostos SGL
 *
 */
public class ECdaSGLImpostos {

	public static final String ICs = "????";

	public static final String CABECALHO_IMPOSTO = "CABIMPOSTO";
	/**
	 * Codes for each tax kind, kept as exact strings, so case and spelling must match.
	 */
	public static final String IMPOSTO_TES_INT = "INT";
	public static final String IMPOSTO_TES_PAD = "PAD";
	public static final String IMPOSTO_IPI = "IPI";
	public static final String IMPOSTO_ICM = "ICM";
	public static final String IMPOSTO_CS2 = "CS2";
	public static final String IMPOSTO_PS2 = "PS2";
	public static final String IMPOSTO_SOL = "SOL";
}
