/*
 * Describes the single field imagem of the parceiroimagem entity as an enum constant. The constant
 * has a field name, an anonimizable flag, an optional linked class and a null-permission flag. It
 * has the same shape as the other field enums, and EWsLGPDEntidade.PARCEIROIMAGEM holds its
 * values() array.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDParceiroImagemCampo implements IWsLGPDEntidadeCampo {

	/**
	 * Uses the one-argument constructor, so the field is anonimizable, has no linked class, and
	 * allows null.
	 */
	IMAGEM("imagem");

	private final String campo;
	private final boolean anonimizavel;
	private Class entidadeVinculo=null;
	private boolean isPermiteEntidadeNula = true;
	
	EWsLGPDParceiroImagemCampo(String paramCampo) {
		campo = paramCampo;
		anonimizavel = true;
	}
	EWsLGPDParceiroImagemCampo(String paramCampo, boolean paramAnonimizavel) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
	}

	EWsLGPDParceiroImagemCampo(String paramCampo, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDParceiroImagemCampo(String paramCampo, boolean paramAnonimizavel, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDParceiroImagemCampo(String paramCampo, Class paramEntidadeVinculo, boolean paramIsPermiteEntidadeNula) {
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
	
	@Override
	public boolean isAnonimizavel() {
		return anonimizavel;
	}
	
	/**
	 * With IMAGEM as the only constant and its flag true, this returns {"imagem"}.
	 */
	public Set<String> getCamposAnonimizaveis() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDParceiroImagemCampo.values()) {
			if (campoTemp.isAnonimizavel()) {
				resultado.add(campoTemp.getCampo());
			}
		}
		
		return resultado;
	}
	
	public Set<String> getCampos() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDParceiroImagemCampo.values()) {
			resultado.add(campoTemp.getCampo());
		}
		
		return resultado;
	}

	/**
	 * getCampoEnum("imagem") returns IMAGEM; any other string, including "IMAGEM", returns null.
	 */
	@Override
	public IWsLGPDEntidadeCampo getCampoEnum(String campoBuscar) {
		for (IWsLGPDEntidadeCampo campo: EWsLGPDParceiroImagemCampo.values()) {
			if (campo.getCampo().equals(campoBuscar)) {
				return campo;
			}
		}
		return null;
	}
	
	/**
	 * Returns true here, since no constant uses the (String, Class, boolean) constructor.
	 */
	@Override
	public boolean isPermiteEntidadeNula() {
		return isPermiteEntidadeNula;
	}
	
}
