/*
 * Exposes a cliente string through getCliente and defines the constant PADRAO.
 */
package com.dorrotec.osgi.api.services;

public interface IServicoEspecifico {

    public static final String PADRAO = "PADRAO";

    public String getCliente();
}
