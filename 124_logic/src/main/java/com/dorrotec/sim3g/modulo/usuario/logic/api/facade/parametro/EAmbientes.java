/*
 * Lists the five environments a parameter can belong to, each with a numeric id and a display
 * name. It converts them into id-to-name lists and into ComboTO options for the filter search.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum EAmbientes {
	ANDROID(1, "Android"),
	MP(2, "MP"),
	SINCRONIZACAO(3, "Sincronização"),
	TODOS(4, "Todos"),
	WEB(5, "Web");
	
	private long id;
	private String name;
	
	EAmbientes(long id, String name){
		this.id = id;
		this.name = name;
	}
	
	public long getId(){ 
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public ComboTO getComboTO(){
		return new ComboTO(id, name);
	}

	/**
	 * An empty term matches every constant. Otherwise the term must be a case-insensitive
	 * substring of the display name, so "sin" matches "Sincronização".
	 */
	public boolean contains(String termo) {
		return (StringUtil.isEmpty(termo) || this.getName().toLowerCase().contains(termo.toLowerCase()));
	}
	
	/**
	 * Maps each id to the display name of the constant with that id. Unknown ids are skipped, a
	 * repeated id repeats its name, and null gives an empty list. For example, {5, 9, 1} gives
	 * ["Web", "Android"].
	 */
	public static List<String> getModulos(Long[] vinculos){
		List<String> retorno = new ArrayList<String>();
		if (vinculos != null) {
			for (Long id : vinculos) {
				if (ANDROID.getId() == id.longValue()) {
					retorno.add(ANDROID.getName());
				}
				if (MP.getId() == id.longValue()) {
					retorno.add(MP.getName());
				}
				if (SINCRONIZACAO.getId() == id.longValue()) {
					retorno.add(SINCRONIZACAO.getName());
				}
				if (TODOS.getId() == id.longValue()) {
					retorno.add(TODOS.getName());
				}
				if (WEB.getId() == id.longValue()) {
					retorno.add(WEB.getName());
				}
			}
		}
		return retorno;	
	}

	/**
	 * Returned as a HashSet, so iteration order is not the order of these checks; createToList
	 * sorts the options before display.
	 */
	public static Set<ComboTO> getModulosDisponiveis(String termo) {
		Set<ComboTO> listCombo = new HashSet<ComboTO>();
		if (ANDROID.contains(termo)) {
			listCombo.add(ANDROID.getComboTO());
		}
		if (MP.contains(termo)) {
			listCombo.add(MP.getComboTO());
		}
		if (SINCRONIZACAO.contains(termo)) {
			listCombo.add(SINCRONIZACAO.getComboTO());
		}
		if (TODOS.contains(termo)) {
			listCombo.add(TODOS.getComboTO());
		}
		if (WEB.contains(termo)) {
			listCombo.add(WEB.getComboTO());
		}

		return listCombo;
	}
}
