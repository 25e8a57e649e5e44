/*
 * Caches catalog display settings (colors, sizes, visibility and font style) loaded from
 * Formatacao records, and answers lookups by setting key with a fallback supplied by the caller.
 * buscarFormatacoes must run first. It fills two static maps, one keyed by catalog id and one for
 * records without a catalog, and every getter reads from them. Each public getter uses the catalog
 * map when that map has an entry for the id and otherwise uses the shared map. The private
 * overload then resolves the key case-insensitively in the chosen map.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogoFormatacao {

	/**
	 * Holds settings whose record has no catalog, keyed by lowercased chave. It is not cleared on
	 * reload, so entries persist and are only overwritten key by key.
	 */
	private static Map<String, Formatacao> formatacaoMap = new HashMap<>();
	
	/**
	 * Maps catalog id to lowercased chave to record, and is rebuilt on every buscarFormatacoes
	 * call.
	 */
	private static Map<Long, Map<String, Formatacao>> formatacaoCatalogoMap = new HashMap<>();
	
	public static void buscarFormatacoes(Set<Long> idsCatalogos) throws RepositoryException {
		
		try {			
			
			// Starting from a fresh map drops the settings of catalogs that are no longer in
			// idsCatalogos.
			formatacaoCatalogoMap = new HashMap<>();
			
			// Restricts the query to the given catalogs and adds one chave condition for each
			// setting that the getters are asked for.
			QueryBuilder query = new QueryBuilder(Formatacao.class, 2);
			query.in("catalogo.idCatalogo", idsCatalogos);
			query.fieldEQ("chave" , "catalogo.listagem.backgroundcolor");
			query.fieldEQ("chave" , "catalogo.grid.backgroundcolor");
			query.fieldEQ("chave" , "catalogo.imagem.backgroundcolor");
			query.fieldEQ("chave" , "catalogo.edicao.backgroundcolor");
			query.fieldEQ("chave" , "catalogo.carrinho.backgroundcolor");
			query.fieldEQ("chave" , "catalogo.desabilitar.compartilhamento");
			query.fieldEQ("chave" , "catalogo.desabilitar.preco.tabela");
			query.fieldEQ("chave" , "catalogo.desabilitar.preco.venda");
			query.fieldEQ("chave" , "catalogo.desabilitar.desconto");
			query.fieldEQ("chave" , "catalogo.desabilitar.valor.total");
			query.fieldEQ("chave" , "catalogo.listagem.corfundo");
			
			final List<Formatacao> formatacaoList = query.getLista();
			
			Map<String, Formatacao> map;
			
			for (Formatacao formatacao : formatacaoList) {
				
				// Lowercasing here pairs with the lowercased lookups in the getters, so the case
				// of a key never matters.
				String key = formatacao.getChave().toLowerCase();
				
				Catalogo catalogo = formatacao.getCatalogo();
				
				if (catalogo != null) {
					
					map = formatacaoCatalogoMap.get(catalogo.getIdCatalogo());
					
					// The first record for a catalog creates its inner map, and a later record
					// with the same lowercased chave replaces the earlier one.
					if (map == null) {
						map = new HashMap<>();
					}
					
					map.put(key, formatacao);
					
					formatacaoCatalogoMap.put(catalogo.getIdCatalogo(), map);					
					
				} else {
					formatacaoMap.put(key, formatacao);
				}
				
			}			
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
	
	public static String getCor(String key, Long idCatalogo, String defaultValue) {
		
		String cor;
		
		// A catalog's own map is used only when it exists, and then it is used alone: if catalog 5
		// has settings but none for key, the default is returned even when the shared map holds
		// key.
		if (idCatalogo != null && formatacaoCatalogoMap.containsKey(idCatalogo)) {
			
			Map<String, Formatacao> map = formatacaoCatalogoMap.get(idCatalogo);
			
			cor = getCor(key, map, defaultValue);
			
		} else {
			
			cor = getCor(key, formatacaoMap, defaultValue);
			
		}
		
		return cor;
		
	}
	
	private static String getCor(String key, Map<String, Formatacao> map, String defaultValue) {
		Formatacao formatacao = map.get(key.toLowerCase());
		
		return formatacao != null ? formatacao.getCor() : defaultValue;
		
	}
	
	public static int getTamanho(String key, Long idCatalogo, int defaultValue) {
		
		int tamanho;
		
		if (idCatalogo != null && formatacaoCatalogoMap.containsKey(idCatalogo)) {
			
			Map<String, Formatacao> map = formatacaoCatalogoMap.get(idCatalogo);
			
			tamanho = getTamanho(key, map, defaultValue);
			
		} else {
			
			tamanho = getTamanho(key, formatacaoMap, defaultValue);
			
		}
		
		return tamanho;
		
	}
	
	private static int getTamanho(String key, Map<String, Formatacao> map, int defaultValue) {
		
		Formatacao formatacao = map.get(key.toLowerCase());
		
		// The stored size is narrowed to int through Long, and a missing record returns
		// defaultValue.
		return formatacao != null ? Long.valueOf(formatacao.getTamanho()).intValue() : defaultValue;
		
	}
	
	/**
	 * Returns the caller's visible or gone code when a record exists for key, and defaultValue
	 * otherwise.
	 */
	public static int getVisivel(String key, Long idCatalogo, int defaultValue, int visible, int gone) {
		
		int visivel;
		
		if (idCatalogo != null && formatacaoCatalogoMap.containsKey(idCatalogo)) {
			
			Map<String, Formatacao> map = formatacaoCatalogoMap.get(idCatalogo);
			
			visivel = getVisivel(key, map, defaultValue, visible, gone);
			
		} else {
			
			visivel = getVisivel(key, formatacaoMap, defaultValue, visible, gone);
			
		}
		
		return visivel;
		
	}
	
	private static int getVisivel(String key, Map<String, Formatacao> map, int defaultValue, int visible, int gone) {
		
		Formatacao formatacao = map.get(key.toLowerCase());
		
		boolean isVisivel = true;
		
		// Any idnVisivel other than 1, such as 0 or 2, maps to gone, and with no record
		// defaultValue passes through unchanged.
		if (formatacao != null) {
			
			// 1 = visivel
			isVisivel = formatacao.getIdnVisivel() == 1;
			
			if (!isVisivel) {
				defaultValue = gone;
			} else {
				defaultValue = visible;
			}
			
		}
		
		return defaultValue;
		
	}
	
	/**
	 * Converts the record's style name into a numeric style code, falling back to defaultValue
	 * when there is no record or no recognized style.
	 */
	public static int getFormatacao(String key, Long idCatalogo, int defaultValue) {
		
		int formatacao;
		
		if (formatacaoCatalogoMap.containsKey(idCatalogo)) {
			
			Map<String, Formatacao> map = formatacaoCatalogoMap.get(idCatalogo);
			
			formatacao = getFormatacao(key, map, defaultValue);
			
		} else {
			
			formatacao = getFormatacao(key, formatacaoMap, defaultValue);
			
		}
		
		return formatacao;
		
	}
	
	private static int getFormatacao(String key, Map<String, Formatacao> map, int defaultValue) {
		
		Formatacao formatacao = map.get(key.toLowerCase());
		
		if (formatacao != null) {
			
			String sglEstilo = formatacao.getSglEstilo();
			
			// Matching is case-insensitive, so "negrito" gives 1, while a null or unrecognized
			// sglEstilo returns defaultValue untouched.
			if (sglEstilo != null) {
				
				// 0 = normal, 1 = negrito, 2 = italico, 3 = negrito e italico
				if (sglEstilo.equalsIgnoreCase("NORMAL")) {
					defaultValue = 0;
				} else if (sglEstilo.equalsIgnoreCase("NEGRITO")) {
					defaultValue = 1;	
				} else if (sglEstilo.equalsIgnoreCase("ITALICO")) {
					defaultValue = 2;
				} else if (sglEstilo.equalsIgnoreCase("NEGRITO_ITALICO")) {
					defaultValue = 3;
				}
				
			}
			
		}
		
		return defaultValue;
		
	}
}
