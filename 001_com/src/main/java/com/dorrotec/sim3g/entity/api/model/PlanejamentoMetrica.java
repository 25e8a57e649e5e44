/*
 * Defines one metric of a planning, the type that PlanejamentoItemMetrica values point to. It
 * links the metric to its Planejamento and to measurement settings: unit, indexer, indexer quote,
 * mask, and order, invoice and service metrics. It also holds creation and update dates and users,
 * two rule lists and three byte flags. The class exposes its key, code and description through the
 * IPrimaryKey, ICodigo and IDescricao contracts. All accessors are plain field reads and writes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
@SuppressWarnings("rawtypes")
public class PlanejamentoMetrica implements IPrimaryKey, ICodigo, IDescricao{

	private static final long serialVersionUID = 1L;

	/**
	 * The key is idPlanejamentoMetrica; getPK and setPK go through its accessors, so both names
	 * see one value.
	 */
	public long getPK() {
		return this.getIdPlanejamentoMetrica();
	}

	public void setPK(long pk) {
		this.setIdPlanejamentoMetrica(pk);
	}
	
	private long idPlanejamentoMetrica;
	private String descricao;
	private String codigo;
	/**
	 * Plain long that defaults to 0; nothing here enforces uniqueness or a range.
	 */
	private long ordem;
	private UnidadeMedida unidadeMedida;
	private Indexador indexador;
	private CotacaoIndexador cotacaoIndexador;
	/**
	 * Byte flag that starts at 0. The setter accepts any byte value.
	 */
	private byte idnCotacaoRecente = 0;
	private Mascara mascara;
	private Planejamento planejamento;
	private MetricaPedido metricaPedido;
	private MetricaNotaFiscal metricaNotaFiscal;
	private MetricaAtendimento metricaAtendimento;
	/**
	 * Creation and update stamps that no code here fills; callers must set the dates and users
	 * themselves.
	 */
	private Date dataCadastro;
	private Date dataAtualizacao;
	private Usuario usuarioCadastro;
	private Usuario usuarioAtualizacao;
	/**
	 * Untyped lists, so elements must be cast when read.
	 */
	private List metricaFuncaoList;
	private List metricaSqlList;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Both flags start at 1 on a new instance, while idnCotacaoRecente starts at 0.
	 */
	private byte idnEditavel = 1;
	private byte idnSomar = 1;
	private String nomeMetricaFato;
	private String cor;

	public long getIdPlanejamentoMetrica() {
		return idPlanejamentoMetrica;
	}

	public void setIdPlanejamentoMetrica(long idPlanejamentoMetrica) {
		this.idPlanejamentoMetrica = idPlanejamentoMetrica;
	}

	/**
	 * Satisfies IDescricao; getCodigo supplies the code that ICodigo exposes.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public Indexador getIndexador() {
		return indexador;
	}

	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
	}

	public CotacaoIndexador getCotacaoIndexador() {
		return cotacaoIndexador;
	}

	public void setCotacaoIndexador(CotacaoIndexador cotacaoIndexador) {
		this.cotacaoIndexador = cotacaoIndexador;
	}

	public byte getIdnCotacaoRecente() {
		return idnCotacaoRecente;
	}

	public void setIdnCotacaoRecente(byte idnCotacaoRecente) {
		this.idnCotacaoRecente = idnCotacaoRecente;
	}

	public Mascara getMascara() {
		return mascara;
	}

	public void setMascara(Mascara mascara) {
		this.mascara = mascara;
	}

	public Planejamento getPlanejamento() {
		return planejamento;
	}

	public void setPlanejamento(Planejamento planejamento) {
		this.planejamento = planejamento;
	}

	public MetricaPedido getMetricaPedido() {
		return metricaPedido;
	}

	public void setMetricaPedido(MetricaPedido metricaPedido) {
		this.metricaPedido = metricaPedido;
	}

	public MetricaNotaFiscal getMetricaNotaFiscal() {
		return metricaNotaFiscal;
	}

	public void setMetricaNotaFiscal(MetricaNotaFiscal metricaNotaFiscal) {
		this.metricaNotaFiscal = metricaNotaFiscal;
	}

	public MetricaAtendimento getMetricaAtendimento() {
		return metricaAtendimento;
	}

	public void setMetricaAtendimento(MetricaAtendimento metricaAtendimento) {
		this.metricaAtendimento = metricaAtendimento;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public Usuario getUsuarioCadastro() {
		return usuarioCadastro;
	}

	public void setUsuarioCadastro(Usuario usuarioCadastro) {
		this.usuarioCadastro = usuarioCadastro;
	}

	public Usuario getUsuarioAtualizacao() {
		return usuarioAtualizacao;
	}

	public void setUsuarioAtualizacao(Usuario usuarioAtualizacao) {
		this.usuarioAtualizacao = usuarioAtualizacao;
	}

	/**
	 * Excluded from Envers revisions, so changes to this list leave no audit record; the same
	 * holds for metricaSqlList.
	 */
	@NotAudited
	public List getMetricaFuncaoList() {
		return metricaFuncaoList;
	}

	public void setMetricaFuncaoList(List metricaFuncaoList) {
		this.metricaFuncaoList = metricaFuncaoList;
	}

	@NotAudited
	public List getMetricaSqlList() {
		return metricaSqlList;
	}

	public void setMetricaSqlList(List metricaSqlList) {
		this.metricaSqlList = metricaSqlList;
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

	public byte getIdnEditavel() {
		return idnEditavel;
	}

	public void setIdnEditavel(byte idnEditavel) {
		this.idnEditavel = idnEditavel;
	}

	public byte getIdnSomar() {
		return idnSomar;
	}

	public void setIdnSomar(byte idnSomar) {
		this.idnSomar = idnSomar;
	}

	public String getNomeMetricaFato() {
		return nomeMetricaFato;
	}

	public void setNomeMetricaFato(String nomeMetricaFato) {
		this.nomeMetricaFato = nomeMetricaFato;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

}
