/*
 * Carries one activity between layers. It holds an id required by the ASlickGridKey base, the
 * title, and combo selections for type, responsible user, partner, place, contact, status and
 * order. It also holds a set of user ids, an importance byte, separate date and hour values for
 * start and end, a note and an image as text. AtividadeValidacaoLogica reads these values, parsing
 * the hour strings and comparing the dates. The image is stored Base64-encoded: setImagem encodes
 * raw bytes and getImagem returns the encoded text. Both toEntity overloads return null, so no
 * entity is built from this object.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.Set;

import org.apache.xerces.impl.dv.util.Base64;

public class AtividadeTO extends ASlickGridKey {

	private long id;
	private String titulo;
	private ComboTO tipoAtividade;
	/**
	 * The responsible professional; other involved users are held separately in outrosUsuarios and
	 * usuarios.
	 */
	private ComboTO usuario;//Profissional responsável
	private ComboTO outrosUsuarios;
	/**
	 * Ids only, unlike the ComboTO fields; the setter keeps the given set reference rather than a
	 * copy.
	 */
	private Set<Long> usuarios;
	private ComboTO parceiro;
	private String imagem;
	private ComboTO local;
	private ComboTO contatoPessoa;
	private ComboTO tipoSituacaoAtividade;
	private byte idnImportante;
	private Date dataInicio;
	/**
	 * Kept apart from dataInicio and parsed with TimeUtils.stringToTime during validation, so its
	 * format must be one that parser accepts.
	 */
	private String  horaInicio;
	private Date dataFim;
	private String horaFim;
	private String observacao; 
	private ComboTO pedido;

	public AtividadeTO() {
	}

	/**
	 * The imagem argument is stored as given, without the Base64 encoding setImagem applies, so it
	 * must already be encoded text.
	 */
	public AtividadeTO(long id, String titulo, ComboTO tipoAtividade, ComboTO usuario, 
			ComboTO outrosUsuarios, Set<Long> usuarios, ComboTO parceiro,
			String imagem, ComboTO local, ComboTO contatoPessoa,
			ComboTO tipoSituacaoAtividade, byte idnImportante,
			Date dataInicio, String horaInicio, Date dataFim, String horaFim,
			String observacao, ComboTO pedido) {
		this.id = id;
		this.titulo = titulo;
		this.tipoAtividade = tipoAtividade;
		this.usuario = usuario;
		this.outrosUsuarios = outrosUsuarios;
		this.usuarios = usuarios;
		this.parceiro = parceiro;
		this.imagem = imagem;
		this.local = local;
		this.contatoPessoa = contatoPessoa;
		this.tipoSituacaoAtividade = tipoSituacaoAtividade;
		this.idnImportante = idnImportante;
		this.dataInicio = dataInicio;
		this.horaInicio = horaInicio;
		this.dataFim = dataFim;
		this.horaFim = horaFim;
		this.observacao = observacao;
		this.pedido = pedido;
	}

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public void setId(long pId) {
		this.id = pId;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String pTitulo) {
		this.titulo = pTitulo;
	}

	public ComboTO getTipoAtividade() {
		return tipoAtividade;
	}

	public void setTipoAtividade(ComboTO tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	
	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}
	
	public String getImagem() {
		return imagem;
	}

	/**
	 * Takes raw bytes but stores Base64 text, so this setter and getImagem have different types; a
	 * caller holding already-encoded text must use the constructor instead.
	 */
	public void setImagem(byte[] imagem) {
		this.imagem = Base64.encode(imagem);
	}
	
	public Set<Long> getUsuarios() {
		return usuarios;
	}

	public void setUsuarios(Set<Long> usuarios) {
		this.usuarios = usuarios;
	}

	public ComboTO getOutrosUsuarios() {
		return outrosUsuarios;
	}

	public void setOutrosUsuarios(ComboTO outrosUsuarios) {
		this.outrosUsuarios = outrosUsuarios;
	}

	public ComboTO getTipoSituacaoAtividade() {
		return tipoSituacaoAtividade;
	}

	public void setTipoSituacaoAtividade(ComboTO tipoSituacaoAtividade) {
		this.tipoSituacaoAtividade = tipoSituacaoAtividade;
	}
	
	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getContatoPessoa() {
		return contatoPessoa;
	}

	public void setContatoPessoa(ComboTO contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
	}

	public byte getIdnImportante() {
		return idnImportante;
	}

	public void setIdnImportante(byte idnImportante) {
		this.idnImportante = idnImportante;
	}

	@Override
	public IPrimaryKey toEntity() {
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey se) {
		return null;
	}

	public ComboTO getPedido() {
		return pedido;
	}

	public void setPedido(ComboTO pedido) {
		this.pedido = pedido;
	}

}
