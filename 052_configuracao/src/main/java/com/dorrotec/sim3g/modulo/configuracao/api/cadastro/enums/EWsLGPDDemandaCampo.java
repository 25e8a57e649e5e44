/*
 * Holds the fields of the demanda entity as enum constants. There is a single field, datainicio.
 * Each constant carries a lowercase field name, an anonimizavel flag, an optional linked class,
 * and a flag saying whether that link may be null. EWsLGPDEntidade registers values() of this enum
 * under the name "demanda". The set and lookup methods scan values(), so they give the same answer
 * whichever constant they are called on.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDDemandaCampo implements IWsLGPDEntidadeCampo {

	DATAINICIO("datainicio");
	
	private final String campo;
	private final boolean anonimizavel;
	private Class entidadeVinculo=null;
	private boolean isPermiteEntidadeNula = true;
	
	/**
	 * DATAINICIO is built with this constructor. It is anonimizable, has no linked class and
	 * allows null, so getCamposAnonimizaveis returns {"datainicio"}.
	 */
	EWsLGPDDemandaCampo(String paramCampo) {
		campo = paramCampo;
		anonimizavel = true;
	}
	EWsLGPDDemandaCampo(String paramCampo, boolean paramAnonimizavel) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
	}

	EWsLGPDDemandaCampo(String paramCampo, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDDemandaCampo(String paramCampo, boolean paramAnonimizavel, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	/**
	 * The trailing boolean here sets isPermiteEntidadeNula, not anonimizavel, which stays true.
	 * Compare the (String, boolean) form, where the boolean is the anonimizavel flag.
	 */
	EWsLGPDDemandaCampo(String paramCampo, Class paramEntidadeVinculo, boolean paramIsPermiteEntidadeNula) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
		isPermiteEntidadeNula = paramIsPermiteEntidadeNula;
	}
	
	@Override
	public Class getEntidadeVinculo() {
		return entidadeVinculo;
	}

	public String getCampo() {
		return campo;
	}

	public Set<String> getCamposAnonimizaveis() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDDemandaCampo.values()) {
			if (campoTemp.isAnonimizavel()) {
				resultado.add(campoTemp.getCampo());
			}
		}
		
		return resultado;
	}
	
	@Override
	public boolean isAnonimizavel() {
		return anonimizavel;
	}
	
	public Set<String> getCampos() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDDemandaCampo.values()) {
			resultado.add(campoTemp.getCampo());
		}
		
		return resultado;
	}

	@Override
	public IWsLGPDEntidadeCampo getCampoEnum(String campoBuscar) {
		// The match is exact and case-sensitive on the field name. getCampoEnum("DATAINICIO") and
		// getCampoEnum(null) both find nothing and return null.
		for (IWsLGPDEntidadeCampo campo: EWsLGPDDemandaCampo.values()) {
			if (campo.getCampo().equals(campoBuscar)) {
				return campo;
			}
		}
		return null;
	}
	
	@Override
	public boolean isPermiteEntidadeNula() {
		return isPermiteEntidadeNula;
	}
	
}
