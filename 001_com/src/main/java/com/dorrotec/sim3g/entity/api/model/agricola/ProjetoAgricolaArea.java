/*
 * Holds one ProjetoAgricolaArea record as a bean: each field is read and written through a getter
 * and setter that store the value without checks. Hibernate Envers keeps a revision history of the
 * record, except for the child collections whose getters are marked @NotAudited. getPK and setPK
 * route to the same id field as getIdProjetoAgricolaArea. getClone builds a fresh instance field
 * by field, sharing the referenced objects with the source, setting the id to zero and leaving the
 * collections and a few fields unset.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@SuppressWarnings("serial")
@Audited
public class ProjetoAgricolaArea implements IPrimaryKey, IDescricao, IContemPontoGpsArea, Cloneable {

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** Identificação. */
	private long idProjetoAgricolaArea;

	/** Descrição. */
	private String descricao;

	/** Data de registro. */
	private Date data;

	/** Identifica se é área de produção = 0 ou produção de sementes = 1. */
	private byte idnProducaoSemente;

	/** Identifica se a área foi exportada para o ERP. */
	private byte idnExportadoERP;

	/** Observação integração. */
	private String observacaoIntegracao;

	/** Dt Inicio. */
	private Date dataInicioEstagio;

	/** Espaçamento rua em metros. */
	private BigDecimal espacamentoRua;

	/** Espaçamento linha em metros. */
	private BigDecimal espacamentoLinha;

	/** Total de plantas. */
	private long numeroPlanta;

	/** Metros lineares. */
	private BigDecimal metroLinear;

	/** Sementes por Metro Linear ou Stand? | Sementes por Hectare. */
	private BigDecimal stand;

	/** Tipo do Plantio. */
	private TipoPlantio tipoPlantio;

	/** Peso medio de semente por Hectare. */
	private BigDecimal semeadura;

	/** Tamanho da area em hectares. */
	private BigDecimal tamanhoArea;

	/**
	 * Entity reference that getClone passes to the copy as the same object.
	 */
	private Variedade variedade;

	private NivelTecnologico nivelTecnologico;

	/**
	 * getClone copies this reference, so a clone keeps the source's Usuario until the caller
	 * replaces it.
	 */
	private Usuario usuario;

	private TipoIrrigacao tipoIrrigacao;

	/**
	 * Plain long with no increment logic in this class; getClone carries it over unchanged instead
	 * of resetting it the way it resets the id.
	 */
	private long wsVersao;

	/** Código ERP do registro */
	private String codigoERP;

	/** Custo Médio da Área */
	private BigDecimal valorCustoMedioArea;

	/** Número do ART */
	private String numeroART;

	/** Atendimento */
	private Atendimento atendimento;

	/** Data Inicio Plantio */
	private Date dataInicioPlantio;

	/** Data Fim Plantio */
	private Date dataFimPlantio;

	/** Data Inicio Colheita */
	private Date dataInicioColheita;

	/** Data Fim Colheita */
	private Date dataFimColheita;

	/** Local/ Area/ SubArea Origem */
	private LocalAreaSubArea localAreaSubAreaOrigem;

	/** Identifica Area Financiada. */
	private byte idnAreaFinanciada;

	/** Data de adubação de base. */
	private Date dataAdubacao;

	/** Quantidade de adubação de base. */
	private BigDecimal adubacaoBase;
	
	/** Formulação de adubação de base. */
	private String formulacaoAdubacao;

	/** Data Cobertura ou Complemento */
	private Date dataCobertura;

	/** Quantidade de Cobertura ou Complemento */
	private BigDecimal coberturaComplemento;
	
	/** Formulação de Cobertura ou Complemento */
	private String formulacaoComplemento;

	/** Coleção de Areas para Producao de Sementes */
	private List projetoAgrAreaSementeList;

	/** Coleção de Tipos de Produto para Produção da Área */
	private List projetoAgrAreaProducaoList;

	/** Coleção de Produto Aplicado */
	private List produtoAplicacaoList;

	/** Coleção de Serviço Realizado */
	private List servicoRealizadoList;

	/** Coleção de Produto Recomendado */
	private List produtoRecomendadoList;

	/** Coleção de Ocorrência Identificada */
	private List ocorrenciaIdentificadaList;

	/** Coleção de Area Locadas */
	private List projetoAgrAreaLocacaoList;

	/** Coleção de Projeto Agr Area Financiada */
	private List projetoAgrArFinanciadaList;

	/** Identifica se a área será amparada pelo seguro agrícola ou não. */
	private byte idnSeguroAgricola;

	/**
	 * Nothing here ties areaPropria plus areaArrendada to tamanhoArea; the three values are set
	 * independently and can disagree.
	 */
	private BigDecimal areaPropria;

	private BigDecimal areaArrendada;

	private BigDecimal estimativaEntrega;

	private BigDecimal producaoEntregue;

	/** Identifica Area Arrendada. */
	private byte idnAreaArrendada;

	/** Ponto GPS. */
	private PontoGps pontoGpsCentral;

	/** Área de pontos GPS. */
	private PontoGpsArea pontoGpsArea;

	/**
	 * getClone copies both references, so a clone stays under the same ProjetoAgricola and Estagio
	 * unless the caller changes them.
	 */
	private Estagio estagio;
	private ProjetoAgricola projetoAgricola;

	/** Construtor padrão. */
	public ProjetoAgricolaArea() {
	}

	/**
	 * Holds 0 on a freshly constructed instance, which is the same value getClone assigns to a
	 * copy.
	 */
	public long getIdProjetoAgricolaArea() {
		return idProjetoAgricolaArea;
	}

	public void setIdProjetoAgricolaArea(long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}

	/**
	 * Delegates to getIdProjetoAgricolaArea, so the IPrimaryKey view and the id property read the
	 * same field.
	 */
	public long getPK() {
		return getIdProjetoAgricolaArea();
	}

	/**
	 * Goes through setIdProjetoAgricolaArea, so setting the PK and setting the id have the same
	 * effect.
	 */
	public void setPK(long pkValue) {
		this.setIdProjetoAgricolaArea(pkValue);
	}

	/**
	 * Implements IDescricao by returning the stored description as-is, which is null until
	 * setDescricao is called.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/** Data de registro. */
	public Date getData() {
		return data;
	}

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Returns the raw byte; the setter accepts any byte, so values other than the 0 and 1
	 * described on the field pass through unchanged.
	 */
	public byte getIdnProducaoSemente() {
		return idnProducaoSemente;
	}

	public void setIdnProducaoSemente(byte idnProducaoSemente) {
		this.idnProducaoSemente = idnProducaoSemente;
	}

	public BigDecimal getEspacamentoRua() {
		return espacamentoRua;
	}

	public void setEspacamentoRua(BigDecimal espacamentoRua) {
		this.espacamentoRua = espacamentoRua;
	}

	public BigDecimal getEspacamentoLinha() {
		return espacamentoLinha;
	}

	public void setEspacamentoLinha(BigDecimal espacamentoLinha) {
		this.espacamentoLinha = espacamentoLinha;
	}

	public long getNumeroPlanta() {
		return numeroPlanta;
	}

	public void setNumeroPlanta(long numeroPlanta) {
		this.numeroPlanta = numeroPlanta;
	}

	public BigDecimal getMetroLinear() {
		return metroLinear;
	}

	public void setMetroLinear(BigDecimal metroLinear) {
		this.metroLinear = metroLinear;
	}

	public BigDecimal getStand() {
		return stand;
	}

	public void setStand(BigDecimal stand) {
		this.stand = stand;
	}

	public BigDecimal getSemeadura() {
		return semeadura;
	}

	public void setSemeadura(BigDecimal semeadura) {
		this.semeadura = semeadura;
	}

	/**
	 * Raw byte flag with no range check; getClone copies it, so a clone reports the same export
	 * state as its source.
	 */
	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	/** Tamanho da area em hectares. */
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	/** Data Início Estágio. */
	public Date getDataInicioEstagio() {
		return dataInicioEstagio;
	}

	public void setDataInicioEstagio(Date dataInicioEstagio) {
		this.dataInicioEstagio = dataInicioEstagio;
	}

	/**
	 * Parent reference with no back-link maintenance: setting it here does not add this area to
	 * any list held by the ProjetoAgricola.
	 */
	public ProjetoAgricola getProjetoAgricola() {
		return projetoAgricola;
	}

	public void setProjetoAgricola(ProjetoAgricola projetoAgricola) {
		this.projetoAgricola = projetoAgricola;
	}

	public Estagio getEstagio() {
		return estagio;
	}

	public void setEstagio(Estagio estagio) {
		this.estagio = estagio;
	}

	public Variedade getVariedade() {
		return variedade;
	}

	public void setVariedade(Variedade variedade) {
		this.variedade = variedade;
	}

	public NivelTecnologico getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(NivelTecnologico nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoIrrigacao getTipoIrrigacao() {
		return tipoIrrigacao;
	}

	public void setTipoIrrigacao(TipoIrrigacao tipoIrrigacao) {
		this.tipoIrrigacao = tipoIrrigacao;
	}

	public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public TipoPlantio getTipoPlantio() {
		return tipoPlantio;
	}

	public void setTipoPlantio(TipoPlantio tipoPlantio) {
		this.tipoPlantio = tipoPlantio;
	}

	/**
	 * Implements IContemPontoGpsArea by returning the stored reference, which is null until set.
	 */
	@Override
	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}

	/**
	 * Replaces the reference without touching pontoGpsCentral; the two GPS fields are independent.
	 */
	@Override
	public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public BigDecimal getValorCustoMedioArea() {
		return valorCustoMedioArea;
	}

	public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	@NotAudited
	public List<ProjetoAgrAreaSemente> getProjetoAgrAreaSementeList() {
		return projetoAgrAreaSementeList;
	}

	/**
	 * Accepts a list of any element type, because the parameter is a raw List.
	 */
	public void setProjetoAgrAreaSementeList(List projetoAgrAreaSementeList) {
		this.projetoAgrAreaSementeList = projetoAgrAreaSementeList;
	}

	public String getNumeroART() {
		return numeroART;
	}

	public void setNumeroART(String numeroART) {
		this.numeroART = numeroART;
	}

	/**
	 * Also excluded from auditing, and returned as a raw List with no element type.
	 */
	@NotAudited
	public List getProjetoAgrAreaProducaoList() {
		return projetoAgrAreaProducaoList;
	}

	public void setProjetoAgrAreaProducaoList(List projetoAgrAreaProducaoList) {
		this.projetoAgrAreaProducaoList = projetoAgrAreaProducaoList;
	}

	public Date getDataInicioPlantio() {
		return dataInicioPlantio;
	}

	public void setDataInicioPlantio(Date dataInicioPlantio) {
		this.dataInicioPlantio = dataInicioPlantio;
	}

	public Date getDataFimPlantio() {
		return dataFimPlantio;
	}

	public void setDataFimPlantio(Date dataFimPlantio) {
		this.dataFimPlantio = dataFimPlantio;
	}

	public Date getDataInicioColheita() {
		return dataInicioColheita;
	}

	public void setDataInicioColheita(Date dataInicioColheita) {
		this.dataInicioColheita = dataInicioColheita;
	}

	public Date getDataFimColheita() {
		return dataFimColheita;
	}

	public void setDataFimColheita(Date dataFimColheita) {
		this.dataFimColheita = dataFimColheita;
	}

	public LocalAreaSubArea getLocalAreaSubAreaOrigem() {
		return localAreaSubAreaOrigem;
	}

	public void setLocalAreaSubAreaOrigem(LocalAreaSubArea localAreaSubAreaOrigem) {
		this.localAreaSubAreaOrigem = localAreaSubAreaOrigem;
	}

	/**
	 * Not audited. The typed return is unchecked against the raw field, so a wrong element type
	 * surfaces as a ClassCastException only when an element is read.
	 */
	@NotAudited
	public List<ProdutoAplicacao> getProdutoAplicacaoList() {
		return produtoAplicacaoList;
	}

	public void setProdutoAplicacaoList(List produtoAplicacaoList) {
		this.produtoAplicacaoList = produtoAplicacaoList;
	}

	/**
	 * Not audited; same unchecked raw-list conversion as the other typed collection getters.
	 */
	@NotAudited
	public List<ServicoRealizado> getServicoRealizadoList() {
		return servicoRealizadoList;
	}

	public void setServicoRealizadoList(List servicoRealizadoList) {
		this.servicoRealizadoList = servicoRealizadoList;
	}

	/**
	 * Not audited; elements are typed only at the point of reading.
	 */
	@NotAudited
	public List<ProdutoRecomendado> getProdutoRecomendadoList() {
		return produtoRecomendadoList;
	}

	public void setProdutoRecomendadoList(List produtoRecomendadoList) {
		this.produtoRecomendadoList = produtoRecomendadoList;
	}

	/**
	 * Not audited; the list is whatever object was last passed to the setter, and it is null if
	 * the setter was never called.
	 */
	@NotAudited
	public List<OcorrenciaIdentificada> getOcorrenciaIdentificadaList() {
		return ocorrenciaIdentificadaList;
	}

	public void setOcorrenciaIdentificadaList(List ocorrenciaIdentificadaList) {
		this.ocorrenciaIdentificadaList = ocorrenciaIdentificadaList;
	}

	/**
	 * Not audited, and returned as a raw List with no element type.
	 */
	@NotAudited
	public List getProjetoAgrAreaLocacaoList() {
		return projetoAgrAreaLocacaoList;
	}

	public void setProjetoAgrAreaLocacaoList(List projetoAgrAreaLocacaoList) {
		this.projetoAgrAreaLocacaoList = projetoAgrAreaLocacaoList;
	}

	/**
	 * Not audited. This list is kept separately from idnAreaFinanciada; nothing here derives the
	 * flag from whether the list has entries.
	 */
	@NotAudited
	public List<ProjetoAgrArFinanciada> getProjetoAgrArFinanciadaList() {
		return projetoAgrArFinanciadaList;
	}

	public void setProjetoAgrArFinanciadaList(List projetoAgrArFinanciadaList) {
		this.projetoAgrArFinanciadaList = projetoAgrArFinanciadaList;
	}

	/**
	 * Raw byte flag with no range check; it is not updated when projetoAgrArFinanciadaList
	 * changes.
	 */
	public byte getIdnAreaFinanciada() {
		return idnAreaFinanciada;
	}

	public void setIdnAreaFinanciada(byte idnAreaFinanciada) {
		this.idnAreaFinanciada = idnAreaFinanciada;
	}

	/**
	 * Stored separately from pontoGpsArea; getClone copies both references to the clone.
	 */
	public PontoGps getPontoGpsCentral() {
		return pontoGpsCentral;
	}

	public void setPontoGpsCentral(PontoGps pontoGpsCentral) {
		this.pontoGpsCentral = pontoGpsCentral;
	}

	public Date getDataAdubacao() {
		return dataAdubacao;
	}

	public void setDataAdubacao(Date dataAdubacao) {
		this.dataAdubacao = dataAdubacao;
	}

	/**
	 * Kept separately from dataAdubacao and formulacaoAdubacao; getClone copies all three.
	 */
	public BigDecimal getAdubacaoBase() {
		return adubacaoBase;
	}

	public void setAdubacaoBase(BigDecimal adubacaoBase) {
		this.adubacaoBase = adubacaoBase;
	}

	public String getFormulacaoAdubacao() {
		return formulacaoAdubacao;
	}

	public void setFormulacaoAdubacao(String formulacaoAdubacao) {
		this.formulacaoAdubacao = formulacaoAdubacao;
	}

	public Date getDataCobertura() {
		return dataCobertura;
	}

	public void setDataCobertura(Date dataCobertura) {
		this.dataCobertura = dataCobertura;
	}

	/**
	 * Kept separately from dataCobertura and formulacaoComplemento; getClone copies all three.
	 */
	public BigDecimal getCoberturaComplemento() {
		return coberturaComplemento;
	}

	public void setCoberturaComplemento(BigDecimal coberturaComplemento) {
		this.coberturaComplemento = coberturaComplemento;
	}

	public String getFormulacaoComplemento() {
		return formulacaoComplemento;
	}

	public void setFormulacaoComplemento(String formulacaoComplemento) {
		this.formulacaoComplemento = formulacaoComplemento;
	}

	/** Cópia dos campos simples com identificação zerada; as coleções não são copiadas. */
	public ProjetoAgricolaArea getClone() {
		// Copying through the constructor and setters means a field added to the class is carried
		// over only if a setter call for it is added to this method.
		ProjetoAgricolaArea clone = new ProjetoAgricolaArea();

		// Each call copies a reference. Date, BigDecimal and entity values are shared with the
		// source, so changing a shared Date in place changes it on both objects.
		clone.setAtendimento(this.getAtendimento());
		clone.setCodigoERP(this.getCodigoERP());
		clone.setData(this.getData());
		clone.setDataFimColheita(this.getDataFimColheita());
		clone.setDataFimPlantio(this.getDataFimPlantio());
		clone.setDataInicioColheita(this.getDataInicioColheita());
		clone.setDataInicioPlantio(this.getDataInicioPlantio());
		clone.setDescricao(this.getDescricao());
		clone.setEspacamentoLinha(this.getEspacamentoLinha());
		clone.setEspacamentoRua(this.getEspacamentoRua());
		// estagio is copied, but dataInicioEstagio has no setter call in this method, so the clone
		// holds null for it.
		clone.setEstagio(this.getEstagio());
		clone.setIdnAreaFinanciada(this.getIdnAreaFinanciada());
		clone.setIdnExportadoERP(this.getIdnExportadoERP());
		clone.setIdnProducaoSemente(this.getIdnProducaoSemente());
		// A source with id 42 yields a clone with id 0, which is the same value a newly
		// constructed instance holds.
		clone.setIdProjetoAgricolaArea(0);
		clone.setLocalAreaSubAreaOrigem(this.getLocalAreaSubAreaOrigem());
		clone.setMetroLinear(this.getMetroLinear());
		clone.setNivelTecnologico(this.getNivelTecnologico());
		clone.setNumeroART(this.getNumeroART());
		clone.setNumeroPlanta(this.getNumeroPlanta());
		clone.setObservacaoIntegracao(this.getObservacaoIntegracao());
		clone.setPontoGpsArea(this.getPontoGpsArea());
		clone.setPontoGpsCentral(this.getPontoGpsCentral());
		clone.setProjetoAgricola(this.getProjetoAgricola());
		clone.setSemeadura(this.getSemeadura());
		clone.setStand(this.getStand());
		clone.setTamanhoArea(this.getTamanhoArea());
		clone.setTipoIrrigacao(this.getTipoIrrigacao());
		clone.setTipoPlantio(this.getTipoPlantio());
		clone.setUsuario(this.getUsuario());
		clone.setValorCustoMedioArea(this.getValorCustoMedioArea());
		clone.setVariedade(this.getVariedade());
		// The source's wsVersao is carried over unchanged rather than reset like the id.
		clone.setWsVersao(this.getWsVersao());

		clone.setDataAdubacao(this.getDataAdubacao());
		clone.setAdubacaoBase(this.getAdubacaoBase());
		clone.setFormulacaoAdubacao(this.getFormulacaoAdubacao());
		clone.setDataCobertura(this.getDataCobertura());
		clone.setCoberturaComplemento(this.getCoberturaComplemento());
		clone.setFormulacaoComplemento(this.getFormulacaoComplemento());

		// idnSeguroAgricola, areaPropria, areaArrendada and idnAreaArrendada are copied the same
		// shallow way. estimativaEntrega and producaoEntregue are the source season's delivery
		// figures, so a clone (a plot of the next season) starts with null for both.
		clone.setIdnSeguroAgricola(this.getIdnSeguroAgricola());
		clone.setAreaPropria(this.getAreaPropria());
		clone.setAreaArrendada(this.getAreaArrendada());
		clone.setIdnAreaArrendada(this.getIdnAreaArrendada());
		// The constructor never initialises the collections, so every list on the returned copy is
		// null.
		return clone;
	}

	/**
	 * Byte flag with no range check. getClone copies it.
	 */
	public byte getIdnSeguroAgricola() {
		return idnSeguroAgricola;
	}

	public void setIdnSeguroAgricola(byte idnSeguroAgricola) {
		this.idnSeguroAgricola = idnSeguroAgricola;
	}

	/**
	 * Null until set; it is stored independently of tamanhoArea and areaArrendada.
	 */
	public BigDecimal getAreaPropria() {
		return areaPropria;
	}

	public void setAreaPropria(BigDecimal areaPropria) {
		this.areaPropria = areaPropria;
	}

	public BigDecimal getAreaArrendada() {
		return areaArrendada;
	}

	public void setAreaArrendada(BigDecimal areaArrendada) {
		this.areaArrendada = areaArrendada;
	}

	/**
	 * Not copied by getClone, so it reads null on a fresh copy until it is set.
	 */
	public BigDecimal getProducaoEntregue() {
		return producaoEntregue;
	}

	public void setProducaoEntregue(BigDecimal producaoEntregue) {
		this.producaoEntregue = producaoEntregue;
	}

	/**
	 * Not copied by getClone; it is null on a copy until a caller supplies a value.
	 */
	public BigDecimal getEstimativaEntrega() {
		return estimativaEntrega;
	}

	public void setEstimativaEntrega(BigDecimal estimativaEntrega) {
		this.estimativaEntrega = estimativaEntrega;
	}

	/**
	 * Byte flag with no range check. Like idnAreaFinanciada, getClone copies it.
	 */
	public byte getIdnAreaArrendada() {
		return idnAreaArrendada;
	}

	/**
	 * Stores any byte; it is not derived from areaArrendada, so the flag and the amount can
	 * disagree unless callers keep them in step.
	 */
	public void setIdnAreaArrendada(byte idnAreaArrendada) {
		this.idnAreaArrendada = idnAreaArrendada;
	}
}
