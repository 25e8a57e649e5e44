/*
 * Maps a loaded partner record to a manufacturer entity with its key and name, returning null for
 * null input.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class FabricanteEntityFactory {

	public FabricanteEntity createFrom(Parceiro fabricante ) {
		return  ( fabricante == null ) ? null : new FabricanteEntity(fabricante.getPK(), fabricante.getNomeParceiro() );
	}
	
}
