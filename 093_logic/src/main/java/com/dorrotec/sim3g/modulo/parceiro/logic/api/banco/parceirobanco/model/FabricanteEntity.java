/*
 * Minimal partner view for manufacturers, holding only the key and name. Its package-private
 * constructor means only code in this package, such as the factory, can create it.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class FabricanteEntity implements IEntity<FabricanteEntity>{

 long pk;
 String nomeParceiro;
 
 FabricanteEntity(long pk,	String nomeParceiro 	) {
	 this.pk = pk;
	 this.nomeParceiro = nomeParceiro;
 }
	
public Identity<FabricanteEntity> getId() {
	return new Identity<FabricanteEntity>(pk);
} 

 public long getPk() {
	 return pk;
 }
 
 public String getNomeParceiro() {
	 return nomeParceiro;
 }
}
