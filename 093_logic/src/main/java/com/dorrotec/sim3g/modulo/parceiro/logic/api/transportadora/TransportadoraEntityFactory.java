/*
 * Maps a Parceiro model to a TransportadoraEntity by copying its id, names and registration
 * number. A null input returns null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora;

import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class TransportadoraEntityFactory {
	
	public TransportadoraEntity createFrom( Parceiro transportadora ){
		
		return (transportadora == null) ? null :
			new TransportadoraEntity( transportadora.getIdParceiro(), transportadora.getNomeParceiro(), transportadora.getNomeParceiroFantasia(),
					transportadora.getNumeroMatricula() );
	}
}
