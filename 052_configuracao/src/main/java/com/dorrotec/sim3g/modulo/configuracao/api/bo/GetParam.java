/*
 * Resolves parameter values by chave, with optional usuario and filial overrides, and caches the
 * rows it reads in three static maps. porUsuario, porFilial and defaultValue each return a new
 * copy that carries the settings gathered so far. Getters go through getString to getObject, which
 * reads the caches, falls back to the DAOs and then resets the instance. The typed getters parse
 * the resulting text.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.IParametroFilialDAO;
import com.dorrotec.sim3g.dao.api.IParametroUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.util.api.cache.CacheUtils;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe responsavel por capturar os valores da PARAMETROS
 *
 */

public class GetParam implements IGetParam {
	
	/**
	 * Static, so rows cached by one instance serve every instance; each map is locked on itself
	 * whenever it is read or changed.
	 */
	private static Map<String, Parametro> cache = new HashMap<String, Parametro>();
	/**
	 * Keyed by CacheUtils.getKey(parameter PK, idUsuario) rather than by chave; cacheFilial uses
	 * the same scheme with idFilial.
	 */
	private static Map<String, ParametroUsuario> cacheUsuario = new HashMap<String, ParametroUsuario>();
	private static Map<String, ParametroFilial> cacheFilial = new HashMap<String, ParametroFilial>();
	/**
	 * Context for a single lookup, where zero means no usuario or filial; reset restores all three
	 * after each getObject or copy.
	 */
	private long idUsuario = 0;
	private long idFilial = 0;
	private Object defaultValue = null;

	/**
	 * Package-private, so instances come only from GetParamFactory or from copy.
	 */
	GetParam() {
	}

	/*-----------------------------------------------------------------------*
	 *--	Metodos PRIVADOS
	 *-----------------------------------------------------------------------*/
	private synchronized Object getObject(String chave) throws DAOException {
		// When idnEspecializa is 1, the usuario row wins if idUsuario is set and a row exists,
		// then the filial row, then the base valor. A missing parameter or a null valor yields
		// defaultValue. Example: with usuario 7 and filial 3 set and only a filial row stored, the
		// filial valor is returned.
		try {
			Parametro parametro;
			
			synchronized (cache) {
				// Uses containsKey, so a null result is cached as well and is not queried again
				// until it is cleared.
				if (!cache.containsKey(chave)) {
					IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
					Parametro p = dao.buscaPorChaveOptimized(chave);
					cache.put(chave, p);
				}
				parametro = cache.get(chave);
			}
			
			if (parametro != null && parametro.getValor() != null) {
				if (parametro.getIdnEspecializa() == 1) {
					if (idUsuario != 0) {
						String key = CacheUtils.getKey(parametro.getPK(), idUsuario);
						ParametroUsuario pUsuario; 
						
						synchronized (cacheUsuario) {
							if (!cacheUsuario.containsKey(key)) {
								IParametroUsuarioDAO puDao = (IParametroUsuarioDAO) DAOFactory.getDao(ParametroUsuario.class);
								ParametroUsuario p = puDao.busca(parametro.getPK(), idUsuario);
								cacheUsuario.put(key, p);
							}
							pUsuario =  cacheUsuario.get(key);
						}
						
						if (pUsuario != null) {
							return pUsuario.getValor();
						}	
					}
					if (idFilial != 0) {
						String key = CacheUtils.getKey(parametro.getPK(), idFilial);
						ParametroFilial pFilial; 
						
						synchronized (cacheFilial) {
							if (!cacheFilial.containsKey(key)) {
								IParametroFilialDAO pfDao = (IParametroFilialDAO) DAOFactory.getDao(ParametroFilial.class);
								ParametroFilial p = pfDao.busca(parametro.getPK(), idFilial);
								cacheFilial.put(key, p);
							}
							pFilial =  cacheFilial.get(key);
						}
						
						if (pFilial != null) {
							return pFilial.getValor();
						}	
					}
				}
				return parametro.getValor();
			}
			
			return defaultValue;
		} finally {
			// Runs even when a DAO throws, so the context for this call never carries into the
			// next call on the same instance.
			reset();
		}
	}

	/*-----------------------------------------------------------------------*
	 *--	Metodos GET's
	 *-----------------------------------------------------------------------*/
	public synchronized Boolean getBoolean(String chave) throws DAOException {
		String valor = getString(chave);
		
		if (valor == null) {
			return null;
		} else if (valor.equals("1") || valor.equals("0") || valor.equals("true") || valor.equals("false")) {			
			return valor.equals("1") || valor.equals("true");
		} else {
			throw new RuntimeException("Valor ("+valor+") setado para o parametro " + chave + " esta inconsistente, deve ser setado 0 ou 1");
		}
	}

	public synchronized boolean getBoolean(String chave, boolean defaultValue) throws DAOException {
		// The default is boxed and passes through String.valueOf, so a missing parameter with
		// default false becomes "false" and parses back to false.
		return defaultValue(defaultValue).getBoolean(chave);
	}

