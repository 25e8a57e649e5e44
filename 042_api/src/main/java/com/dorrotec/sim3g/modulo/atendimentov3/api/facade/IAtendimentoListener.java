/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

public interface IAtendimentoListener
{
    
}
