/*
 * Empty options object for the Sintegra request; Gson writes it as {}.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.request;

public class ClienteSintegraOptionsRequestTO {

}
