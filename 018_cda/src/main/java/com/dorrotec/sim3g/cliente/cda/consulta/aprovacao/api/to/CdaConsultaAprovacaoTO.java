/*
 * Grid row for one PedidoAprovacao, keyed by the id held in ASlickGridKey, that flattens entity
 * data into plain fields and converts back. setSglTipoSituacaoAprovacao derives the status flags,
 * so situation changes must go through it or through setTipoSituacaoAprovacao. toEntity and
 * toObservacaoAprovacao rebuild entities whose references are stubs holding only primary keys
 * taken from the stored ids. A null or zero id yields a null reference. toString emits JSON only
 * when the sim3g.debug system property is set.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CdaConsultaAprovacaoTO extends ASlickGridKey{
	private String chaveAprovacao;
	private String sglTipoSituacaoAprovacao;
	private String descricaoTipoSituacao;
	private String ultimaObservacao;
	private Date dataCadastro;
	private String horaCadastro;
	private String usuarioNome;
	private boolean isReprovado;
	private boolean isContestado;
	private boolean isCancelado;
	private boolean permiteAprovarReprovar;
	/**
	 * Starts true, so escalation depends only on the other two conditions in
	 * isPermiteSubirAlcadaAprovacao unless a caller clears it.
	 */
	private boolean permiteSubirAlcada = true;
	private String descricaoTipoAprovacao;
	private String sglTipoAprovacao;
	private Long idTipoAprovacao; 
	private Long idTipoAprovacaoSuperior;
	private BigDecimal percentual;
	private Long idTipoSituacaoAprovacao; 
	private Long idUsuarioAprovador;
	private Long idUsuario;
	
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
	 * All three conditions must hold. For example, sgl "CT" with the default permiteSubirAlcada
	 * and a superior tipo id of 5 gives true. Sgl "AP" gives false, and so does a null
	 * idTipoAprovacaoSuperior.
	 */
	public boolean isPermiteSubirAlcadaAprovacao() {
		return this.permiteAprovarReprovar && this.permiteSubirAlcada && this.idTipoAprovacaoSuperior != null;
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

	/**
	 * Derives every flag from the sigla. "AP", "RP" and "CA" disable aprovar/reprovar. "CT" keeps
	 * it enabled but marks isContestado. A null sigla matches nothing, leaving
	 * permiteAprovarReprovar true and all other flags false. Calling this after
	 * setPermiteAprovarReprovar overwrites that manual value.
	 */
	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		permiteAprovarReprovar = !("AP".equals(sglTipoSituacaoAprovacao) || "RP".equals(sglTipoSituacaoAprovacao) || "CA".equals(sglTipoSituacaoAprovacao) );
		isReprovado = "RP".equals(sglTipoSituacaoAprovacao);
		isContestado = "CT".equals(sglTipoSituacaoAprovacao);
		isCancelado = "CA".equals(sglTipoSituacaoAprovacao);
	}
	
	/**
	 * The argument is dereferenced, so it must be non-null. The sigla is set last so the derived
	 * flags match the new situation.
	 */
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.setIdTipoSituacaoAprovacao( tipoSituacaoAprovacao.getIdTipoSituacaoAprovacao() );
		this.setDescricaoTipoSituacao( tipoSituacaoAprovacao.getDescricao() );
		this.setSglTipoSituacaoAprovacao( tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao() );
	}
	
	/**
	 * A null user leaves the previous id and name untouched instead of clearing them.
	 */
	public void setUsuario(Usuario usuario){
        if(usuario != null){
               this.setIdUsuario( usuario.getIdUsuario() );
               this.setUsuarioNome(usuario.getNome());
        }
	}
	
	public void setUsuarioAprovador(Usuario usuarioAprovador){
        if(usuarioAprovador != null){
               this.setIdUsuarioAprovador( usuarioAprovador.getIdUsuario() );
        }
	}
	
	/**
	 * Keeps the full Date and a separate 24-hour "HH:mm:ss" text in the default time zone. For
	 * example, 2:05:09 PM is stored as "14:05:09".
	 */
	public void setDataHoraCadastro(Date date){
		this.setDataCadastro(date);
		this.setHoraCadastro( new SimpleDateFormat("HH:mm:ss").format(date) );
	}
	
	public boolean isPermiteAprovarReprovar() {
		return permiteAprovarReprovar;
	}
	
	/**
	 * Overrides the value derived from the sigla until setSglTipoSituacaoAprovacao is called
	 * again.
	 */
	public void setPermiteAprovarReprovar(boolean permiteAprovarReprovar) {
		this.permiteAprovarReprovar = permiteAprovarReprovar;
	}
	
	public boolean isPermiteSubirAlcada() {
		return permiteSubirAlcada;
	}

	public void setPermiteSubirAlcada(boolean permiteSubirAlcada) {
		this.permiteSubirAlcada = permiteSubirAlcada;
	}
	
	public String getSglTipoAprovacao() {
		return sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(String sglTipoAprovacao) {
		this.sglTipoAprovacao = sglTipoAprovacao;
	}
 
	/**
	 * Builds a new observation from the row's last observation text and cadastro date and time. It
	 * attaches a PedidoAprovacao stub keyed by getId(). The usuario and situation stubs are null
	 * when their ids are null or zero.
	 */
	public ObservacaoAprovacao toObservacaoAprovacao(){
		ObservacaoAprovacao observacaoAprovacao = new ObservacaoAprovacao();
		observacaoAprovacao.setDataCadastro( this.dataCadastro );
		observacaoAprovacao.setHoraCadastro( this.horaCadastro );
		observacaoAprovacao.setObservacao( this.ultimaObservacao );
		observacaoAprovacao.setPedidoAprovacao( getPedidoAprovacao() );
        observacaoAprovacao.setUsuario( getUsuario() );
        observacaoAprovacao.setTipoSituacaoAprovacao( getTipoSituacaoAprovacao() );
		return observacaoAprovacao;
	}
	
	/**
	 * Id 0 is treated like null and yields no reference. Otherwise the stub carries only the
	 * primary key.
	 */
	private TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		TipoSituacaoAprovacao aprovacao = null;
		if (this.idTipoSituacaoAprovacao != null && this.idTipoSituacaoAprovacao != 0) {
			aprovacao = new TipoSituacaoAprovacao();
			aprovacao.setPK( this.idTipoSituacaoAprovacao );
		}
	return aprovacao;
}
	
	private Usuario getUsuarioAprovador() {
		Usuario usuario = null;
		if(this.idUsuarioAprovador != null && this.idUsuarioAprovador != 0){
			usuario = new Usuario();
			usuario.setPK(this.idUsuarioAprovador);
		}
		return usuario;
	}
	
	private Usuario getUsuario() {
		Usuario usuario = null;
		if(this.idUsuario != null && this.idUsuario != 0){
			usuario = new Usuario();
			usuario.setPK(this.idUsuario);
		}
		return usuario;
	}
	
	/**
	 * Unlike the other stub builders, there is no id check here: a stub is created with whatever
	 * getId() returns.
	 */
	private PedidoAprovacao getPedidoAprovacao(){
		PedidoAprovacao pedidoAprovacao = new PedidoAprovacao();
		pedidoAprovacao.setPK(getId());
		return pedidoAprovacao;
	}

    public IPrimaryKey toEntity() {
           return toEntity(new PedidoAprovacao());
    }
	
	/**
	 * The argument must be a PedidoAprovacao or the cast fails. The situation and aprovador are
	 * always overwritten, even with null. TipoAprovacao is replaced only when idTipoAprovacao is
	 * set; otherwise the entity keeps its existing one.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao)entity;
		pedidoAprovacao.setTipoSituacaoAprovacao( getTipoSituacaoAprovacao() );
		// Compared ignoring case, so "ap" also clears the chave. Any other sigla leaves the
		// existing chave in place.
		if (this.sglTipoSituacaoAprovacao != null && "AP".equalsIgnoreCase(this.sglTipoSituacaoAprovacao))
			pedidoAprovacao.setChave(null);
		if (this.idTipoAprovacao != null) {
			TipoAprovacao tipoAprovacao = new TipoAprovacao();
			tipoAprovacao.setIdTipoAprovacao(this.idTipoAprovacao);
			pedidoAprovacao.setTipoAprovacao(tipoAprovacao);
		}
		// The row's cadastro date and hour become the entity's approval date and hour.
		pedidoAprovacao.setDataAprovacao( getDataCadastro() );
		pedidoAprovacao.setHoraAprovacao( getHoraCadastro() );
		pedidoAprovacao.setUsuarioAprovador( getUsuarioAprovador() );
		pedidoAprovacao.setPercentual(this.percentual);
		return pedidoAprovacao;
	}
	
	@Override
	public String toString() {
		// Without the property, the default Object text is returned. With it, the output is
		// pretty-printed JSON including null fields.
		if(System.getProperty("sim3g.debug")==null){
			 return super.toString();
	    }else{
		    return new GsonBuilder()
			        .enableComplexMapKeySerialization()
			        .setPrettyPrinting()
			        .serializeNulls()
			        .serializeSpecialFloatingPointValues()
			        .create()
			        .toJson(this);
	    }
	}
}
