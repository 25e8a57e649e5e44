/*
 * Callback receiving the lead logo as raw bytes.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

public interface ILeadLogoListener {

	void atualizaLogo(byte[] logo);
}