	public synchronized long getLong(String chave, long defaultValue) throws DAOException {
		String param = defaultValue(defaultValue).getString(chave);
		// Example: a missing key with default 5 gives "5" and then 5; a stored value that is not a
		// whole number makes parseLong throw NumberFormatException.
		return Long.parseLong(param);
	}

	@Override
	public synchronized int getInt(String chave, int defaultValue) throws DAOException {
		String param = defaultValue(defaultValue).getString(chave);
		return Integer.parseInt(param);
	}

	public synchronized BigDecimal getBigDecimal(String chave, long idUsuario, long idFilial) throws DAOException {
		String param = getString(chave, idUsuario, idFilial);
		// There is no default here, so a missing parameter returns null instead of being parsed.
		return param == null ? null : DecimalUtils.parse(param);
	}

	public synchronized String getString(String chave) throws DAOException {
		Object param = getObject(chave);
		return param == null ? null : String.valueOf(param);
	}
	
	public synchronized String getString(String chave, Object defaultValue) throws DAOException {
		return defaultValue(defaultValue).getString(chave);
	}

	public synchronized String getString(String chave, long idUsuario, long idFilial) throws DAOException {
		// Each call in the chain returns a new copy, so both ids reach the final instance and this
		// one is left reset.
		return porUsuario(idUsuario).porFilial(idFilial).getString(chave);
	}

	public synchronized String getString(String chave, long idUsuario, long idFilial, Object defaultValue) throws DAOException {
		return porUsuario(idUsuario).porFilial(idFilial).defaultValue(defaultValue).getString(chave);
	}

	/*-----------------------------------------------------------------------*
	 *--	Metodos para controle do valor PADRAO
	 *-----------------------------------------------------------------------*/
	@Override
	public synchronized GetParam defaultValue(Object defaultValue) {
		// The value is stored on this only so that copy can carry it over; copy then clears this,
		// so only the returned instance keeps it.
		this.defaultValue = defaultValue;
		return copy();
	}

	/*-----------------------------------------------------------------------*
	 *--	Metodos para controle do USUARIO
	 *-----------------------------------------------------------------------*/
	@Override
	public synchronized GetParam porUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
		return copy();
	}
	
	/*-----------------------------------------------------------------------*
	 *--	Metodos para controle da FILIAL
	 *-----------------------------------------------------------------------*/
	@Override
	public synchronized GetParam porFilial(long idFilial) {
		this.idFilial = idFilial;
		return copy();
	}

	/*-----------------------------------------------------------------------*
	 *-- 	Metodos UTILITARIOS
	 *-----------------------------------------------------------------------*/
	private GetParam copy() {
		GetParam clone = null;
		try {
			clone = new GetParam();
			clone.idUsuario = this.idUsuario;
			clone.idFilial = this.idFilial;
			clone.defaultValue = this.defaultValue;
		} finally {
			// After this step, a getter called on the original ignores the context just set; only
			// the clone carries it.
			reset();
		}
		return clone;
	}

	private void reset() {
		idUsuario = 0;
		idFilial = 0;
		defaultValue = null;
	}

	/**Limpa os parametros pesados e que sao estaticos da classe de GetParam**/
	public synchronized void clearCaches() {
		// Each map is cleared under its own lock, so the three are not cleared together in one
		// atomic step.
		synchronized (cache) {
			cache.clear();
		}
		synchronized (cacheUsuario) {
			cacheUsuario.clear();
		}
		synchronized (cacheFilial) {
			cacheFilial.clear();
		}
	}
	
	public synchronized void atualizarParametro(String chave, Object obj) {
		synchronized (cache) {
			// Only keys already cached are replaced. obj is cast to the entity type of each map
			// that holds chave. The usuario and filial maps use composite keys, so chave matches
			// them only in that form.
			if (cache.containsKey(chave)){
				Parametro p = (Parametro)obj;
				cache.put(chave, p);
			}
		}
		synchronized (cacheUsuario) {
			if (cacheUsuario.containsKey(chave)){
				ParametroUsuario pu = (ParametroUsuario)obj;
				cacheUsuario.put(chave, pu);
			}
		}
		synchronized (cacheFilial) {
			if (cacheFilial.containsKey(chave)){
				ParametroFilial pf = (ParametroFilial)obj;
				cacheFilial.put(chave, pf);
			}
		}	
	}

	public synchronized void removerParametro(String chave, Object obj) {
		synchronized (cache) {
			// A removed entry is loaded again from the DAO on its next lookup.
			if (cache.containsKey(chave)){
				cache.remove(chave);
			}
		}
		synchronized (cacheUsuario) {
			if (cacheUsuario.containsKey(chave)){
				cacheUsuario.remove(chave);
			}
		}
		synchronized (cacheFilial) {
			if (cacheFilial.containsKey(chave)){
				cacheFilial.remove(chave);
			}
		}
		
	}
	
}
