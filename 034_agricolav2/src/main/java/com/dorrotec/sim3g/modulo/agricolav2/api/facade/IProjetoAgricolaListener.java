/*
 * Declares no members, so implementing it obliges a class to nothing.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

public interface IProjetoAgricolaListener {
	
}
