/*
 * Holds the state of one search filter so it can be written to and read from XML by XStream,
 * alongside a FiltroPesquisa entity, through the generic base AEntityXmlTO. Plain text, date,
 * number and flag fields sit next to nested transfer objects for the data type, global filter and
 * component type, plus a list of option objects. The accessors only read and write fields and
 * never validate or convert, so the values are whatever the caller or the XML gave.
 * getEEntityXmlTO tags each instance with a fixed enum constant so the base can identify what kind
 * of entity it carries.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.Date;
import java.util.List;

/**
 * The class alias makes XStream read and write this object as an element named filtroPesquisa, not
 * the full class name. The base is given the entity type and this class itself as its two type
 * arguments.
 */
@XStreamAlias("filtroPesquisa")
public class FiltroPesquisaXmlTO extends AEntityXmlTO<FiltroPesquisa, FiltroPesquisaXmlTO> {
	/**
	 * Fields with no alias are written under their Java names, so renaming any of them changes the
	 * XML element name and older exported files would no longer map onto the renamed field.
	 */
	private String descricao;
	private String limiteFaixaParametro;
	private String nomeTabelaOrigem;
	private String instrucaoParametro;
	private String nomeColunaOrigem;
	private String nomeParametro;
	private String instrucaoWhere;
	/**
	 * The default start and end dates are separate fields, and nothing here checks that the start
	 * comes before the end; either may be null.
	 */
	private Date dataInicioPadrao;
	private Date dataFimPadrao;
	private String valorPadrao;
	/**
	 * The position is a primitive long, so it reads as 0 when never set or absent rather than
	 * null.
	 */
	private long ordem;
	/**
	 * Each idn field is a raw byte flag that starts at 0 on a new instance; the setters accept any
	 * byte value, so meanings beyond 0 and non-zero are left to the code that reads them.
	 */
	private byte idnUtilizarDataCorrente;
	private byte idnObrigatorio;
	private byte idnMultiSelecao;
	private byte idnAtivo;
	private byte idnDrillDown;
	private byte idnFiltroVisao;
	/**
	 * The query is kept as raw bytes, not a String, so any text encoding is decided by whoever
	 * fills or reads this array.
	 */
	private byte[] consultaSQL;
	private String campoChave;
	private String campoDescricao;
	private String sglTipoFiltro;
	private byte idnDadosUsuarioLogado;
	private String nomeParametroUsuario;
	private String campoUsuarioLogado;

	/**
	 * With an alias on the field, the Java field can be renamed without changing the XML, because
	 * the element name comes from the annotation and not from the field.
	 */
	@XStreamAlias("filtroPesquisaTipoDado")
	private FiltroPesquisaTipoDadoXmlTO filtroPesquisaTipoDadoXmlTO;
	@XStreamAlias("filtroPesquisaGlobal")
	private FiltroPesquisaGlobalXmlTO filtroPesquisaGlobalXmlTO;
	@XStreamAlias("filtroPesqTipoComponente")
	private FiltroPesqTipoComponenteXmlTO filtroPesqTipoComponenteXmlTO;
	/**
	 * The options list is null until set; XStream writes one nested element under
	 * filtroPesquisaOpcaoList for each entry, keeping list order.
	 */
	@XStreamAlias("filtroPesquisaOpcaoList")
	private List<FiltroPesquisaOpcaoXmlTO> filtroPesquisaOpcaoXmlTOList;

