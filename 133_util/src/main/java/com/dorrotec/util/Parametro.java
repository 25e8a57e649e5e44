/*
 * Search-length parameters exposed through IParametro. Both constants use the no-argument
 * constructor, so each key equals the constant name, each is specializable and neither has a
 * default value.
 */
package com.dorrotec.util;

import com.dorrotec.util.api.IParametro;

			public enum Parametro implements IParametro{

		MIN_CARACTERES_PESQUISA_TEXTO,
		MIN_CARACTERES_PESQUISA_NUMERO;

		
		private String chave;
		private boolean especializa;
		private String padrao;
		
		private Parametro() {
			// name() makes the key match the constant, e.g. MIN_CARACTERES_PESQUISA_TEXTO.
			this.chave = name();
			this.especializa = true;
			this.padrao = null;
		}
		
		private Parametro(String chave, boolean especializa, String padrao) {
			this.chave = chave;
			this.especializa = especializa;
			this.padrao = padrao;
		}
		
		@Override
		public String getChave() {
			return chave;
		}
		
		@Override
		public boolean isEspecializavel() {
			return especializa;
		}
		
		@Override
		public String getPadrao() {
			return padrao;
		}
		
}
