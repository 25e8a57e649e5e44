package com.dorrotec.android.view.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;

/**
 * Constrói a chave de autorização gerencial na tela.
 */
public class WsChaveAutorizacaoGerencial extends WsLinearLayout {

	/** Cor para as letras */
	private int corLetra;
	
	/** Cor para os números */
	private int corNumero;
	
	/**
	 * Constrói o componente.
	 * 
	 * @param contexto - Contexto
	 * @param corLetra - Cor para as letras
	 * @param corNumero - Cor para os números
	 * @param texto - Texto da chave
	 */
	public WsChaveAutorizacaoGerencial(Context contexto, int corLetra, int corNumero, String texto) {
		super(contexto);
		super.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		super.setOrientation(LinearLayout.HORIZONTAL);
		
		this.corLetra = corLetra;
		this.corNumero = corNumero;
		
		setText(texto); 
	}

	/**
	 * Null leaves the current labels. Each character gets its own upper-cased label. Digits use
	 * corNumero; everything else, spaces included, uses corLetra.
	 */
	public void setText(String texto) {
		if (texto != null) {
			super.removeAllViews();
			String s = texto.toUpperCase();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				WsLabel letra = new WsLabel(super.getContext(), Character.toString(c));
				letra.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
				if (Character.isDigit(c)) {
					letra.setTextColor(corNumero);
				} else {
					letra.setTextColor(corLetra);
				}
				super.addView(letra);
			}
		}
	}

}
