/*
 * Holds BigDecimal measurements (dosagem, vazao, capacidadePulverizador, doseBomba, tamanhoArea,
 * percentualAcertoAplicacao), the two Date fields data and dataAplicacao, a String hora and
 * several text fields. It also links to Produto, ProdutoCompendio, UnidadeMedida, Usuario,
 * Vistoria, Atendimento, PontoGpsArea, ProjetoAgricolaArea and ProdutoCarencia. It implements
 * IContemPontoGpsArea through the pontoGpsArea accessors and IProjetoAgricolaCache through getKey,
 * which returns the project area rather than this object's own key. Hibernate Envers audits it,
 * with the three list getters excluded by @NotAudited. getClone yields an unkeyed, shallow copy of
 * most fields.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 *       Table de aplicacao de produto 
 */
@Audited
public class ProdutoAplicacao implements IPrimaryKey, IContemPontoGpsArea, IProjetoAgricolaCache, Cloneable {

	private static final long serialVersionUID = 1L;

	private long idProdutoAplicacao;	
	private PontoGpsArea pontoGpsArea;
	private BigDecimal dosagem;
	private BigDecimal percentualAcertoAplicacao;
	private String resultadoAplicacao;
	private String modoAplicacao;
	private Date data;
	private long wsVersao;
	private Vistoria vistoria;
	private Produto produto;
	private String codigoERP;
	/**
	 * A primitive byte that defaults to 0. Unlike the active flag in PontoGpsArea, it has only a
	 * primitive setter, so no null handling is involved.
	 */
	private byte idnExportadoERP;
	private Usuario usuario;
	private String descricao;
	private Atendimento atendimento;
	private ProdutoCompendio produtoCompendio;
	private List produtoAplicacaoImagemList;
	private ProdutoRecomendado produtoRecomendado;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private UnidadeMedida unidadeMedida;
	private Date dataAplicacao;
    private BigDecimal tamanhoArea;
    private BigDecimal capacidadePulverizador;
    private BigDecimal doseBomba;
    private BigDecimal vazao;
    private List ocorrenciaIPrAplicacaoList;
    private List produtoRecProAplicacaoList;
    private OcorrenciaIdentificada ocorrenciaIdentificada;
    /**
     * Kept as free text, apart from the two Date fields. No format is checked here.
     */
    private String hora;
    private ProdutoCarencia produtoCarencia;
    private String observacaoIntegracao;


    public long getIdProdutoAplicacao() {
		return idProdutoAplicacao;
	}

