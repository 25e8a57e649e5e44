/*
 * Button service that also supplies information rows; MenuListViewService calls getInformacao with
 * its filter map and, on a click, the two-argument executar.
 */
package com.dorrotec.android.api.tela.botoes;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

public interface IBotaoInformativoService extends IBotaoService {

	String getTitulo();

	List<Informativo> getInformacao(HashMap<?, ?> hash);
	
	@Override
	@Deprecated
	void executar(Activity activity);
	
	void executar(Activity activity, Informativo infoSelecionado);

	boolean isAlinharInformacaoEsquerda();

}
