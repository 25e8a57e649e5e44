/*
 * Holds one approval observation for display: its author's name, its date and optional time text,
 * the text itself, and the situation's code and description. Instances are built from an
 * ObservacaoAprovacao entity or from a grid row, and are formatted into a signature line in two
 * layouts. compareTo orders them newest first, so a sorted list puts the latest observation at the
 * top.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to;

import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class ObservacaoAprovacaoTO implements Comparable<ObservacaoAprovacaoTO>{

    private long idObservacaoAprovacao;
    
    private String usuarioNome;
    
    private Date dataCadastro;
    
    /**
     * Time of day as text, and may be null. compareTo compares it as a string, so values need one
     * fixed-width format for string order to match time order.
     */
    private String horaCadastro;
    
    private String observacao;
    
    private String sglTipoSituacaoAprovacao;
    
    private String descricaoTipoSituacaoAprovacao;
    
    public ObservacaoAprovacaoTO(long idObservacaoAprovacao, String usuarioNome,
			Date dataCadastro, String horaCadastro, String observacao, String sglTipoSituacaoAprovacao, String descricaoTipoSitucaoAprovacao) {
		this.idObservacaoAprovacao = idObservacaoAprovacao;
		this.usuarioNome = usuarioNome;
		this.dataCadastro = dataCadastro;
		this.horaCadastro = horaCadastro;
		this.observacao = observacao;
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		this.descricaoTipoSituacaoAprovacao = descricaoTipoSitucaoAprovacao;
	}
	public long getIdObservacaoAprovacao() {
		return idObservacaoAprovacao;
	}
	public String getUsuarioNome() {
		return usuarioNome;
	}
	public Date getDataCadastro() {
		return dataCadastro;
	}
	public String getHoraCadastro() {
		return horaCadastro;
	}
	public String getObservacao() {
		return observacao;
	}
	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}
	public String getDescricaoTipoSituacaoAprovacao() {
		return descricaoTipoSituacaoAprovacao;
	}
	/**
	 * Builds "description | user | label date" and appends the hour only when horaCadastro is set.
	 * The label before the hour is looked up with the key " às ", spaces included, and is appended
	 * with no separator added around it.
	 */
	public String getAssinatura(){
		StringBuilder sb = new StringBuilder();
		sb.append(descricaoTipoSituacaoAprovacao);
		sb.append(" | ").append(usuarioNome); 
		sb.append(" | ").append(AppMessages.get("dia"));
		sb.append(" ").append(DateUtil.dateToString(dataCadastro));
		if (horaCadastro != null){
			sb.append(AppMessages.get(" às ")).append(horaCadastro);
		}
		return sb.toString();
	}
	
	/**
	 * Web layout: "user label date", then the hour when present with spaces added around the "às"
	 * label, and the situation description last after " - ". A null horaCadastro gives, for
	 * example, "user label date - description".
	 */
	public String getAssinaturaWeb(){
		StringBuilder sb = new StringBuilder();
		sb.append(usuarioNome); 
		sb.append(" ").append(AppMessages.get("dia"));
		sb.append(" ").append(DateUtil.dateToString(dataCadastro));
		if (horaCadastro != null){
			sb.append(" ").append(AppMessages.get("às")).append(" ").append(horaCadastro);
		}
		sb.append(" - ").append(descricaoTipoSituacaoAprovacao);
		return sb.toString();
	}
	   
	/**
	 * Both the entity's usuario and its tipoSituacaoAprovacao are dereferenced, so each must be
	 * non-null.
	 */
	public static ObservacaoAprovacaoTO createFrom(ObservacaoAprovacao observacaoAprovacao){
		return new ObservacaoAprovacaoTO(
				observacaoAprovacao.getIdObservacaoAprovacao(), 
				observacaoAprovacao.getUsuario().getNome(),
				observacaoAprovacao.getDataCadastro(),
				observacaoAprovacao.getHoraCadastro(),
				observacaoAprovacao.getObservacao(),
				observacaoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao(),
				observacaoAprovacao.getTipoSituacaoAprovacao().getDescricao());
	}
	
	/**
	 * The grid row's id becomes the observation id, and its ultimaObservacao becomes the text. The
	 * result therefore mirrors the row's latest observation only.
	 */
	public static ObservacaoAprovacaoTO createFrom(OportunidadeAprovacaoSlickGridKeyTO oportunidadeAprovacao){
		return new ObservacaoAprovacaoTO(
						oportunidadeAprovacao.getId(), 
						oportunidadeAprovacao.getUsuarioNome(),
						oportunidadeAprovacao.getDataCadastro(),
						oportunidadeAprovacao.getHoraCadastro(),
						oportunidadeAprovacao.getUltimaObservacao(),
						oportunidadeAprovacao.getSglTipoSituacaoAprovacao(),
						oportunidadeAprovacao.getDescricaoTipoSituacao()
					);
	}
	
	/**
	 * Later dates sort first, and dataCadastro must be non-null on both sides. On equal dates, the
	 * hour strings sort descending, with null treated as "": "10:00:00" against "09:30:00"
	 * compares positive, times -1 gives negative, so 10:00 comes first. When both date and hour
	 * are equal, ids sort ascending, which keeps the order stable.
	 */
	@Override
	public int compareTo(ObservacaoAprovacaoTO o) {
		return dataCadastro.after(o.getDataCadastro()) ? -1
				: dataCadastro.before(o.getDataCadastro()) ? 1 : 
					getString(horaCadastro).compareTo(getString(o.getHoraCadastro())) == 0 ?
						Long.valueOf(idObservacaoAprovacao).compareTo(Long.valueOf(o.getIdObservacaoAprovacao())) : getString(horaCadastro).compareTo(getString(o.getHoraCadastro())) *-1;
	}
	
	/**
	 * Maps null to "" so that compareTo never calls compareTo on a null hour.
	 */
	private String getString(String value){
		return value == null ? "" : value;
	}

	public void setIdObservacaoAprovacao(long idObservacaoAprovacao) {
		this.idObservacaoAprovacao = idObservacaoAprovacao;
	}
	public void setUsuarioNome(String usuarioNome) {
		this.usuarioNome = usuarioNome;
	}
	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}
	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}
	public void setDescricaoTipoSituacaoAprovacao(
			String descricaoTipoSituacaoAprovacao) {
		this.descricaoTipoSituacaoAprovacao = descricaoTipoSituacaoAprovacao;
	}
	
	
}