	public void setIdProdutoAplicacao(long idProdutoAplicacao) {
		this.idProdutoAplicacao = idProdutoAplicacao;
	}

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}
    
	/**
	 * Still stored and read, but deprecated. getClone does not copy it, so a clone starts with a
	 * null produtoRecomendado.
	 */
	@Deprecated
	public ProdutoRecomendado getProdutoRecomendado() {
		return produtoRecomendado;
	}
	
	@Deprecated
	public void setProdutoRecomendado(ProdutoRecomendado produtoRecomendado) {
		this.produtoRecomendado = produtoRecomendado;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public void setDataAplicacao(Date dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public String getModoAplicacao() {
		return modoAplicacao;
	}

	public void setModoAplicacao(String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public BigDecimal getPercentualAcertoAplicacao() {
		return percentualAcertoAplicacao;
	}

	public void setPercentualAcertoAplicacao(BigDecimal percentualAcertoAplicacao) {
		this.percentualAcertoAplicacao = percentualAcertoAplicacao;
	}

	public String getResultadoAplicacao() {
		return resultadoAplicacao;
	}

	public void setResultadoAplicacao(String resultadoAplicacao) {
		this.resultadoAplicacao = resultadoAplicacao;
	}

	/**
	 * getPK and setPK are aliases for idProdutoAplicacao. 0 is both the field's default and the
	 * value getClone assigns.
	 */
	@Override
	public long getPK() {
		return getIdProdutoAplicacao();
	}

	@Override 
	public void setPK(long pkValue) {
		setIdProdutoAplicacao(pkValue);
	}

	/**
	 * Excluded from Envers auditing. The list is raw, so element types are not checked when it is
	 * set. getClone leaves it null in the copy.
	 */
	@NotAudited
	public List getProdutoAplicacaoImagemList() {
		return produtoAplicacaoImagemList;
	}

	public void setProdutoAplicacaoImagemList(List produtoAplicacaoImagemList) {
		this.produtoAplicacaoImagemList = produtoAplicacaoImagemList;
	}	

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Vistoria getVistoria() {
		return vistoria;
	}

	public void setVistoria(Vistoria vistoria) {
		this.vistoria = vistoria;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * Satisfies IContemPontoGpsArea. getClone hands this same PontoGpsArea instance to the copy,
	 * so the source and the clone point to one area object.
	 */
	@Override
	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}

	@Override
	public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}

	/**
	 * Deprecated like produtoRecomendado and likewise not carried over by getClone, so a clone has
	 * a null occurrence.
	 */
	@Deprecated
	public OcorrenciaIdentificada getOcorrenciaIdentificada() {
		return ocorrenciaIdentificada;
	}

	@Deprecated
	public void setOcorrenciaIdentificada(OcorrenciaIdentificada ocorrenciaIdentificada) {
		this.ocorrenciaIdentificada = ocorrenciaIdentificada;
	}

    public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public void setCapacidadePulverizador(BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public BigDecimal getDoseBomba() {
		return doseBomba;
	}

	public void setDoseBomba(BigDecimal doseBomba) {
		this.doseBomba = doseBomba;
	}

	public ProdutoCompendio getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(ProdutoCompendio produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

	public BigDecimal getVazao() {
		return vazao;
	}

	public void setVazao(BigDecimal vazao) {
		this.vazao = vazao;
	}

	@NotAudited
	public List getProdutoRecProAplicacaoList() {
		return produtoRecProAplicacaoList;
	}

	public void setProdutoRecProAplicacaoList(List produtoRecProAplicacaoList) {
		this.produtoRecProAplicacaoList = produtoRecProAplicacaoList;
	}

	@NotAudited
	public List getOcorrenciaIPrAplicacaoList() {
		return ocorrenciaIPrAplicacaoList;
	}

	public void setOcorrenciaIPrAplicacaoList(List ocorrenciaIPrAplicacaoList) {
		this.ocorrenciaIPrAplicacaoList = ocorrenciaIPrAplicacaoList;
	}
	
	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * Returns the ProjetoAgricolaArea as the IProjetoAgricolaCache key instead of this object's
	 * own id. Every application holding the same area instance therefore yields the same key, and
	 * the result is null while projetoAgricolaArea is unset. The return type compiles only because
	 * ProjetoAgricolaArea is an IPrimaryKey.
	 */
	@Override
	public IPrimaryKey getKey() {
		return getProjetoAgricolaArea();
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	/**
	 * Makes a shallow copy with key 0, so references, including the mutable Date fields, are
	 * shared with the source. produtoRecomendado, ocorrenciaIdentificada, produtoCarencia and the
	 * three lists are not copied and stay null. codigoERP and idnExportadoERP are copied, so the
	 * clone carries the source's values for both.
	 */
	public ProdutoAplicacao getClone(){
		ProdutoAplicacao clone = new ProdutoAplicacao();
		clone.setAtendimento(getAtendimento());
		clone.setCapacidadePulverizador(getCapacidadePulverizador());
		clone.setCodigoERP(getCodigoERP());
		clone.setData(getData());
		clone.setDataAplicacao(getDataAplicacao());
		clone.setDescricao(getDescricao());
		clone.setDosagem(getDosagem());
		clone.setDoseBomba(getDoseBomba());
		clone.setIdnExportadoERP(getIdnExportadoERP());
		clone.setIdProdutoAplicacao(0);
		clone.setModoAplicacao(getModoAplicacao());
		clone.setObservacaoIntegracao(getObservacaoIntegracao());
		clone.setPercentualAcertoAplicacao(getPercentualAcertoAplicacao());
		clone.setPontoGpsArea(getPontoGpsArea());
		clone.setProduto(getProduto());
		clone.setProdutoCompendio(getProdutoCompendio());
		clone.setProjetoAgricolaArea(getProjetoAgricolaArea());
		clone.setResultadoAplicacao(getResultadoAplicacao());
		clone.setTamanhoArea(getTamanhoArea());
		clone.setUnidadeMedida(getUnidadeMedida());
		clone.setUsuario(getUsuario());
		clone.setVazao(getVazao());
		clone.setVistoria(getVistoria());
		clone.setWsVersao(getWsVersao());
		clone.setHora(getHora());
		return clone;
	}
	
	public ProdutoCarencia getProdutoCarencia() {
		return produtoCarencia;
	}

	public void setProdutoCarencia(ProdutoCarencia produtoCarencia) {
		this.produtoCarencia = produtoCarencia;
	}
	
}
