/*
 * Grid row for one approval entry. It holds display text, ids and flags, and converts back into
 * entities. Setting the situation code also derives the approve/reject and rejected flags, which
 * in turn gate escalation. toEntity writes the row's situation, type, date, time, approver and
 * percentage into an OportunidadeAprovacao. toObservacaoAprovacao turns the row's latest
 * observation into an ObservacaoAprovacao linked to the entry through the row's id. Ids that are
 * null or 0 become null references, not empty entities.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OportunidadeAprovacaoSlickGridKeyTO extends ASlickGridKey {

	private String chaveAprovacao;
    
    private String descricaoTipoAprovacao;
    
    private String usuarioNome;
    
    private String descricaoTipoSituacao;
    
    private String ultimaObservacao;
    
    private Date dataCadastro;
    
    private String horaCadastro;
    
    private String sglTipoSituacaoAprovacao;
    
    /**
     * Derived by setSglTipoSituacaoAprovacao, and has no setter of its own.
     */
    private boolean isReprovado;
    
    /**
     * Derived from the situation code, but setPermiteAprovarReprovar can override it. The last of
     * the two calls wins.
     */
    private boolean permiteAprovarReprovar;
    
    private Long idTipoAprovacao;
    
    private Long idTipoAprovacaoSuperior;
    
    private Long idTipoSituacaoAprovacao;
    
    private BigDecimal percentual;
	
	private Long idUsuario;
	
	private Long idUsuarioAprovador;
	
	/**
	 * Starts true, so escalation depends only on the other two conditions until it is set false.
	 */
	private boolean permiteSubirAlcada = true;

	public Long getIdTipoAprovacao() {
		return idTipoAprovacao;
	}

	public void setIdTipoAprovacao(Long idTipoAprovacao) {
		this.idTipoAprovacao = idTipoAprovacao;
	}

	public Long getIdTipoAprovacaoSuperior() {
		return idTipoAprovacaoSuperior;
	}

	public void setIdTipoAprovacaoSuperior(Long idTipoAprovacaoSuperior) {
		this.idTipoAprovacaoSuperior = idTipoAprovacaoSuperior;
	}

	public Long getIdTipoSituacaoAprovacao() {
		return idTipoSituacaoAprovacao;
	}
	
	/**
	 * True only when the row can still be approved or rejected, escalation is not blocked, and a
	 * superior approval type exists. For example, with code "PD", default permiteSubirAlcada and
	 * idTipoAprovacaoSuperior 5, the result is true; a null superior id gives false.
	 */
	public boolean isPermiteSubirAlcadaAprovacao() {
		return permiteAprovarReprovar && permiteSubirAlcada && idTipoAprovacaoSuperior != null;
	}

	public void setIdTipoSituacaoAprovacao(Long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}

	public Long getIdUsuarioAprovador() {
		return idUsuarioAprovador;
	}

	public void setIdUsuarioAprovador(Long idUsuarioAprovador) {
		this.idUsuarioAprovador = idUsuarioAprovador;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getChaveAprovacao() {
		return chaveAprovacao;
	}

	public void setChaveAprovacao(String chaveAprovacao) {
		this.chaveAprovacao = chaveAprovacao;
	}

	public String getDescricaoTipoAprovacao() {
		return descricaoTipoAprovacao;
	}

	public void setDescricaoTipoAprovacao(String descricaoTipoAprovacao) {
		this.descricaoTipoAprovacao = descricaoTipoAprovacao;
	}

	public String getDescricaoTipoSituacao() {
		return descricaoTipoSituacao;
	}

	public void setDescricaoTipoSituacao(String descricaoTipoSituacao) {
		this.descricaoTipoSituacao = descricaoTipoSituacao;
	}

	public String getUltimaObservacao() {
		return ultimaObservacao;
	}

	public void setUltimaObservacao(String ultimaObservacao) {
		this.ultimaObservacao = ultimaObservacao;
	}

	public String getData() {
		return DateUtil.dateToStringYY(dataCadastro);
	}
	
	public Date getDataCadastro() {
		return dataCadastro;
	}
	
	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public String getUsuarioNome() {
		return usuarioNome;
	}

	public void setUsuarioNome(String usuarioNome) {
		this.usuarioNome = usuarioNome;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public boolean isReprovado() {
		return isReprovado;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	/**
	 * Also resets both derived flags. "PD" gives permiteAprovarReprovar true and isReprovado
	 * false; "AP" gives false and false; "RP" gives false and true. Null or any other code leaves
	 * approve/reject allowed.
	 */
	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		permiteAprovarReprovar = !"AP".equals(sglTipoSituacaoAprovacao) && !"RP".equals(sglTipoSituacaoAprovacao);
		isReprovado = "RP".equals(sglTipoSituacaoAprovacao);
	}
	
	/**
	 * The argument must be non-null. The code goes through setSglTipoSituacaoAprovacao so that the
	 * derived flags follow it.
	 */
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = tipoSituacaoAprovacao.getIdTipoSituacaoAprovacao();
		this.descricaoTipoSituacao = tipoSituacaoAprovacao.getDescricao();
		setSglTipoSituacaoAprovacao(tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao());
	}
	
	/**
	 * A null user is ignored, leaving the previous id and name in place.
	 */
	public void setUsuario(Usuario usuario){
		if (usuario != null) {
			setIdUsuario(usuario.getIdUsuario());
			setUsuarioNome(usuario.getNome());
		}
		
	}
	
	/**
	 * Unlike setUsuario, this one has no null check, so a null user throws.
	 */
	public void setUsuarioAprovador(Usuario usuario){
		setIdUsuarioAprovador(usuario.getIdUsuario());
	}
	
	/**
	 * Stores the date and derives the hour as 24-hour "HH:mm:ss" text in the default time zone,
	 * for example 14:05:09. A null date throws from format.
	 */
	public void setDataHoraCadastro(Date dataCadastro){
		setDataCadastro(dataCadastro);
		setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
	}

	public boolean isPermiteAprovarReprovar() {
		return permiteAprovarReprovar;
	}

	public void setPermiteAprovarReprovar(boolean permiteAprovarReprovar) {
		this.permiteAprovarReprovar = permiteAprovarReprovar;
	}

	public boolean isPermiteSubirAlcada() {
		return permiteSubirAlcada;
	}

	public void setPermiteSubirAlcada(boolean permiteSubirAlcada) {
		this.permiteSubirAlcada = permiteSubirAlcada;
	}

	/**
	 * Fills a new, empty entity, so only the fields set by toEntity(IPrimaryKey) carry values.
	 */
	@Override
	public OportunidadeAprovacao toEntity() {
		return toEntity(new OportunidadeAprovacao());
	}

	/**
	 * The key must be an OportunidadeAprovacao or the cast throws. The situation is always
	 * overwritten, even with null when its id is null or 0. The chave is cleared only for code
	 * "AP", in any case. The tipo is replaced only when idTipoAprovacao is set; otherwise the
	 * entity keeps its current one. The row's registration date and time become the approval date
	 * and time.
	 */
	@Override
	public OportunidadeAprovacao toEntity(IPrimaryKey primaryKey) {
		OportunidadeAprovacao oportunidadeAprovacao = (OportunidadeAprovacao)primaryKey;
		oportunidadeAprovacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao());
		
		if (sglTipoSituacaoAprovacao != null && "AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)){
			oportunidadeAprovacao.setChave(null);
		}
		
		if (idTipoAprovacao != null) {
			TipoAprovacao tipoAprovacao = new TipoAprovacao();
			tipoAprovacao.setIdTipoAprovacao(idTipoAprovacao);
			oportunidadeAprovacao.setTipoAprovacao(tipoAprovacao);
		}
		oportunidadeAprovacao.setDataAprovacao(getDataCadastro());
		oportunidadeAprovacao.setHoraAprovacao(getHoraCadastro());
		oportunidadeAprovacao.setUsuarioAprovador(getUsuarioAprovador());
		oportunidadeAprovacao.setPercentual(percentual);
		return oportunidadeAprovacao;
	}
	
	/**
	 * Uses the row's date, time, situation and ultimaObservacao. The row's id becomes the linked
	 * entry's key, and idUsuario the author, which is null when unset or 0.
	 */
	public ObservacaoAprovacao toObservacaoAprovacao(){
		ObservacaoAprovacao observacao = new ObservacaoAprovacao();
		observacao.setDataCadastro(dataCadastro);
		observacao.setHoraCadastro(horaCadastro);
		observacao.setObservacao(ultimaObservacao);
		observacao.setOportunidadeAprovacao(getOportunidadeAprovacao());
		observacao.setUsuario(getUsuario());
		observacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao());
		return observacao;
	}

	/**
	 * Builds a key-only reference. A null or 0 id yields null, so callers store no link at all.
	 */
	private TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		TipoSituacaoAprovacao tipoSituacaoAprovacao = null;
		if (idTipoSituacaoAprovacao != null && idTipoSituacaoAprovacao.longValue() != 0L) {
			tipoSituacaoAprovacao = new TipoSituacaoAprovacao();
			tipoSituacaoAprovacao.setPK(idTipoSituacaoAprovacao);
		}
		return tipoSituacaoAprovacao;
	}
	
	private Usuario getUsuarioAprovador() {
		Usuario usuario = null;
		if (idUsuarioAprovador != null && idUsuarioAprovador.longValue() != 0L) {
			usuario = new Usuario();
			usuario.setPK(idUsuarioAprovador);
		}
		return usuario;
	}
	
	private Usuario getUsuario() {
		Usuario usuario = null;
		if (idUsuario != null && idUsuario.longValue() != 0L) {
			usuario = new Usuario();
			usuario.setPK(idUsuario);
		}
		return usuario;
	}
	
	/**
	 * Always returns a reference, and uses the grid key's id as its primary key.
	 */
	private OportunidadeAprovacao getOportunidadeAprovacao() {
		OportunidadeAprovacao oportunidadeAprovacao = new OportunidadeAprovacao();
		oportunidadeAprovacao.setPK(getId());
		return oportunidadeAprovacao;
	}
}
