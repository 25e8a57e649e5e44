/*
 * Defines the contexts in which dynamic fields appear, each with a numeric id, a display name and
 * a code. It offers lookups between these values, plus combo and code lists built in declaration
 * order.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigCampoDinamicoContexto {

	CABECALHO(1L,"CABECALHO","CABECALHO"),
	ENTREGA(2L,"ENTREGA","ENTREGA"),
	COMPLEMENTO(3L,"COMPLEMENTO","COMPLEMENTO"),
	RESUMO(4L,"RESUMO","RESUMO"),
	PEDIDOPRODUTO(5L,"PEDIDOPRODUTO","PEDIDOPRODUTO");
	
	private long id;
	private String contexto;
	private String sgl;
	
	private EPedidoConfigCampoDinamicoContexto(long id,String contexto, String sgl) {
		this.id = id;
		this.contexto = contexto;
		this.sgl = sgl;
	}
	
	public String getSgl() {
		return sgl;
	}

	public String getContexto() {
		return contexto;
	}
	
	public long getId() {
		return id;
	}

	/**
	 * Each constant becomes a ComboTO of its id and name, and the list then goes through
	 * ModelUtil.configureComboToList.
	 */
	public static List<ComboTO> getComboToList() {
		
		List<ComboTO> comboTOList = new ArrayList<ComboTO>();
		
		for (EPedidoConfigCampoDinamicoContexto index : EPedidoConfigCampoDinamicoContexto.values()) {
			comboTOList.add(new ComboTO(index.getId(), index.getContexto()));
		}	
		return ModelUtil.configureComboToList(comboTOList, true,false);
	}
	
	/**
	 * Lookups scan the constants in declaration order and return null when nothing matches, e.g.
	 * id 6 gives null.
	 */
	public static EPedidoConfigCampoDinamicoContexto getCampoDinamicoContexto(long id) {
		for (EPedidoConfigCampoDinamicoContexto contexto : EPedidoConfigCampoDinamicoContexto.values()) {
			if (contexto.getId() == id)
				return contexto;
		}
		return null;
	}
	
	public static EPedidoConfigCampoDinamicoContexto getCampoDinamicoContexto(String sgl) {
		for (EPedidoConfigCampoDinamicoContexto contexto : EPedidoConfigCampoDinamicoContexto.values()) {
			// Matching ignores case, so "entrega" finds ENTREGA.
			if (contexto.getSgl().equalsIgnoreCase(sgl))
				return contexto;
		}
		return null;
	}
	 
	/**
	 * Maps a name to its code, and for every present constant the two strings are identical.
	 */
	public static String getSglPeloContexto(String contexto) {
		for (EPedidoConfigCampoDinamicoContexto cd : EPedidoConfigCampoDinamicoContexto.values()) {
			if (cd.getContexto().equalsIgnoreCase(contexto)){
				return cd.getSgl();
			}
		}
		return null;
	}

	/**
	 * Codes come out in declaration order: CABECALHO, ENTREGA, COMPLEMENTO, RESUMO, PEDIDOPRODUTO.
	 */
	public static List<String> getSglsContextos() {
		List<String> sgls = new ArrayList<String>();
		for (EPedidoConfigCampoDinamicoContexto cd : EPedidoConfigCampoDinamicoContexto.values()) {
			sgls.add(cd.getSgl());
		}
		return sgls;
	}
	
}