	/**
	 * The override means the base class declares this getter, so renaming or removing the
	 * descricao field breaks that contract.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getLimiteFaixaParametro() {
		return limiteFaixaParametro;
	}
	public void setLimiteFaixaParametro(final String limiteFaixaParametro) {
		this.limiteFaixaParametro = limiteFaixaParametro;
	}

	public String getNomeTabelaOrigem() {
		return nomeTabelaOrigem;
	}
	public void setNomeTabelaOrigem(final String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}

	public String getInstrucaoParametro() {
		return instrucaoParametro;
	}
	public void setInstrucaoParametro(final String instrucaoParametro) {
		this.instrucaoParametro = instrucaoParametro;
	}

	public String getNomeColunaOrigem() {
		return nomeColunaOrigem;
	}
	public void setNomeColunaOrigem(final String nomeColunaOrigem) {
		this.nomeColunaOrigem = nomeColunaOrigem;
	}

	public String getNomeParametro() {
		return nomeParametro;
	}
	public void setNomeParametro(final String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}

	public String getInstrucaoWhere() {
		return instrucaoWhere;
	}
	public void setInstrucaoWhere(final String instrucaoWhere) {
		this.instrucaoWhere = instrucaoWhere;
	}

	public Date getDataInicioPadrao() {
		return dataInicioPadrao;
	}
	public void setDataInicioPadrao(final Date dataInicioPadrao) {
		this.dataInicioPadrao = dataInicioPadrao;
	}

	public Date getDataFimPadrao() {
		return dataFimPadrao;
	}
	public void setDataFimPadrao(final Date dataFimPadrao) {
		this.dataFimPadrao = dataFimPadrao;
	}

	public String getValorPadrao() {
		return valorPadrao;
	}
	public void setValorPadrao(final String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnUtilizarDataCorrente() {
		return idnUtilizarDataCorrente;
	}
	public void setIdnUtilizarDataCorrente(final byte idnUtilizarDataCorrente) {
		this.idnUtilizarDataCorrente = idnUtilizarDataCorrente;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio(final byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnMultiSelecao() {
		return idnMultiSelecao;
	}
	public void setIdnMultiSelecao(final byte idnMultiSelecao) {
		this.idnMultiSelecao = idnMultiSelecao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnDrillDown() {
		return idnDrillDown;
	}
	public void setIdnDrillDown(final byte idnDrillDown) {
		this.idnDrillDown = idnDrillDown;
	}

	public byte getIdnFiltroVisao() {
		return idnFiltroVisao;
	}
	public void setIdnFiltroVisao(final byte idnFiltroVisao) {
		this.idnFiltroVisao = idnFiltroVisao;
	}

	public byte[] getConsultaSQL() {
		return consultaSQL;
	}
	/**
	 * The array reference is stored as passed, so changes the caller later makes to that array are
	 * seen through this object.
	 */
	public void setConsultaSQL(final byte[] consultaSQL) {
		this.consultaSQL = consultaSQL;
	}

	public String getCampoChave() {
		return campoChave;
	}
	public void setCampoChave(final String campoChave) {
		this.campoChave = campoChave;
	}

	public String getCampoDescricao() {
		return campoDescricao;
	}
	public void setCampoDescricao(final String campoDescricao) {
		this.campoDescricao = campoDescricao;
	}

	public String getSglTipoFiltro() {
		return sglTipoFiltro;
	}
	public void setSglTipoFiltro(final String sglTipoFiltro) {
		this.sglTipoFiltro = sglTipoFiltro;
	}

	public byte getIdnDadosUsuarioLogado() {
		return idnDadosUsuarioLogado;
	}
	public void setIdnDadosUsuarioLogado(final byte idnDadosUsuarioLogado) {
		this.idnDadosUsuarioLogado = idnDadosUsuarioLogado;
	}

	public String getNomeParametroUsuario() {
		return nomeParametroUsuario;
	}
	public void setNomeParametroUsuario(final String nomeParametroUsuario) {
		this.nomeParametroUsuario = nomeParametroUsuario;
	}

	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}
	public void setCampoUsuarioLogado(final String campoUsuarioLogado) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}

	public FiltroPesquisaTipoDadoXmlTO getFiltroPesquisaTipoDadoXmlTO() {
		return filtroPesquisaTipoDadoXmlTO;
	}
	public void setFiltroPesquisaTipoDadoXmlTO(final FiltroPesquisaTipoDadoXmlTO filtroPesquisaTipoDadoXmlTO) {
		this.filtroPesquisaTipoDadoXmlTO = filtroPesquisaTipoDadoXmlTO;
	}

	public FiltroPesquisaGlobalXmlTO getFiltroPesquisaGlobalXmlTO() {
		return filtroPesquisaGlobalXmlTO;
	}
	public void setFiltroPesquisaGlobalXmlTO(final FiltroPesquisaGlobalXmlTO filtroPesquisaGlobalXmlTO) {
		this.filtroPesquisaGlobalXmlTO = filtroPesquisaGlobalXmlTO;
	}

	public FiltroPesqTipoComponenteXmlTO getFiltroPesqTipoComponenteXmlTO() {
		return filtroPesqTipoComponenteXmlTO;
	}
	public void setFiltroPesqTipoComponenteXmlTO(
			final FiltroPesqTipoComponenteXmlTO filtroPesqTipoComponenteXmlTO) {
		this.filtroPesqTipoComponenteXmlTO = filtroPesqTipoComponenteXmlTO;
	}

	public List<FiltroPesquisaOpcaoXmlTO> getFiltroPesquisaOpcaoXmlTOList() {
		return filtroPesquisaOpcaoXmlTOList;
	}
	/**
	 * The list reference is stored as passed, not copied; adding to the caller's list also changes
	 * what this object exports.
	 */
	public void setFiltroPesquisaOpcaoXmlTOList(
			final List<FiltroPesquisaOpcaoXmlTO> filtroPesquisaOpcaoXmlTOList) {
		this.filtroPesquisaOpcaoXmlTOList = filtroPesquisaOpcaoXmlTOList;
	}

	/**
	 * A fixed constant that identifies this transfer object as a search filter to the shared
	 * export code, whatever the field values.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.FILTRO_PESQUISA;
	}

}
