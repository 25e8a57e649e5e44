/*
 * Carries one Atendimento record as a plain property bag: scalar data (dates with separate String
 * times, an ERP code, GPS points and distances, origin and profile strings), single references to
 * other entities, and eighteen raw List collections of related records. No method computes or
 * validates anything: each getter returns the field as last set, so references and lists stay null
 * until assigned. Class-level @Audited puts the entity under Envers revision history, while
 * @NotAudited on sixteen collection getters keeps those collections out of it. The primary key is
 * reached through getPK/setPK, which route through getIdAtendimento/setIdAtendimento.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Atendimento implements IPrimaryKey {

	/**
	 * Groups string constants under a nested name only. Because they are compile-time constants,
	 * they read as Atendimento.SglOrigemAtendimento.ERP without any Atendimento instance.
	 * setSglOrigemAtendimento stores any string, null included, and never compares it against
	 * these values.
	 */
	public class SglOrigemAtendimento {

		public static final String ERP = "ERP";
		public static final String SIM_WEB = "SIM3GWEB";
		public static final String SIM_ANDVEN = "SIM3GAND";
	}

	/**
	 * Holds the PROMOTOR constant, read as Atendimento.SglProfileOrigem.PROMOTOR. setProfile does
	 * not compare against it, so any string or null can be stored in profile.
	 */
	public class SglProfileOrigem {

		public static final String PROMOTOR = "PROMOTOR";
	}

	private static final long serialVersionUID = 1L;

	private long idAtendimento;
	/**
	 * Dates are kept as Date while the matching times (horaCadastro, horaInicio, horaFim) are
	 * separate Strings with no enforced format. A caller needing a full timestamp must combine
	 * each pair itself.
	 */
	private Date dataCadastro;
	private String horaCadastro;
	private String observacaoIntegracao;
	/**
	 * localFilial and localAtendido are independent Local references, as are usuario and
	 * usuarioProfissional further down; setting one never changes the other.
	 */
	private Local localFilial;
	private Viagem viagem;
	private Usuario usuario;
	private Date dataInicio;
	private String horaInicio;
	/**
	 * No ordering between start and end is checked: dataFim may precede dataInicio, or stay null
	 * while the start is set.
	 */
	private Date dataFim;
	private String horaFim;
	private String codigoERP;
	private Local localAtendido;
	private Parceiro parceiroAtendido;
	private Agenda agenda;
	private TipoAtendimento tipoAtendimento;
	private ContatoPessoa contatoPessoa;
	/**
	 * Three separate PontoGps references (pontoGps, pontoGpsInicial, pontoGpsFinal). Nothing here
	 * keeps them, or distanciaGpsInicial/distanciaGpsFinal, consistent with each other.
	 */
	private PontoGps pontoGps;
	/**
	 * Collection fields are raw Lists and start null. Getters that declare an element type, such
	 * as List<ProdutoAplicacao>, return the raw field by unchecked conversion. Callers must
	 * therefore store only that element type, because the setters accept any List and a wrong
	 * element only fails when read as the declared type.
	 */
	private List vistoriaList;
	private List produtoAplicacaoList;
	private List produtoRecomendadoList;
	private List servicoRealizadoList;
	private List atendimentoJustificativaList;
	private List projetoAgrAreaLocacaoList;
	private List projetoAgrAreaPlantaList;
	private List projetoAgrAreaProducaoList;
	private List projetoAgricolaList;
	private List projetoAgricolaAreaList;
	private List pesquisaResultadoList;
	private List outrosProfissionaisList;
	private List pedidoList;
	private List chamadoList;
	private List chamadoAtualizacaoList;
	private List ocorrenciaIdentificadaList;
	/**
	 * A primitive byte that starts at 0 for every new instance; it can never be null, so an unset
	 * value reads the same as an explicit 0.
	 */
	private byte idnPontoGpsAutenticado = 0;
	/**
	 * wsVersao starts at 0 and changes only through setWsVersao; nothing here increments it.
	 */
	private long wsVersao;
	/**
	 * Starts at 0, like idnPontoGpsAutenticado, and is changed only by setIdnExportadoERP.
	 */
	private byte idnExportadoERP = 0;
	private PontoGps pontoGpsInicial;
	private PontoGps pontoGpsFinal;
	private BigDecimal distanciaGpsInicial;
	private BigDecimal distanciaGpsFinal;
	/**
	 * tempoAtendimento is stored exactly as given. It is not derived from the start and end
	 * date/time fields, so updating those leaves it unchanged.
	 */
	private long tempoAtendimento;
	private String sglOrigemAtendimento;
	private List atendimentoContatoPessoaList;
	private String observacao;

	private List atendimentoImagemList;
	private Usuario usuarioProfissional;
	private String profile;


	/**
	 * getPK and setPK delegate to getIdAtendimento/setIdAtendimento rather than touching the
	 * field. A subclass that overrides those accessors therefore also changes what the IPrimaryKey
	 * view reads and writes.
	 */
	@Override
	public long getPK() {
		return getIdAtendimento();
	}

	@Override
	public void setPK(long pkValue) {
		setIdAtendimento(pkValue);

	}

	public long getIdAtendimento() {
		return idAtendimento;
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

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Local getLocalAtendido() {
		return localAtendido;
	}

	public void setLocalAtendido(Local localAtendido) {
		this.localAtendido = localAtendido;
	}

	public Agenda getAgenda() {
		return agenda;
	}

	public void setAgenda(Agenda agenda) {
		this.agenda = agenda;
	}

	public TipoAtendimento getTipoAtendimento() {
		return tipoAtendimento;
	}

	public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}

	public ContatoPessoa getContatoPessoa() {
		return contatoPessoa;
	}

	public void setContatoPessoa(ContatoPessoa contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
	}

	public PontoGps getPontoGps() {
		return pontoGps;
	}

	public void setPontoGps(PontoGps pontoGps) {
		this.pontoGps = pontoGps;
	}

	@NotAudited
	public List getAtendimentoJustificativaList() {
		return atendimentoJustificativaList;
	}

	public void setAtendimentoJustificativaList(List atendimentoJustificativaList) {
		this.atendimentoJustificativaList = atendimentoJustificativaList;
	}

	/**
	 * Returns the raw field as List<ProdutoAplicacao> through an unchecked conversion;
	 * setProdutoAplicacaoList takes a raw List, so element types are not verified on the way in.
	 */
	@NotAudited
	public List<ProdutoAplicacao> getProdutoAplicacaoList() {
		return produtoAplicacaoList;
	}

	public void setProdutoAplicacaoList(List produtoAplicacaoList) {
		this.produtoAplicacaoList = produtoAplicacaoList;
	}

	@NotAudited
	public List<ProdutoRecomendado> getProdutoRecomendadoList() {
		return produtoRecomendadoList;
	}

	public void setProdutoRecomendadoList(List produtoRecomendadoList) {
		this.produtoRecomendadoList = produtoRecomendadoList;
	}

	@NotAudited
	public List getProjetoAgrAreaLocacaoList() {
		return projetoAgrAreaLocacaoList;
	}

	public void setProjetoAgrAreaLocacaoList(List projetoAgrAreaLocacaoList) {
		this.projetoAgrAreaLocacaoList = projetoAgrAreaLocacaoList;
	}

	@NotAudited
	public List getProjetoAgrAreaPlantaList() {
		return projetoAgrAreaPlantaList;
	}

	public void setProjetoAgrAreaPlantaList(List projetoAgrAreaPlantaList) {
		this.projetoAgrAreaPlantaList = projetoAgrAreaPlantaList;
	}

	@NotAudited
	public List getProjetoAgrAreaProducaoList() {
		return projetoAgrAreaProducaoList;
	}

	public void setProjetoAgrAreaProducaoList(List projetoAgrAreaProducaoList) {
		this.projetoAgrAreaProducaoList = projetoAgrAreaProducaoList;
	}

	@NotAudited
	public List<ProjetoAgricola> getProjetoAgricolaList() {
		return projetoAgricolaList;
	}

	public void setProjetoAgricolaList(List projetoAgricolaList) {
		this.projetoAgricolaList = projetoAgricolaList;
	}

	@NotAudited
	public List getProjetoAgricolaAreaList() {
		return projetoAgricolaAreaList;
	}

	public void setProjetoAgricolaAreaList(List projetoAgricolaAreaList) {
		this.projetoAgricolaAreaList = projetoAgricolaAreaList;
	}

	@NotAudited
	public List<ServicoRealizado> getServicoRealizadoList() {
		return servicoRealizadoList;
	}

	public void setServicoRealizadoList(List servicoRealizadoList) {
		this.servicoRealizadoList = servicoRealizadoList;
	}

	@NotAudited
	public List<OcorrenciaIdentificada> getOcorrenciaIdentificadaList() {
		return ocorrenciaIdentificadaList;
	}

	public void setOcorrenciaIdentificadaList(List ocorrenciaIdentificadaList) {
		this.ocorrenciaIdentificadaList = ocorrenciaIdentificadaList;
	}

	public List getPesquisaResultadoList() {
		return pesquisaResultadoList;
	}

	public void setPesquisaResultadoList(List pesquisaResultadoList) {
		this.pesquisaResultadoList = pesquisaResultadoList;
	}

	public byte getIdnPontoGpsAutenticado() {
		return idnPontoGpsAutenticado;
	}

	public void setIdnPontoGpsAutenticado(byte idnPontoGpsAutenticado) {
		this.idnPontoGpsAutenticado = idnPontoGpsAutenticado;
	}

	public void setPedidoList(List pedidoList) {
		this.pedidoList = pedidoList;
	}

	@NotAudited
	public List getPedidoList() {
		return pedidoList;
	}

	@NotAudited
	public List getVistoriaList() {
		return vistoriaList;
	}

	public void setVistoriaList(List vistoriaList) {
		this.vistoriaList = vistoriaList;
	}

	@NotAudited
	public List getOutrosProfissionaisList() {
		return outrosProfissionaisList;
	}

	public void setOutrosProfissionaisList(List outrosProfissionaisList) {
		this.outrosProfissionaisList = outrosProfissionaisList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public Parceiro getParceiroAtendido() {
		return parceiroAtendido;
	}

	public void setParceiroAtendido(Parceiro parceiroAtendido) {
		this.parceiroAtendido = parceiroAtendido;
	}

	public void setChamadoList(List chamadoList) {
		this.chamadoList = chamadoList;
	}

	@NotAudited
	public List getChamadoList() {
		return chamadoList;
	}

	public void setChamadoAtualizacaoList(List chamadoAtualizacaoList) {
		this.chamadoAtualizacaoList = chamadoAtualizacaoList;
	}

	@NotAudited
	public List getChamadoAtualizacaoList() {
		return chamadoAtualizacaoList;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public PontoGps getPontoGpsInicial() {
		return pontoGpsInicial;
	}

	public void setPontoGpsInicial(PontoGps pontoGpsInicial) {
		this.pontoGpsInicial = pontoGpsInicial;
	}

	public PontoGps getPontoGpsFinal() {
		return pontoGpsFinal;
	}

	public void setPontoGpsFinal(PontoGps pontoGpsFinal) {
		this.pontoGpsFinal = pontoGpsFinal;
	}

	public BigDecimal getDistanciaGpsInicial() {
		return distanciaGpsInicial;
	}

	public void setDistanciaGpsInicial(BigDecimal distanciaGpsInicial) {
		this.distanciaGpsInicial = distanciaGpsInicial;
	}

	public BigDecimal getDistanciaGpsFinal() {
		return distanciaGpsFinal;
	}

	public void setDistanciaGpsFinal(BigDecimal distanciaGpsFinal) {
		this.distanciaGpsFinal = distanciaGpsFinal;
	}

	public long getTempoAtendimento() {
		return tempoAtendimento;
	}

	public void setTempoAtendimento(long tempoAtendimento) {
		this.tempoAtendimento = tempoAtendimento;
	}

	@NotAudited
	public List getAtendimentoContatoPessoaList() {
		return atendimentoContatoPessoaList;
	}

	public void setAtendimentoContatoPessoaList(List atendimentoContatoPessoaList) {
		this.atendimentoContatoPessoaList = atendimentoContatoPessoaList;
	}

	public String getSglOrigemAtendimento() {
		return sglOrigemAtendimento;
	}

	/**
	 * Stores the value unchecked, so origin codes outside SglOrigemAtendimento are kept as given.
	 */
	public void setSglOrigemAtendimento(String sglOrigemAtendimento) {
		this.sglOrigemAtendimento = sglOrigemAtendimento;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public List<AtendimentoImagem> getAtendimentoImagemList() {
		return atendimentoImagemList;
	}

	public void setAtendimentoImagemList(List atendimentoImagemList) {
		this.atendimentoImagemList = atendimentoImagemList;
	}

	public Usuario getUsuarioProfissional() {
		return usuarioProfissional;
	}

	public void setUsuarioProfissional(Usuario usuarioProfissional) {
		this.usuarioProfissional = usuarioProfissional;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}
}
