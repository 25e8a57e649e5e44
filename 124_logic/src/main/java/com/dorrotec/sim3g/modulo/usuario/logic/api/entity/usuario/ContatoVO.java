/*
 * Groups a user's CEP, district, city identity, e-mails and phones as a value built from a Usuario
 * record. The constructor keeps the given lists themselves, so the getters return those same lists
 * and any change made through them is shared.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;

import java.util.ArrayList;
import java.util.List;

public class ContatoVO {

	private String cep;
	private String bairro;
	private Identity<CidadeEntity> cidade;
	
	private List<EmailVO> emails;
	private List<TelefoneVO> telefones;
	
	public ContatoVO(String cep, String bairro, Identity<CidadeEntity> cidade, List<EmailVO> emails, List<TelefoneVO> telefones) {
		super();
		this.cep = cep;
		this.bairro = bairro;
		this.cidade = cidade;
		this.emails = emails;
		this.telefones = telefones;
	}

	public String getCep() {
		return cep;
	}
	
	public String getBairro() {
		return bairro;
	}
	
	public Identity<CidadeEntity> getCidade() {
		return cidade;
	}

	
	public List<EmailVO> getEmails() {
		return emails;
	}

	
	public List<TelefoneVO> getTelefones() {
		return telefones;
	}
	
	public static ContatoVO createFrom(Usuario usuario){
		String cep = usuario.getCep();
		String bairro = usuario.getBairro();
		
		Identity<CidadeEntity> cidade = Identity.createFrom(usuario.getCidade());
		
		// Each stored e-mail and phone is converted, in list order, by the matching createFrom; an
		// empty list on the record gives an empty list here.
		List<EmailVO> emails = new ArrayList<EmailVO>();
		List<UsuarioEmail> emailsUsuario = usuario.getUsuarioEmailList();
		for(UsuarioEmail email:emailsUsuario){
			emails.add(EmailVO.createFrom(email));
		}
		
		List<TelefoneVO> telefones = new ArrayList<TelefoneVO>();
		List<UsuarioTelefone> telefonesUsuario = usuario.getUsuarioTelefoneList();
		for(UsuarioTelefone telefone:telefonesUsuario){
			telefones.add(TelefoneVO.createFrom(telefone));
		}
		
		return new ContatoVO(cep, bairro, cidade, emails, telefones);
	}

}
