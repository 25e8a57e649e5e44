/*
 * Service contract for reading named parameters as typed values, optionally narrowed by filial and
 * user number through chained calls that return an IGetParam, with fallback defaults, plus
 * updating, removing and clearing caches.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public interface IGetParam extends IService {

    /**
     * Returns an IGetParam so calls can chain, as in porFilial(1).porUsuario(2).getString(name).
     */
    IGetParam porFilial(long numeroFilia);

    IGetParam porUsuario(long numerooUsuario);

    IGetParam defaultValue(Object value);

    boolean getBoolean(String param, boolean defaultValue) throws WSException;

    /**
     * The boxed Boolean form has no default argument, unlike the primitive overload.
     */
    Boolean getBoolean(String param) throws WSException;

    long getLong(String param, long defaultValue) throws WSException;

    int getInt(String param, int defaultValue) throws WSException;

    String getString(String param) throws WSException;

    String getString(String param, Object defaultValue) throws WSException;
    
    String getString(String param, long numeroFilial, long numerooUsuario, Object defaultValue) throws WSException;
    
    String getString(String param, long numeroFilial, long numerooUsuario) throws WSException;

    BigDecimal getBigDecimal(String param, long numeroFilial, long numerooUsuario) throws WSException;

    void removerParametro(String nome, Object valor);

    void atualizarParametro(String nome, Object valor);

    void clearCaches();

}
