/*
 * Keeps configuration parameters in the map of a single lazily created instance and exposes them
 * through static typed getters. Each getter fetches the raw string through getString and then
 * parses it. Getters without a default throw a RuntimeException when the key is absent. Getters
 * with a default return it only when the key is absent; a present value that fails to parse still
 * throws.
 */
package com.dorrotec.util.api.config;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe para acesso básico aos valores de configuração.
 */
public class Configuracao
{
    private static Configuracao        instancia = null;

    /**
     * Each value is cast to String by get, so any map given to load must hold strings.
     */
    private Map parametros  = new HashMap();

    private Configuracao()
    {
    }

    public static Configuracao getInstance()
    {
        if(instancia == null)
            instancia = new Configuracao();

        return instancia;
    }

    public void load(Map map)
    {
        // Replaces the whole map instead of merging into it, so values added earlier with put are
        // dropped and the caller's map is used directly.
        this.parametros = map;
    }

    public void put(String param,String valor)
    {
        this.parametros.put(param,valor);
    }

    public String get(String param)
    {
        return (String)this.parametros.get(param);
    }

    public boolean contains(String param)
    {
        return this.parametros.containsKey(param);
    }

    public static boolean containsParam(String param)
    {
        return getInstance().contains(param);
    }

    public static String getString(String param)
    {
        // Presence is checked by key only, so a key mapped to null passes this check and returns
        // null.
        if(!containsParam(param))
            throw new RuntimeException("Um parâmetro de configuração necessáio não foi definido: "+param);

        return getInstance().get(param);
    }

    public static String getString(String param,String valorpadrao)
    {
        return containsParam(param) ? getString(param) : valorpadrao;
    }

    public static BigDecimal getBigDecimal(String param)
    {
        return DecimalUtils.parse(getString(param));
    }

    public static BigDecimal getBigDecimal(String param,BigDecimal valorpadrao)
    {
        return containsParam(param) ? getBigDecimal(param) : valorpadrao;
    }

    public static boolean getBoolean(String param)
    {
        // Only the exact string "1" is true; any other value, such as "true", is false.
        return getString(param).equals("1");
    }

    public static boolean getBoolean(String param,boolean valorpadrao)
    {
        if(containsParam(param))
        {
            String valor = getString(param);

            boolean b = valor.equals("1");

            // For example, "1" gives true and "0" gives false, while "yes" keeps the default.
            if(b|| valor.equals("0"))
                valorpadrao = b;
        }
        return valorpadrao;
    }

    public static int getInt(String param)
    {
        return Integer.parseInt(getString(param));
    }

    public static int getInt(String param,int valorpadrao)
    {
        // The default covers only an absent key; a present value that is not an integer still
        // throws NumberFormatException.
        return containsParam(param) ? getInt(param) : valorpadrao;
    }

    public static Integer getInteger(String param)
    {
        return Integer.valueOf(getString(param));
    }

    public static Integer getInteger(String param,Integer valorpadrao)
    {
        return containsParam(param) ? getInteger(param) : valorpadrao;
    }

    public static double getDouble(String param)
    {
        return Double.parseDouble(getString(param));
    }

    public static double getDouble(String param,double valorpadrao)
    {
        return containsParam(param) ? getDouble(param) : valorpadrao;
    }

    public static Date getDate(String param)
    {
        return DateUtil.stringToDate(getString(param));
    }

    public static Date getDate(String param,Date valorpadrao)
    {
        return containsParam(param) ? getDate(param) : valorpadrao;
    }

    public static Byte getByte(String param)
    {
        return Byte.valueOf(getString(param));
    }

    public static Byte getByte(String param, byte i)
    {
        return containsParam(param) ? getByte(param) : Byte.valueOf(i);
    }
}
