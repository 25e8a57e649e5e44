/*
 * Represents a contact: id, image bytes and image id, name, ComboTO lists of phones and emails,
 * and a byte active flag. Instances sort by name through compareTo, and a null name sorts before
 * any non-null one.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ContatoTO implements Comparable<ContatoTO>{

	
	private Long idContato;
	
	/**
	 * A primitive long exposed through Long accessors. The full constructor does not set it, so it
	 * stays 0, and setIdImagem(null) throws NullPointerException on unboxing.
	 */
	private long idImagem;

	/**
	 * The array is kept by reference; neither the constructor nor the setter copies it.
	 */
	private byte[] imagem;
	
	private String nome;
	
	private List<ComboTO> telefones;
	
	private List<ComboTO> emails;
	
	private byte idnAtivo;
	
	public ContatoTO(){
		
	}
	
	/**
	 * Takes the fields in a different order from their declarations and leaves idImagem unset.
	 */
	public ContatoTO(Long idContato, byte[] imagem, String nome, List<ComboTO> telefones, List<ComboTO> emails, byte idnAtivo) {
		super();
		this.idContato = idContato;
		this.imagem = imagem;
		this.nome = nome;
		this.telefones = telefones;
		this.emails = emails;
		this.idnAtivo = idnAtivo;
	}

	public Long getIdContato() {
		return idContato;
	}

	public void setIdContato(Long idContato) {
		this.idContato = idContato;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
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

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	
	@Override
	public int compareTo(ContatoTO o) {
		// Both names null yields 0.
		int compareRetorno = 0;
		// This branch runs only when at least one name is non-null. If this name is null the
		// result is -1; if only the other is null it is 1. For example, with names null and "Ana"
		// this one sorts first.
		if(this.getNome() != null || o.getNome() != null){
			if(this.getNome() != null && this.getNome() != null){
				if(o.getNome() != null && o.getNome() != null){
					String s1 = this.getNome();
					String s2 = o.getNome();
					// With both names present, the result comes from StringUtil.comparar.
					compareRetorno = StringUtil.comparar(s1, s2);
				} else{
					compareRetorno = 1;
				}
			} else{
				compareRetorno = -1;
			}
		}
		
		return compareRetorno;
	}

	public Long getIdImagem() {
		return idImagem;
	}

	public void setIdImagem(Long idImagem) {
		this.idImagem = idImagem;
	}
}
