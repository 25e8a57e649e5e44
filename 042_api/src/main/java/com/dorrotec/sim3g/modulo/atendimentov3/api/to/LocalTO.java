/*
 * Describes a place with an id, description, address, GPS flag, phone and email lists, and an
 * active marker. Sorting uses compareTo, which orders places by description without regard to
 * case.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class LocalTO implements Comparable<LocalTO> {
	private Long idLocal;
	private String descricao;
	private String endereco;
	private boolean possuiPontoGPS; 
	private List<ComboTO> telefones;
	private List<ComboTO> emails;
	/**
	 * Boxed and set by neither constructor, so it stays null until setIsAtivo is called; a null
	 * here is distinct from false.
	 */
	private Boolean isAtivo;

	public LocalTO() {
		super();
	}
	/**
	 * The lists are stored by reference, not copied, so later changes made through the caller's
	 * reference show up here.
	 */
	public LocalTO(Long idLocal, String descricao, String endereco, boolean possuiPontoGPS, List<ComboTO> telefones, List<ComboTO> emails) {
		super();
		this.idLocal = idLocal;
		this.descricao = descricao;
		this.endereco = endereco;
		this.possuiPontoGPS = possuiPontoGPS;
		this.telefones = telefones;
		this.emails = emails;
	}	
	public Long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getEndereco() {
		return endereco;
	}
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	public boolean isPossuiPontoGPS() {
		return possuiPontoGPS;
	}
	public void setPossuiPontoGPS(boolean possuiPontoGPS) {
		this.possuiPontoGPS = possuiPontoGPS;
	}
	public List<ComboTO> getTelefones() {
		return telefones;
	}
	public void setTelefones(List<ComboTO> telefones) {
		this.telefones = telefones;
	}
	public List<ComboTO> getEmails() {
		return emails;
	}
	public void setEmails(List<ComboTO> emails) {
		this.emails = emails;
	}
	public Boolean getIsAtivo() {
	  return isAtivo;
  }
  public void setIsAtivo(Boolean isAtivo) {
	  this.isAtivo = isAtivo;
  }
	/**
	 * Compara os locais pela descrição, sem diferenciar maiúsculas de minúsculas.
	 * 
	 * @param o - LocalTO que será comparado com descrição.
	 * @return 0 se os locais possuirem a mesma descrição.
	 */
	@Override
	public int compareTo(LocalTO o) {
		// Só compara quando as duas descrições existem.
		int compareRetorno = 0;
		// If either description is null, the result stays 0, so such a place counts as equal to
		// every other. Otherwise both are lowercased first: "Usina" against "armazem" gives a
		// positive value, placing armazem first, whereas a plain comparison would put the
		// uppercase U first.
		if(this.getDescricao() != null && o.getDescricao() != null) {
			compareRetorno = this.getDescricao().toLowerCase().compareTo(o.getDescricao().toLowerCase());
		}
		return compareRetorno;
	}
}
