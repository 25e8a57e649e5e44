/*
 * Holds one observation line for an approval, built either from an ObservacaoAprovacao entity or
 * from a CdaConsultaAprovacaoTO row. It renders two signature texts that combine situation, user,
 * date and hour. compareTo orders observations newest first, so sorted lists show the latest entry
 * at the top.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class CdaObservacaoAprovacaoTO implements Comparable<CdaObservacaoAprovacaoTO> 
{
	private long idObservacaoAprovacao;
	private String usuarioNome;
	private Date dataCadastro;
	private String horaCadastro;
	private String observacao;
	private String sglTipoSituacaoAprovacao;
	private String descricaoTipoSituacaoAprovacao;

	public CdaObservacaoAprovacaoTO(long idObservacaoAprovacao, String usuarioNome, Date dataCadastro, String horaCadastro, String observacao, String sglTipoSituacaoAprovacao, String descricaoTipoSitucaoAprovacao )
	{
		this.idObservacaoAprovacao = idObservacaoAprovacao;
		this.usuarioNome = usuarioNome;
		this.dataCadastro = dataCadastro;
		this.horaCadastro = horaCadastro;
		this.observacao = observacao;
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		this.descricaoTipoSituacaoAprovacao = descricaoTipoSitucaoAprovacao;
	}


	public long getIdObservacaoAprovacao() 
	{
		return idObservacaoAprovacao;
	}

	public String getUsuarioNome() 
	{
		return usuarioNome;
	}

	public Date getDataCadastro() 
	{
		return dataCadastro;
	}

	public String getHoraCadastro() 
	{
		return horaCadastro;
	}

	public String getObservacao() 
	{
		return observacao;
	}

	public String getSglTipoSituacaoAprovacao() 
	{
		return sglTipoSituacaoAprovacao;
	}
	public String getDescricaoTipoSituacaoAprovacao() 
	{
		return descricaoTipoSituacaoAprovacao;
	}
	/**
	 * Joins description, user and the "dia" message with " | " separators, followed by the
	 * formatted date. The hour part is appended only when horaCadastro is non-null, after the
	 * message looked up with the key " às ".
	 */
	public String getAssinatura()
	{
		StringBuilder sb = new StringBuilder();
		sb.append( descricaoTipoSituacaoAprovacao );
		sb.append( " | " ).append( usuarioNome );
		sb.append( " | " ).append( AppMessages.get("dia") );
		sb.append( " " ).append( DateUtil.dateToString(dataCadastro) );
		if (horaCadastro != null)
		{
			sb.append( AppMessages.get(" às ") ).append( horaCadastro );
		}
		return sb.toString();
	}
	/**
	 * Puts the user first and the situation description last after " - ". The hour is again added
	 * only when present, here through the key "às" with explicit spaces around it.
	 */
	public String getAssinaturaWeb()
	{
		StringBuilder sb = new StringBuilder();
		sb.append( usuarioNome );		
		sb.append( " " ).append( AppMessages.get("dia") );
		sb.append( " " ).append( DateUtil.dateToString(dataCadastro) );
		if (horaCadastro != null)
		{
			sb.append( " " ).append( AppMessages.get("às") ).append( " " ).append( horaCadastro);
		}
		sb.append( " - "  ).append( descricaoTipoSituacaoAprovacao );
		
		return sb.toString();
	}

	/**
	 * The entity's usuario and tipoSituacaoAprovacao are dereferenced, so both must be non-null.
	 */
	public static CdaObservacaoAprovacaoTO createFrom(ObservacaoAprovacao observacaoAprovacao)
	{
		return new CdaObservacaoAprovacaoTO( observacaoAprovacao.getIdObservacaoAprovacao(), 
										  observacaoAprovacao.getUsuario().getNome(), 
										  observacaoAprovacao.getDataCadastro(), 
										  observacaoAprovacao.getHoraCadastro(), 
										  observacaoAprovacao.getObservacao(), 
										  observacaoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao(),
										  observacaoAprovacao.getTipoSituacaoAprovacao().getDescricao() );
	}
	
	/**
	 * Uses the row's grid id as the observation id and its last observation as the text.
	 */
	public static CdaObservacaoAprovacaoTO createFrom(CdaConsultaAprovacaoTO to)
	{
		return new CdaObservacaoAprovacaoTO( to.getId(), 
				  to.getUsuarioNome(), 
				  to.getDataCadastro(), 
				  to.getHoraCadastro(), 
				  to.getUltimaObservacao(), 
				  to.getSglTipoSituacaoAprovacao(),
				  to.getDescricaoTipoSituacao() );
	}
	 
	/**
	 * Sorts by date descending, then by hour text descending, then by id ascending. For example,
	 * on the same date "10:00:00" sorts before "09:00:00", because the ascending comparison is
	 * negated. Equal hours with ids 3 and 7 put 3 first. Hours compare as text, so this only
	 * orders correctly for zero-padded values, and both dataCadastro values must be non-null.
	 */
	@Override
	public int compareTo(CdaObservacaoAprovacaoTO o) 
	{
		return this.dataCadastro.after( o.getDataCadastro() ) ? -1 : (this.dataCadastro.before( o.getDataCadastro() ) ? 1 :
					(getString(this.horaCadastro).compareTo( getString(o.getHoraCadastro()) ) == 0 ? 
							Long.valueOf(this.idObservacaoAprovacao).compareTo(  o.getIdObservacaoAprovacao() )  : getString(this.horaCadastro).compareTo( getString(o.getHoraCadastro())  )*-1 )) ;
	}
	/**
	 * Maps null to "". Because the hour comparison is negated, an entry without an hour sorts
	 * after entries with an hour on the same date.
	 */
	private String getString( String s )
	{
		return s == null ? "" : s;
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


	/**
	 * Same debug-only JSON rendering as the row TO; otherwise the default Object text is returned.
	 */
	@Override
	public String toString() {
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
