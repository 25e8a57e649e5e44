/*
 * Builds menu ListViews from every service registered for a given interface, sorted by order and
 * then by label. The plain variant wraps the sorted services in an adapter. The informativo
 * variants ask each service for its rows, flatten them into one list, map each row to the service
 * that produced it, and install a click handler that hands the chosen row back to that service.
 * The two informativo overloads differ only in whether a drawable-flag array reaches the adapter.
 */
package com.dorrotec.android.api.tela.botoes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.android.view.adapter.MenuInformativoListViewServiceAdapter;
import com.dorrotec.android.view.adapter.MenuListViewServiceAdapter;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuListViewService {
	
	/**
	 * Protected constructor: the class is used through its static methods.
	 */
	protected MenuListViewService(){
	}
	
	/**
	 * Items come straight from the sorted services; no click listener is installed here, unlike
	 * the informativo variants.
	 */
	public static ListView criaMenuListView(Class interfaceBotoes, final Activity activityDaTela) {

		List servicos = carregaServicos(interfaceBotoes);
		// The sorted raw list is copied into a typed ArrayList for the adapter; the copy is
		// unchecked, so the services must actually implement IBotaoService.
		ArrayList<IBotaoService> listaBotoes = new ArrayList<IBotaoService>(servicos);
		ListView menuList = new ListView(activityDaTela);
		menuList.setCacheColorHint(Color.TRANSPARENT);
		menuList.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
		menuList.setDividerHeight(1);
		menuList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		menuList.setAdapter(new MenuListViewServiceAdapter(activityDaTela, android.R.layout.simple_list_item_single_choice, listaBotoes));

		return menuList;
	}

	/**
	 * The drawable array is passed unchanged to the adapter; hash is the filter map each service
	 * receives in getInformacao.
	 */
	public static ListView criaMenuInformativoListView(Class interfaceBotoes, final Activity activityDaTela, HashMap hash, boolean[] drawable) {

		ListView menuList = null;

		final Activity activity = activityDaTela;

		List servicos = carregaServicos(interfaceBotoes);
		ArrayList<IBotaoInformativoService> listaBotoes = new ArrayList<IBotaoInformativoService>(servicos);
		menuList = new ListView(activityDaTela);
		menuList.setCacheColorHint(Color.TRANSPARENT);
		
		Map<String, IBotaoInformativoService> mapBotoesAtivos = new HashMap<String, IBotaoInformativoService>();
		// Rows keep service order: all of the first service's rows, then the second's, and so on.
		ArrayList<Informativo> todosDados = new ArrayList<Informativo>();
		for (IBotaoInformativoService botaoInfo : listaBotoes) {
			List<Informativo> dados = botaoInfo.getInformacao(hash);
			
			// An empty or null result still yields one row with the service's title, image and the
			// 'naopossui' text, so every service appears in the list.
			if (dados == null || dados.size() == 0) {
				//Caso a lista de informativo seja nula, carrega um informativo default
				dados = new ArrayList<Informativo>();
				dados.add(new Informativo(null, AppMessages.get("naopossui"), botaoInfo.getTitulo(), botaoInfo.getImage()));
			}
			todosDados.addAll(dados);
			
			for (Informativo info : dados) {
				// Rows are keyed by the string of their hashCode, so two rows with the same hash
				// share one entry and the later service replaces the earlier.
				mapBotoesAtivos.put(String.valueOf(info.hashCode()) , botaoInfo);
			}
		}
		
		MenuInformativoListViewServiceAdapter randomListViewAdapter = new MenuInformativoListViewServiceAdapter(activityDaTela,android.R.layout.simple_list_item_single_choice,todosDados, mapBotoesAtivos,drawable);
		menuList.setAdapter(randomListViewAdapter);

		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
				MenuInformativoListViewServiceAdapter adapter = (MenuInformativoListViewServiceAdapter) parent.getAdapter();
				Informativo infoSelecionado = adapter.getInformativo(position);
				
				//Se chave for nula, não possui informações, logo não possui ação
				if (infoSelecionado.getChave() != null) {
					// The position is resolved to its owning service through the adapter, and that
					// service's two-argument executar receives the activity and the clicked row.
					IBotaoInformativoService botaoInfo = adapter.getService(position);
					botaoInfo.executar(activity,infoSelecionado);
				}
			}
		});

		return menuList;
	}
	
	/**
	 * Same flow as the overload above, but the adapter is built without a drawable-flag array.
	 */
	public static ListView criaMenuInformativoListView(Class interfaceBotoes, final Activity activityDaTela, HashMap filtros) {
        
        ListView menuList = null;
        
		final Activity activity = activityDaTela;
        
        List servicos = carregaServicos(interfaceBotoes);
        ArrayList<IBotaoInformativoService> listaBotoes = new ArrayList<IBotaoInformativoService>(servicos);
        menuList = new ListView(activityDaTela);
        menuList.setCacheColorHint(Color.TRANSPARENT);
        
        Map<String, IBotaoInformativoService> mapBotoesAtivos = new HashMap<String, IBotaoInformativoService>();
        ArrayList<Informativo> todosDados = new ArrayList<Informativo>();
        for (IBotaoInformativoService botaoInfo : listaBotoes) {
                List<Informativo> dados = botaoInfo.getInformacao(filtros);
                
                if (dados == null || dados.size() == 0) {
                        //Caso a lista de informativo seja nula, carrega um informativo default
                        dados = new ArrayList<Informativo>();
                        dados.add(new Informativo(null, AppMessages.get("naopossui"), botaoInfo.getTitulo(), botaoInfo.getImage()));
                }
                todosDados.addAll(dados);
                
                for (Informativo info : dados) {
                        mapBotoesAtivos.put(String.valueOf(info.hashCode()) , botaoInfo);
                }
        }
        
        MenuInformativoListViewServiceAdapter randomListViewAdapter = new MenuInformativoListViewServiceAdapter(activityDaTela,android.R.layout.simple_list_item_single_choice,todosDados, mapBotoesAtivos);
        menuList.setAdapter(randomListViewAdapter);

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
						
                        MenuInformativoListViewServiceAdapter adapter = (MenuInformativoListViewServiceAdapter) parent.getAdapter();
                    	Informativo infoSelecionado = adapter.getInformativo(position);
						//Se chave for nula, não possui informações, logo não possui ação
						if (infoSelecionado.getChave() != null) {
			
	                        IBotaoInformativoService botaoInfo = adapter.getService(position);
	                        botaoInfo.executar(activity,infoSelecionado);
                    	}

                }
        });

        return menuList;
     }

	/**
	 * Collections.sort reorders the list returned by ServiceManager.getList in place, and that
	 * same list is returned; an empty list simply yields an empty menu.
	 */
	public static List carregaServicos(Class interfaceBotoes) {
		List servicos = ServiceManager.getList(interfaceBotoes);
		Collections.sort(servicos, new BotaoComparator());
		return servicos;
	}
}
