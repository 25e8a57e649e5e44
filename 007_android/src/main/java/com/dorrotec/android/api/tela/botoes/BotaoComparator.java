/*
 * Orders button services by ascending getOrdem(); equal orders fall back to the localized label
 * text, compared case-insensitively. Arguments must be IBotaoService instances, or the casts throw
 * ClassCastException.
 */
package com.dorrotec.android.api.tela.botoes;

import com.dorrotec.util.api.AppMessages;

import java.util.Comparator;

public class BotaoComparator implements Comparator{

		public int compare(Object o1, Object o2) {
					
			IBotaoService s1 = (IBotaoService)o1;
			IBotaoService s2 = (IBotaoService)o2;
			
			int resultado = s1.getOrdem() == s2.getOrdem() ? comparaLabels(s1, s2) : (s1.getOrdem() > s2.getOrdem() ? 1 : -1);
			
			return resultado;
		}

		private int comparaLabels(IBotaoService b1, IBotaoService b2) {
			return AppMessages.getString(b1.getLabel()).compareToIgnoreCase(AppMessages.getString(b2.getLabel()));
		}
}
