/*
 * One row of the cotação listing, built on ASlickGridKey. Both inherited toEntity methods are
 * overridden to throw WSRuntimeException, so a row cannot be turned back into an entity. Its
 * natural ordering in compareTo compares dataCotacao first and uses horaCadastro only to break a
 * tie between equal dates.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;

public class CotacaoListagemTO extends ASlickGridKey implements Comparable<CotacaoListagemTO>  {
	private long idControleCota;
	private String produto;
	private String numeroCotacao;
	private Date dataCotacao;
	private String horaCadastro;
	private String situacao;
	private String sglTipoSituacaoAprovacao;
	private BigDecimal saldoSolicitado;
	private BigDecimal saldoDisponivel;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private String filial;
	private String segmento;
	private String cliente;
	private String local;
	private String solicitante;
	private String observacao;
	boolean isFinalizada;
	
	
	public long getIdControleCota() {
		return idControleCota;
	}
	public void setIdControleCota(long idControleCota) {
		this.idControleCota = idControleCota;
	}
	public String getProduto() {
		return produto;
	}
	public void setProduto(String produto) {
		this.produto = produto;
	}
	public String getNumeroCotacao() {
		return numeroCotacao;
	}
	public void setNumeroCotacao(String numeroCotacao) {
		this.numeroCotacao = numeroCotacao;
	}
	public Date getDataCotacao() {
		return dataCotacao;
	}
	public void setDataCotacao(Date dataCotacao) {
		this.dataCotacao = dataCotacao;
	}
	public String getHoraCadastro() {
		return horaCadastro;
	}
	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}
	public String getSituacao() {
		return situacao;
	}
	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}
	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}
	public BigDecimal getSaldoSolicitado() {
		return saldoSolicitado;
	}
	public void setSaldoSolicitado(BigDecimal saldoSolicitado) {
		this.saldoSolicitado = saldoSolicitado;
	}
	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}
	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}
	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	public String getFilial() {
		return filial;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
	public String getSegmento() {
		return segmento;
	}
	public void setSegmento(String segmento) {
		this.segmento = segmento;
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
	public String getSolicitante() {
		return solicitante;
	}
	public void setSolicitante(String solicitante) {
		this.solicitante = solicitante;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public boolean isFinalizada() {
		return isFinalizada;
	}
	public void setFinalizada(boolean isFinalizada) {
		this.isFinalizada = isFinalizada;
	}
	
	
	@Override
	public IPrimaryKey toEntity() {
		// Every call fails with WSRuntimeException, whether or not an entity is passed in.
		throw new WSRuntimeException("Não implementado");
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		throw new WSRuntimeException("Não implementado");
	}
	
	/**
	 * Ordena da cotação mais recente para a mais antiga, por data e depois por hora de cadastro.
	 */
	@Override
	public int compareTo(CotacaoListagemTO o) {
    	// A row with no date is placed before a row with a date; two rows with no date count as
    	// equal.
    	int compareTo = -1;
    	
    	// The other row's date is the first argument and this row's date is the second, the
    	// reverse of the usual order inside compareTo.
    	Date dt1 = o.getDataCotacao();
    	Date dt2 = this.getDataCotacao();
    	
    	if (dt1 != null && dt2 != null){
    		compareTo = DateUtil.compareTo(dt1, dt2);
	
			// The hour only breaks ties between equal dates. If either horaCadastro is null, the
			// result stays 0 and the two rows count as equal.
			if (compareTo==0) {
				String hr1 = o.getHoraCadastro();
		    	String hr2 = this.getHoraCadastro();
		
		    	if (hr1!=null && hr2 !=null){
					// Arguments go in the same order as the date comparison, with the other row
					// first.
					compareTo = TimeUtils.compareToComSegundos(hr1, hr2);
		    	}
			}
    	} else {
    		// Reached when at least one date is null. For example, if this row has a date and the
    		// other has none, the result is 1 - 0 = 1, so this row sorts after it. The reverse
    		// case gives 0 - 1 = -1.
    		compareTo = (dt2 == null ? 0 : 1) - (dt1 == null ? 0 : 1);
    	}
    	
    	return compareTo;
	}	
}
