/*
 * Listener type with no callbacks, used to type the consultation facade's event delegator.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.listener;

public interface IConsultaLimiteCreditoFacadeListener
{

}
