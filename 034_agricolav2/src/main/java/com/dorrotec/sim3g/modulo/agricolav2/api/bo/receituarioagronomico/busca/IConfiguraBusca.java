/*
 * Contract for building a search configuration: implementers return the root ConfigureArvore of
 * their chain, and opcoesBusca holds four option code constants.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca;

public interface IConfiguraBusca {

	public class opcoesBusca {

		public static final String OP1 = "COP";
		public static final String OP2 = "PCO";
		public static final String OP3 = "OCP";
		public static final String OP4 = "PPCO";
	}

	public ConfigureArvore configure();
}
