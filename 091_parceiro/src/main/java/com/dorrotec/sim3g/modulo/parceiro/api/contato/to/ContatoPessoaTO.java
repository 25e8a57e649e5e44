/*
 * Grid row that gathers a contact's display data for reading. It holds the name, type, phone,
 * email, partner, location and address, plus the contact and partner images as Base64 strings.
 * Byte-array setters encode raw image bytes into those strings. Conversion back to an entity is
 * not supported: both toEntity overloads end in the overload that returns null.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

import org.apache.xerces.impl.dv.util.Base64;

@SuppressWarnings("unused")
public class ContatoPessoaTO extends ASlickGridKey {

	private String nome;
	/**
	 * ComboTO holds the selected option, as do parceiro and local.
	 */
	private ComboTO tipoContato;
	private Date dataAtualizacao;
	/**
	 * Base64 text, either set directly or produced from bytes by setImagemContatoByteArray.
	 */
	private String imagemContato;

	private String telefone;
	private String email;
	private String imagemParceiro;

	private ComboTO parceiro;
	private ComboTO local;
	private String logradouro;
	private String numeroLogradouro;
	private String bairro;
	/**
	 * Byte flag for the active state, copied as given.
	 */
	private byte idnAtivo;

	private String cpf;
	private String departamento;
	private String cargo;
	private String observacao;
	private Long idContatoPessoaImagem;
	private Long idParceiroImagem;
	/**
	 * Has no constructor argument, so it stays null unless setIdUsuarioAnonimizacao is called.
	 */
	private Long idUsuarioAnonimizacao;
	

	public Long getIdParceiroImagem() {
		return idParceiroImagem;
	}


	public void setIdParceiroImagem(Long idParceiroImagem) {
		this.idParceiroImagem = idParceiroImagem;
	}


	public ContatoPessoaTO(){
		
	}
	
	/**
	 * Copies each listed argument into the field of the same name. idUsuarioAnonimizacao is not
	 * among them and keeps its default of null.
	 */
	public ContatoPessoaTO(String nome, ComboTO tipoContato, Date dataAtualizacao, String imagemContato,
			String telefone, String email, String imagemParceiro, ComboTO parceiro, ComboTO local,
			String logradouro, String numeroLogradouro, String bairro, byte idnAtivo, Long idContatoPessoaImagem, Long idParceiroImagem,
			String cpf, Date dataNascimento, String departamento, String cargo, String observacao) {
		super();
		this.nome = nome;
		this.tipoContato = tipoContato;
		this.dataAtualizacao = dataAtualizacao;
		this.imagemContato = imagemContato;
		this.telefone = telefone;
		this.email = email;
		this.imagemParceiro = imagemParceiro;
		this.parceiro = parceiro;
		this.local = local;
		this.logradouro = logradouro;
		this.numeroLogradouro = numeroLogradouro;
		this.bairro = bairro;
		this.idnAtivo = idnAtivo;
		this.idContatoPessoaImagem = idContatoPessoaImagem;
		this.idParceiroImagem = idParceiroImagem;
		this.cpf = cpf;
		this.departamento = departamento;
		this.cargo = cargo;
		this.observacao = observacao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public ComboTO getTipoContato() {
		return tipoContato;
	}

	public void setTipoContato(ComboTO tipoContato) {
		this.tipoContato = tipoContato;

	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public String getImagemContato() {
		return imagemContato;
	}

	public void setImagemContato(String imagemContato) {
		this.imagemContato = imagemContato;
	}

	/**
	 * Encodes the raw bytes with Xerces Base64, replacing any earlier text; the bytes 0x01 0x02
	 * 0x03, for example, become "AQID".
	 */
	public void setImagemContatoByteArray(byte[] imagemContato) {
		this.imagemContato = Base64.encode(imagemContato);
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getImagemParceiro() {
		return imagemParceiro;
	}

	/**
	 * Same encoding as setImagemContatoByteArray, applied to the partner image.
	 */
	public void setImagemParceiroByteArray(byte[] imagemParceiro) {
		this.imagemParceiro = Base64.encode(imagemParceiro);
	}
	public void setImagemParceiro(String imagemParceiro) {
		this.imagemParceiro = imagemParceiro;
	}
	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;

	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getNumeroLogradouro() {
		return numeroLogradouro;
	}

	public void setNumeroLogradouro(String numeroLogradouro) {
		this.numeroLogradouro = numeroLogradouro;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Long getIdContatoPessoaImagem() {
		return idContatoPessoaImagem; 
	}
	
	
	public void setIdContatoPessoaImagem(Long idContatoPessoaImagem) {
		this.idContatoPessoaImagem = idContatoPessoaImagem;
	}


	@Override
	public IPrimaryKey toEntity() {
		// The ContatoPessoa built here is discarded, because the overload it calls returns null;
		// callers of either overload get null.
		return toEntity(new ContatoPessoa());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey parEntity) {
		// This TO is not converted back into an entity
		return null;

	}
	
	
	public String getCpf() {
		return cpf;
	}


	public void setCpf(String cpf) {
		this.cpf = cpf;
	}


	public String getDepartamento() {
		return departamento;
	}


	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}


	public String getCargo() {
		return cargo;
	}


	public void setCargo(String cargo) {
		this.cargo = cargo;
	}


	public String getObservacao() {
		return observacao;
	}


	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}


	public ComboTO getParceiro() {
		return parceiro;
	}


	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}


	public Long getIdUsuarioAnonimizacao() {
		return idUsuarioAnonimizacao;
	}


	public void setIdUsuarioAnonimizacao(Long idUsuarioAnonimizacao) {
		this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
	}

}
