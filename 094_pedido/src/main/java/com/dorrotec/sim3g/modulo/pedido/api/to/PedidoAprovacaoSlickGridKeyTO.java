/*
 * Holds one order-approval row for a grid and converts it to and from persistence entities.
 * setSglTipoSituacaoAprovacao, or setTipoSituacaoAprovacao, which calls it, derives the permission
 * and status flags from the status code. toEntity(IPrimaryKey) then copies the status, type, date,
 * time, approver and percentage onto an existing PedidoAprovacao, and toObservacaoAprovacao builds
 * a new note from the same state. Related entities are built as references holding only an id, and
 * an id of null or 0 becomes a null reference. Call setDataHoraCadastro before converting, so the
 * date and time it fills are copied over.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PedidoAprovacaoSlickGridKeyTO extends ASlickGridKey {	

	private Long    	 idTipoAprovacao;
	private Long    	 idTipoAprovacaoSuperior;
	private Long    	 idTipoSituacaoAprovacao;
	private Long         idUsuarioAprovador;
	private Long         idUsuario;
	private String       chaveAprovacao;
	private String       descricaoTipoAprovacao;
	private String       descricaoTipoSituacao;	
	private String       ultimaObservacao;  
	private Date     	 dataCadastro;
	private String   	 horaCadastro;
	private String   	 usuarioNome;
	private String   	 sglTipoSituacaoAprovacao;
	/**
	 * These four flags are written only by setSglTipoSituacaoAprovacao, so they keep their last
	 * derived values until the status code changes; setPermiteAprovarReprovar can override
	 * permiteAprovarReprovar afterwards.
	 */
	private boolean  	 isReprovado;
	private boolean  	 isContestado;
	private boolean  	 isCancelado;
	private boolean  	 permiteAprovarReprovar;
	/**
	 * Starts as true, so moving up an approval level is blocked only when a caller clears this
	 * explicitly.
	 */
	private boolean      permiteSubirAlcada     = true;
	private BigDecimal	 percentual;
	private boolean  	 isObservacaoObrigatoria;
	private boolean      isAprovacaoPorHierarquia;
	private String       sglTipoAprovacao;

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
	 * All three conditions must hold. With code "PD", the default permiteSubirAlcada and
	 * idTipoAprovacaoSuperior 7, the result is true. With code "AP", or with no higher approval
	 * type, it is false.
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
	
	/**
	 * Returns dataCadastro as text formatted by DateUtil.dateToStringYY, for grid display.
	 */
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

	public boolean isConstestado() {
		return isContestado;
	}
	
	public boolean isCancelado() {
		return isCancelado;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		// Example: "CT" gives permiteAprovarReprovar and isContestado true; "AP" gives all four
		// flags false; "RP" gives only isReprovado; a null code gives permiteAprovarReprovar true
		// and the other three false. The comparison is case-sensitive, unlike the one in toEntity.
		this.permiteAprovarReprovar = !"AP".equals(sglTipoSituacaoAprovacao) && !"RP".equals(sglTipoSituacaoAprovacao) && !"CA".equals(sglTipoSituacaoAprovacao);
		this.isReprovado = "RP".equals(sglTipoSituacaoAprovacao);
		this.isContestado = "CT".equals(sglTipoSituacaoAprovacao);
		this.isCancelado = "CA".equals(sglTipoSituacaoAprovacao);
	}
	
	public boolean isObservacaoObrigatoria() {
		return isObservacaoObrigatoria;
	}

	public void setObservacaoObrigatoria(boolean isObservacaoObrigatoria) {
		this.isObservacaoObrigatoria = isObservacaoObrigatoria;
	}

	/**
	 * The argument must not be null. The code is stored through setSglTipoSituacaoAprovacao, so
	 * the derived flags are updated as well.
	 */
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao   = tipoSituacaoAprovacao.getIdTipoSituacaoAprovacao();
		this.descricaoTipoSituacao     = tipoSituacaoAprovacao.getDescricao();
		this.setSglTipoSituacaoAprovacao(tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao());
	}
	
	public void setUsuario(Usuario usuario){
		// A null user leaves the current id and name unchanged.
		if(usuario != null){
			this.setIdUsuario(usuario.getIdUsuario());
			this.setUsuarioNome(usuario.getNome());
		}
	}
	
	/**
	 * No null check is made here, so the approver must not be null.
	 */
	public void setUsuarioAprovador(Usuario usuarioAprovador){
		this.setIdUsuarioAprovador(usuarioAprovador.getIdUsuario());
	}
	
	/**
	 * Stores the full date, and its time as a 24-hour "HH:mm:ss" string, for example 14:05:09, in
	 * the JVM default time zone. The date must not be null.
	 */
	public void setDataHoraCadastro(Date date) {		
		this.setDataCadastro(date);
		this.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(date));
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

	@Override
	public PedidoAprovacao toEntity() {
		// Always throws; entities are produced only by the overload that receives an existing
		// PedidoAprovacao to fill.
		throw new RuntimeException();
	}
	
	@Override
	public PedidoAprovacao toEntity(IPrimaryKey entity) {
		// The argument must be a PedidoAprovacao or the cast fails. The entity passed in is
		// changed in place and then returned.
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao)entity;
		// Overwrites the entity's status even with null, which happens when the status id is null
		// or 0.
		pedidoAprovacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao());
		
		// An approved status, in any letter case, clears the entity's key.
		if(sglTipoSituacaoAprovacao != null && "AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)){
			pedidoAprovacao.setChave(null);
		}
		
		// The type is replaced only when an id is present; otherwise the entity keeps its current
		// type.
		if(this.idTipoAprovacao != null) {
			TipoAprovacao tipoAprovacao = new TipoAprovacao();
			tipoAprovacao.setIdTipoAprovacao(this.idTipoAprovacao);
			pedidoAprovacao.setTipoAprovacao(tipoAprovacao);
		}
		
		// These four values are copied unconditionally, so null fields here overwrite existing
		// values on the entity.
		pedidoAprovacao.setDataAprovacao(this.getDataCadastro());
		pedidoAprovacao.setHoraAprovacao(this.getHoraCadastro());
		pedidoAprovacao.setUsuarioAprovador(this.getUsuarioAprovador());		
		pedidoAprovacao.setPercentual(this.percentual);
		
		return pedidoAprovacao;
	}
	
	/**
	 * Creates a new note tied to the approval row by getId(), with user and status as id-only
	 * references. The note text is the latest observation held here.
	 */
	public ObservacaoAprovacao toObservacaoAprovacao() {
		ObservacaoAprovacao observacaoAprovacao = new ObservacaoAprovacao();
		observacaoAprovacao.setDataCadastro(this.dataCadastro);
		observacaoAprovacao.setHoraCadastro(this.horaCadastro);
		observacaoAprovacao.setObservacao(this.ultimaObservacao);
		observacaoAprovacao.setPedidoAprovacao(getPedidoAprovacao());
		observacaoAprovacao.setUsuario(this.getUsuario());
		observacaoAprovacao.setTipoSituacaoAprovacao(this.getTipoSituacaoAprovacao());
		return observacaoAprovacao;
	}

	private TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		TipoSituacaoAprovacao tipoSituacaoAprovacao;
		// Zero is treated like null. An id of 3 yields a new status object whose key is 3; an id
		// of 0 yields null.
		if (this.idTipoSituacaoAprovacao == null || this.idTipoSituacaoAprovacao == 0) {
			tipoSituacaoAprovacao = null;
		} else {
			tipoSituacaoAprovacao = new TipoSituacaoAprovacao();
			tipoSituacaoAprovacao.setPK(this.idTipoSituacaoAprovacao);
		}
		return tipoSituacaoAprovacao;
	}
	
	private Usuario getUsuarioAprovador() {
		Usuario usuario;
		if (this.idUsuarioAprovador == null || this.idUsuarioAprovador == 0) {
			usuario = null;
		} else {
			usuario = new Usuario();
			usuario.setPK(this.idUsuarioAprovador);
		}
		return usuario;
	}
	
	private Usuario getUsuario() {
		Usuario usuario;
		if (this.idUsuario == null || this.idUsuario == 0) {
			usuario = null;
		} else {
			usuario = new Usuario();
			usuario.setPK(this.idUsuario);
		}
		return usuario;
	}
	
	private PedidoAprovacao getPedidoAprovacao() {
		// getId() comes from ASlickGridKey and is passed on without a check, so the reference may
		// carry a null key.
		PedidoAprovacao pedidoAprovacao = new PedidoAprovacao();
		pedidoAprovacao.setPK(this.getId());
		return pedidoAprovacao;
	}

	public void setAprovacaoPorHierarquia(boolean isAprovacaoPorHierarquia) {
		this.isAprovacaoPorHierarquia = isAprovacaoPorHierarquia;
	}

	public boolean isAprovacaoPorHierarquia() {
		return isAprovacaoPorHierarquia;
	}

	public String getSglTipoAprovacao() {
		return sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(String sglTipoAprovacao) {
		this.sglTipoAprovacao = sglTipoAprovacao;
	}
}
