/*
 * Describes a mapped area built from GPS points. It carries display settings (fill colour,
 * opacity, border colour and thickness), an active flag, and links to local areas, a project area,
 * an occurrence, a service, products and an optional superior area of the same type. Hibernate
 * Envers audits it, but the three collection getters are marked @NotAudited, so their contents
 * stay out of the audit. setPontoGpsAreaSuperior stops the area from naming itself as its own
 * superior. getClone produces an unkeyed copy that carries most single-valued fields but none of
 * the lists.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PontoGpsArea implements IPrimaryKey, IDescricao, IIdnAtivo, Cloneable{

	private static final long serialVersionUID = 1L;

	private long idPontoGpsArea;
	private String descricao;
	private String corAreaMapeada;
	private String codigoERP;
	/**
	 * Starts at 1, so a new area is active unless set otherwise. The Byte overload below ignores
	 * null and keeps whatever value is already here.
	 */
	private byte idnAtivo = 1;
	private Date dataColeta;
	private LocalArea localAreaSede;
	private LocalArea localArea;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private OcorrenciaIdentificada ocorrenciaIdentificada;
	private ServicoRealizado servicoRealizado;
	private PontoGpsArea pontoGpsAreaSuperior;
	private long wsVersao;
	private List pontoGpsList;
	private List pontoGpsAreaList;
	private LocalAreaSubArea localAreaSubArea;
	private ProdutoRecomendado produtoRecomendado;
	private ProdutoAplicacao produtoAplicacao;
	private List cidadeList;
	private BigDecimal opacidadeCorMapeada;
	private BigDecimal espessuraBorda;
	private String corBorda;
	
	@Override
	public long getPK() {
		return getIdPontoGpsArea();
	}

	@Override
	public void setPK(long pkValue) {
		setIdPontoGpsArea(pkValue);
	}

	
	public long getIdPontoGpsArea() {
		return idPontoGpsArea;
	}
	
	public void setIdPontoGpsArea(long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCorAreaMapeada() {
		return corAreaMapeada;
	}

	public void setCorAreaMapeada(String corAreaMapeada) {
		this.corAreaMapeada = corAreaMapeada;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * Meant for a value that may be boxed and null. Null leaves the current flag untouched, so a
	 * new area keeps its default of 1. A call with a plain byte picks the other overload, which
	 * has no null case.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null) {
			this.idnAtivo = idnAtivo;
		}
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Date getDataColeta() {
		return dataColeta;
	}

	public void setDataColeta(Date dataColeta) {
		this.dataColeta = dataColeta;
	}

	public LocalArea getLocalArea() {
		return localArea;
	}

	public void setLocalArea(LocalArea localArea) {
		this.localArea = localArea;
	}
	
	public LocalArea getLocalAreaSede() {
		return localAreaSede;
	}

	public void setLocalAreaSede(LocalArea localAreaSede) {
		this.localAreaSede = localAreaSede;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public ServicoRealizado getServicoRealizado() {
		return servicoRealizado;
	}

	public void setServicoRealizado(ServicoRealizado servicoRealizado) {
		this.servicoRealizado = servicoRealizado;
	}

	public OcorrenciaIdentificada getOcorrenciaIdentificada() {
		return ocorrenciaIdentificada;
	}

	public void setOcorrenciaIdentificada(
			OcorrenciaIdentificada ocorrenciaIdentificada) {
		this.ocorrenciaIdentificada = ocorrenciaIdentificada;
	}

	public PontoGpsArea getPontoGpsAreaSuperior() {
		return pontoGpsAreaSuperior;
	}

	/**
	 * Rejects a superior whose key equals this area's key. Only this direct self-reference is
	 * checked; a longer cycle such as A to B to A passes. Unsaved areas with key 0 are compared
	 * by reference, so two distinct unsaved areas are accepted.
	 */
	public void setPontoGpsAreaSuperior(PontoGpsArea pontoGpsAreaSuperior) {
		// For example, if this area's key is 7, a separately loaded object whose key is also 7
		// throws, even though it is a different instance. Passing null clears the superior without
		// any check.
		if (pontoGpsAreaSuperior != null && (pontoGpsAreaSuperior == this
				|| (this.getPK() != 0 && pontoGpsAreaSuperior.getPK() == this.getPK()))) {
			throw new RuntimeException("Não é permitido setar um pontogsareasuperior no próprio pontogpsarea, pois isto gera uma dependência cíclica!");
		}
		this.pontoGpsAreaSuperior = pontoGpsAreaSuperior;
	}

	/**
	 * The field is a raw List, so returning it as List<PontoGps> is an unchecked conversion.
	 * Callers must store only PontoGps elements, or reading them as PontoGps fails with
	 * ClassCastException.
	 */
	@NotAudited
	public List<PontoGps> getPontoGpsList() {
		return pontoGpsList;
	}

	public void setPontoGpsList(List pontoGpsList) {
		this.pontoGpsList = pontoGpsList;
	}

	@NotAudited
	public List getPontoGpsAreaList() {
		return pontoGpsAreaList;
	}

	public void setPontoGpsAreaList(List pontoGpsAreaList) {
		this.pontoGpsAreaList = pontoGpsAreaList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public LocalAreaSubArea getLocalAreaSubArea() {
		return localAreaSubArea;
	}

	public void setLocalAreaSubArea(LocalAreaSubArea localAreaSubArea) {
		this.localAreaSubArea = localAreaSubArea;
	}

	public ProdutoRecomendado getProdutoRecomendado() {
		return produtoRecomendado;
	}

	public void setProdutoRecomendado(ProdutoRecomendado produtoRecomendado) {
		this.produtoRecomendado = produtoRecomendado;
	}

	public ProdutoAplicacao getProdutoAplicacao() {
		return produtoAplicacao;
	}

	public void setProdutoAplicacao(ProdutoAplicacao produtoAplicacao) {
		this.produtoAplicacao = produtoAplicacao;
	}

	@NotAudited
	public List getCidadeList() {
		return cidadeList;
	}

	public void setCidadeList(List cidadeList) {
		this.cidadeList = cidadeList;
	}
	
	/**
	 * Copies descriptive fields and references to a new area whose key is 0. pontoGpsList,
	 * pontoGpsAreaList, cidadeList, opacidadeCorMapeada, espessuraBorda and corBorda are not
	 * copied and stay null in the clone. Linked objects are shared, not duplicated.
	 */
	public PontoGpsArea getClone(){
		PontoGpsArea clone = new PontoGpsArea();
		clone.setCodigoERP(getCodigoERP());
		clone.setCorAreaMapeada(getCorAreaMapeada());
		clone.setDataColeta(getDataColeta());
		clone.setDescricao(getDescricao());
		// getIdnAtivo returns a primitive byte, so the byte overload is chosen and the flag is
		// copied as it is, with no null path.
		clone.setIdnAtivo(getIdnAtivo());
		clone.setIdPontoGpsArea(0);
		clone.setLocalArea(getLocalArea());
		clone.setLocalAreaSede(getLocalAreaSede());
		clone.setLocalAreaSubArea(getLocalAreaSubArea());
		clone.setOcorrenciaIdentificada(getOcorrenciaIdentificada());
		// The clone's key is already 0 at this point; an unsaved superior is compared by
		// reference, so it is accepted.
		clone.setPontoGpsAreaSuperior(getPontoGpsAreaSuperior());
		clone.setProdutoAplicacao(getProdutoAplicacao());
		clone.setProdutoRecomendado(getProdutoRecomendado());
		clone.setProjetoAgricolaArea(getProjetoAgricolaArea());
		clone.setServicoRealizado(getServicoRealizado());
		clone.setWsVersao(getWsVersao());
		return clone;
	}

	/**
	 * Interface fields are implicitly public static final, so these are byte constants 1 to 5.
	 * They are reachable as PontoGpsArea.TipoEntidadeAssociada.TIPO_LOCAL and so on, without an
	 * instance.
	 */
	public interface TipoEntidadeAssociada{
		byte TIPO_LOCAL = 1;
		byte TIPO_TALHAO = 2;
		byte TIPO_OCORRENCIA = 3;
		byte TIPO_SERVICO = 4;
		byte TIPO_AREA = 5;
	}

	public BigDecimal getOpacidadeCorMapeada() {
		return opacidadeCorMapeada;
	}

	public void setOpacidadeCorMapeada(BigDecimal opacidadeCorMapeada) {
		this.opacidadeCorMapeada = opacidadeCorMapeada;
	}

	public BigDecimal getEspessuraBorda() {
		return espessuraBorda;
	}

	public void setEspessuraBorda(BigDecimal espessuraBorda) {
		this.espessuraBorda = espessuraBorda;
	}

	public String getCorBorda() {
		return corBorda;
	}

	public void setCorBorda(String corBorda) {
		this.corBorda = corBorda;
	}

}
