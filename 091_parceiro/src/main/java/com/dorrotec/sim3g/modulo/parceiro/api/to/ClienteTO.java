/*
 * Summarises a client partner for listing. The id, name, registration number, trade name, creation
 * date and active state come from the constructor; the location list, location count and ERP
 * export flag are filled through setters. createFrom builds one from a Parceiro entity, and
 * compareTo orders by name ignoring case. The two nested IRetornaString classes return the name or
 * the registration number of a ClienteTO passed as a plain Object.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;

import java.util.Date;
import java.util.List;

public class ClienteTO implements Comparable<ClienteTO>{
	
	private long id;
	private String nomeCliente;
	private String numeroMatricula;
	private Date dataCadastro;
	private boolean isAtivo;
	private String nomeFantasiaCliente;
	private List<LocalTO> locais;
	private int qtdLocais;
	private boolean isExportadoERP;
	
	public ClienteTO(long id, String nomeCliente, String numeroMatricula, String nomeFantasiaCliente, Date dataCadastro,  boolean isAtivo) {
		this.id = id;
		this.nomeCliente = nomeCliente;
		this.numeroMatricula = numeroMatricula;
		this.nomeFantasiaCliente = nomeFantasiaCliente;
		this.dataCadastro = dataCadastro;
		this.isAtivo = isAtivo;
	}
	
	/**
	 * Only the id and name are set; the date and the other strings stay null, and isAtivo stays
	 * false.
	 */
	public ClienteTO(long id, String nomeCliente) {
		this.id = id;
		this.nomeCliente = nomeCliente;
	}
	
	public Date getDataCadastro() {
		return this.dataCadastro;
	}
	
	public String getNomeCliente() {
		return this.nomeCliente;
	}
	
	public String getNomeFantasia() {
		return this.nomeFantasiaCliente;
	}
	
	public String getNumeroMatricula() {
		return this.numeroMatricula;
	}
	
	
	public long getId() {
		return id;
	}
	
	public boolean getIsAtivo() {
		return this.isAtivo;
	}
	
	public List<LocalTO> getLocais() {
		return locais;
	}
	
	public void setLocais(List<LocalTO> locais) {
		this.locais = locais;
	}
	
	
	public int getQtdLocais() {
		return qtdLocais;
	}
	
	
	public void setQtdLocais(int qtdLocais) {
		this.qtdLocais = qtdLocais;
	}
	
	public boolean isExportadoERP() {
		return isExportadoERP;
	}

	public void setExportadoERP(boolean isExportadoERP) {
		this.isExportadoERP = isExportadoERP;
	}

	/**
	 * Both adapters cast their argument, so anything other than a ClienteTO throws
	 * ClassCastException.
	 */
	public static class RetornaNome implements IRetornaString {
		public String getString(Object objeto) {
			return ((ClienteTO) objeto).getNomeCliente();
		}
	}

	public static class RetornaMatricula implements IRetornaString {
		public String getString(Object objeto) {
			return ((ClienteTO) objeto).getNumeroMatricula();
		}
	}

	/**
	 * Upper-cases both names before comparing, so "ana" sorts before "Bruno". A null name on
	 * either side throws NullPointerException.
	 */
	@Override
	public int compareTo(ClienteTO o) {
		return this.nomeCliente.toUpperCase().compareTo(o.nomeCliente.toUpperCase());
	}
	
	/**
	 * Any non-zero idnAtivo counts as active, e.g. 2 gives true. The locations, location count and
	 * export flag keep their defaults.
	 */
	public static ClienteTO createFrom(Parceiro parceiro) {
		boolean ativo = (parceiro.getIdnAtivo() != 0);
		return new ClienteTO(parceiro.getIdParceiro(), parceiro.getNomeParceiro(), parceiro.getNumeroMatricula(), parceiro.getNomeParceiroFantasia(), parceiro.getDataCadastro(), ativo);
	}
}
