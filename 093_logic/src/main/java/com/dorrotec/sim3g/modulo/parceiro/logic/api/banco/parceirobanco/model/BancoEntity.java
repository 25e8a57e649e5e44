/*
 * Holds a partner record seen as a bank: its key, legal and trade names, registration number, home
 * page and active flag. The fields and constructor are package-private, so the entity is read-only
 * outside this package. The repository in this package reads the fields directly and writes the
 * key back after saving.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class BancoEntity implements IEntity<BancoEntity>{
	
	/**
	 * A key of 0 means the bank is not yet persisted, and the repository's add then inserts a new
	 * partner.
	 */
	long pk;
	String nomeParceiro;
	String nomeParceiroFantasia;
	String numeroMatricula;
	String homePage;
	boolean ativo;
	
	
	BancoEntity( long pk, String nomeParceiro, String nomeParceiroFantasia, 
			   String numeroMatricula, String homePage, boolean ativo) {
		this.pk = pk;
		this.nomeParceiro = nomeParceiro;
		this.nomeParceiroFantasia = nomeParceiroFantasia;
		this.numeroMatricula = numeroMatricula;
		this.homePage = homePage;
		this.ativo = ativo;
	}

	public Identity<BancoEntity> getId(){
		return new Identity<BancoEntity>( pk);
	}
	
	public String toString() {
		return nomeParceiro;
	}
	
	public String getNomeParceiro() {
	
		return nomeParceiro;
	}

	
	public String getNomeParceiroFantasia() {
		return nomeParceiroFantasia;
	}

	
	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	
	public String getHomePage() {
		return homePage;
	}

	
	public boolean isAtivo() {
		return ativo;
	}
	
}
