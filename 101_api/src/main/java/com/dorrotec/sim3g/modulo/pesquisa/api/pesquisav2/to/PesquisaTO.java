/*
 * Grid row for a survey that combines fields stored on the Pesquisa entity with other data such as
 * title, client, status, approval observations and answer counts. Three fields are read through
 * two getters each, so changing one of them changes what both getters return. toEntity writes back
 * only the id, description, creation date, creator id, finalised and active flags and the validity
 * dates; every other field stays on this object.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

public class PesquisaTO extends ASlickGridKey implements Comparable<PesquisaTO> {

	private String descricao;
	private String titulo;
	private String nomeUsuario;
	/**
	 * Read and written both through getDataCriacao/setDataCriacao and through
	 * getDataCadastro/setDataCadastro.
	 */
	private Date dataCadastro;
	private Date dataFimVigencia;
	private Date dataInicioVigencia;
	/**
	 * Exposed both as getIdUsuario and as getNomeUsuarioCriador; the second also returns this long
	 * id, not a name.
	 */
	private long idUsuario;
	/**
	 * A byte flag read by both isFinalizado and getFinalizado; toEntity copies it through
	 * setIdnCadastroFinalizado.
	 */
	private byte finalizado;
	/**
	 * A byte flag that toEntity copies through setIdnAtivo.
	 */
	private byte ativo;
	private Date dataRespostaUsuario;
	/**
	 * The time of the user's answer, kept as a String apart from the Date in dataRespostaUsuario.
	 */
	private String horaRespostaUsuario;
	/**
	 * The creation time as a String, kept apart from the Date in dataCadastro; toEntity does not
	 * copy it.
	 */
	private String horaCadastro;
	private String usuario;
	/**
	 * Paired with isPesquisaResultado; toEntity copies neither.
	 */
	private long idPesquisaResultado;
	private boolean isPesquisaResultado;
	private String local;
	private String cliente;
	private String status;
	/**
	 * A boxed Boolean, so it stays null until setIsPermiteAprovar is called.
	 */
	private Boolean permiteAprovar; // Indica se a pesquisa pode ser aprovada ou não.
	/**
	 * This byte flag, sglTipoCampoObsAprovacao, observacaoAprovacao and the two -Comp fields below
	 * exist only on this object; toEntity copies none of them.
	 */
	private byte idnHabilitaObsAprovacao;
	private String sglTipoCampoObsAprovacao;
	private String observacaoAprovacao;
	private String numero;
	private String sglTipoCampoObsAprovacaoComp;
	private String observacaoAprovacaoComp;
	
	/**
	 * Both counts are boxed Longs, so either can be null until it is set.
	 */
	private Long quantidadeRespondida;
	private Long quantidadePerguntas;

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getNomeUsuario() {
		return this.nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	public Date getDataCriacao() {
		return this.dataCadastro;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCadastro = dataCriacao;
	}

	public long getNomeUsuarioCriador() {
		return this.idUsuario;
	}

	public void setNomeUsuarioCriador(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public byte isFinalizado() {
		return this.finalizado;
	}

	public void setFinalizado(byte finalizado) {
		this.finalizado = finalizado;
	}
	
	public byte getAtivo() {
		return this.ativo;
	}

	public void setAtivo(byte ativo) {
		this.ativo = ativo;
	}

	public long getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	
	public byte getFinalizado() {
		return this.finalizado;
	}
	
	public long getIdPesquisaResultado() {
		return this.idPesquisaResultado;
	}

	public void setIdPesquisaResultado(long idPesquisaResultado) {
		this.idPesquisaResultado = idPesquisaResultado;
	}
	
	@Override
	public int compareTo(PesquisaTO o) {
		return 0;
	}

	public Long getQuantidadeRespondida() {
		return quantidadeRespondida;
	}

	public void setQuantidadeRespondida(Long quantidadeRespondida) {
		this.quantidadeRespondida = quantidadeRespondida;
	}
	
	public boolean isPesquisaResultado() {
		return isPesquisaResultado;
	}

	public void setPesquisaResultado(boolean isPesquisaResultado) {
		this.isPesquisaResultado = isPesquisaResultado;
	}

	public Date getDataRespostaUsuario() {
		return dataRespostaUsuario;
	}

	public void setDataRespostaUsuario(Date dataRespostaUsuario) {
		this.dataRespostaUsuario = dataRespostaUsuario;
	}

	public String getHoraRespostaUsuario() {
		return horaRespostaUsuario;
	}

	public void setHoraRespostaUsuario(String horaRespostaUsuario) {
		this.horaRespostaUsuario = horaRespostaUsuario;
	}

	public Long getQuantidadePerguntas() {
		return quantidadePerguntas;
	}

	public void setQuantidadePerguntas(Long quantidadePerguntas) {
		this.quantidadePerguntas = quantidadePerguntas;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}
	
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new Pesquisa());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The creator is attached as a new Usuario that holds only idUsuario; its other fields
		// keep their defaults.
		Usuario u = new Usuario();
		u.setIdUsuario(this.idUsuario);

		// The cast requires a Pesquisa, or ClassCastException is thrown; toEntity() passes in a
		// new Pesquisa.
		Pesquisa p = ((Pesquisa) entity);
		p.setIdPesquisa(super.getId());
		p.setDescricao(this.descricao);
		p.setDataCadastro(this.dataCadastro);
		p.setUsuario(u);
		p.setIdnCadastroFinalizado(this.finalizado);
		p.setIdnAtivo(this.ativo);
		p.setDataFimVigencia(this.dataFimVigencia);
		p.setDataInicioVigencia(this.dataInicioVigencia);
		return p;
	}

	public String getStatus() {
		return this.status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Returns the boxed value, so a caller that unboxes it to boolean gets a NullPointerException
	 * if it was never set.
	 */
	public Boolean isPermiteAprovar() {
		return permiteAprovar;
	}

	/**
	 * The setter is named setIsPermiteAprovar, while its getter is isPermiteAprovar.
	 */
	public void setIsPermiteAprovar(Boolean isPermiteAprovar) {
		this.permiteAprovar = isPermiteAprovar;
	}

	public byte getIdnHabilitaObsAprovacao() {
		return idnHabilitaObsAprovacao;
	}

	public void setIdnHabilitaObsAprovacao( byte idnHabilitaObsAprovacao ) {
		this.idnHabilitaObsAprovacao = idnHabilitaObsAprovacao;
	}

	public String getSglTipoCampoObsAprovacao() {
		return sglTipoCampoObsAprovacao;
	}

	public void setSglTipoCampoObsAprovacao( String sglTipoCampoObsAprovacao ) {
		this.sglTipoCampoObsAprovacao = sglTipoCampoObsAprovacao;
	}
	
	public String getObservacaoAprovacao() {
		return observacaoAprovacao;
	}
	
	public void setObservacaoAprovacao( String observacaoAprovacao ) {
		this.observacaoAprovacao = observacaoAprovacao;
	}

	public String getNumero() {
		return numero;
	}
	
	public void setNumero( String numero ) {
		this.numero = numero;
	}

	public String getSglTipoCampoObsAprovacaoComp() {
		return sglTipoCampoObsAprovacaoComp;
	}

	public void setSglTipoCampoObsAprovacaoComp(String sglTipoCampoObsAprovacaoComp) {
		this.sglTipoCampoObsAprovacaoComp = sglTipoCampoObsAprovacaoComp;
	}

	public String getObservacaoAprovacaoComp() {
		return observacaoAprovacaoComp;
	}

	public void setObservacaoAprovacaoComp(String observacaoAprovacaoComp) {
		this.observacaoAprovacaoComp = observacaoAprovacaoComp;
	}
}
