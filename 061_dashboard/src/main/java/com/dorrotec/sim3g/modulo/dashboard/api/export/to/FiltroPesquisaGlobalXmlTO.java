/*
 * Represents a FiltroPesquisa entity as XML under the element filtroPesquisaGlobal, a name that
 * differs from the entity class name, as does the FILTRO_PESQUISA_GLOBAL tag from getEEntityXmlTO.
 * Most of its state is scalar: strings, bytes, dates, a long and a byte array. It also holds a
 * list of options and two single nested records, a FiltroPesquisaTipoDadoXmlTO and a
 * FiltroPesqTipoComponenteXmlTO. XStream reads and writes fields directly, so the order of the
 * getters and setters has no effect on the XML, while adding or renaming a field does.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.Date;
import java.util.List;

@XStreamAlias("filtroPesquisaGlobal")
public class FiltroPesquisaGlobalXmlTO extends AEntityXmlTO<FiltroPesquisa, FiltroPesquisaGlobalXmlTO> {
	
	/**
	 * Backs getDescricao, an override of a method declared in the AEntityXmlTO hierarchy. It stays
	 * null until setDescricao is called.
	 */
	private String descricao;
	private String nomeParametro;
	private String nomeTabelaOrigem;
	private String nomeColunaOrigem;
	private byte idnMultiSelecao;
	private byte idnObrigatorio;
	private byte idnUtilizarDataCorrente;
	private String valorPadrao;
	/**
	 * Dates go through XStream's default date converter, which writes them as text. A null date,
	 * like any null reference field, is left out of the output.
	 */
	private Date dataInicioPadrao;
	private Date dataFimPadrao;
	private String instrucaoWhere;
	/**
	 * As a primitive long, this is always written and is 0 when never set.
	 */
	private long ordem;
	private String limiteFaixaParametro;

    /**
     * Bytes such as this one are never null, so each appears in the XML even on a freshly built
     * instance, with the value 0.
     */
    private byte idnAtivo;
	private byte idnDrillDown;
	private byte idnFiltroVisao;
	/**
	 * Note the upper-case SQL: the element is consultaSQL here but consultaSql in ConsultaXmlTO,
	 * because XStream takes element names from field names. Renaming either field changes the XML,
	 * and files written before the rename no longer map onto it.
	 */
	private byte[] consultaSQL;
	private String campoChave;
	private String campoDescricao;
	
	private String sglTipoFiltro;
    private byte idnDadosUsuarioLogado;
	private String nomeParametroUsuario;
    private String campoUsuarioLogado;
    private String instrucaoParametro;

    /**
     * Written inside a filtroPesquisaOpcaoList element, with each option under the name XStream
     * resolves for FiltroPesquisaOpcaoXmlTO. A null list is omitted.
     */
    @XStreamAlias("filtroPesquisaOpcaoList")
    private List<FiltroPesquisaOpcaoXmlTO> filtroPesquisaOpcaoXmlTOList;

    /**
     * The field alias matches the class alias of FiltroPesquisaTipoDadoXmlTO, so the nested
     * element has the same name whether it is read by field or by type.
     */
    @XStreamAlias("filtroPesquisaTipoDado")
    private FiltroPesquisaTipoDadoXmlTO filtroPesquisaTipoDadoXmlTO;

    /**
     * The same pattern as the field above: both the field alias and the class alias are
     * filtroPesqTipoComponente.
     */
    @XStreamAlias("filtroPesqTipoComponente")
    private FiltroPesqTipoComponenteXmlTO filtroPesqTipoComponenteXmlTO;
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getNomeTabelaOrigem() {
		return nomeTabelaOrigem;
	}
	public String getLimiteFaixaParametro() {
		return limiteFaixaParametro;
	}
	public void setLimiteFaixaParametro(String limiteFaixaParametro) {
		this.limiteFaixaParametro = limiteFaixaParametro;
	}
	public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}
	public String getInstrucaoParametro() {
		return instrucaoParametro;
	}
	public void setInstrucaoParametro(String instrucaoParametro) {
		this.instrucaoParametro = instrucaoParametro;
	}
	public String getNomeColunaOrigem() {
		return nomeColunaOrigem;
	}
	public void setNomeColunaOrigem(String nomeColunaOrigem) {
		this.nomeColunaOrigem = nomeColunaOrigem;
	}
	public String getNomeParametro() {
		return nomeParametro;
	}
	public void setNomeParametro(String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}
	public String getInstrucaoWhere() {
		return instrucaoWhere;
	}
	public void setInstrucaoWhere(String instrucaoWhere) {
		this.instrucaoWhere = instrucaoWhere;
	}
	public Date getDataInicioPadrao() {
		return dataInicioPadrao;
	}
	public void setDataInicioPadrao(Date dataInicioPadrao) {
		this.dataInicioPadrao = dataInicioPadrao;
	}
	public Date getDataFimPadrao() {
		return dataFimPadrao;
	}
	public void setDataFimPadrao(Date dataFimPadrao) {
		this.dataFimPadrao = dataFimPadrao;
	}
	public String getValorPadrao() {
		return valorPadrao;
	}
	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public byte getIdnUtilizarDataCorrente() {
		return idnUtilizarDataCorrente;
	}
	public void setIdnUtilizarDataCorrente(byte idnUtilizarDataCorrente) {
		this.idnUtilizarDataCorrente = idnUtilizarDataCorrente;
	}
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}
	public byte getIdnMultiSelecao() {
		return idnMultiSelecao;
	}
	public void setIdnMultiSelecao(byte idnMultiSelecao) {
		this.idnMultiSelecao = idnMultiSelecao;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public byte getIdnDrillDown() {
		return idnDrillDown;
	}
	public void setIdnDrillDown(byte idnDrillDown) {
		this.idnDrillDown = idnDrillDown;
	}
	public byte getIdnFiltroVisao() {
		return idnFiltroVisao;
	}
	public void setIdnFiltroVisao(byte idnFiltroVisao) {
		this.idnFiltroVisao = idnFiltroVisao;
	}
	public byte[] getConsultaSQL() {
		// Returns the stored array without copying, and the setter keeps the caller's array, so
		// both sides share the same bytes.
		return consultaSQL;
	}
	public void setConsultaSQL(byte[] consultaSQL) {
		this.consultaSQL = consultaSQL;
	}
	public String getCampoChave() {
		return campoChave;
	}
	public void setCampoChave(String campoChave) {
		this.campoChave = campoChave;
	}
	public String getCampoDescricao() {
		return campoDescricao;
	}
	public void setCampoDescricao(String campoDescricao) {
		this.campoDescricao = campoDescricao;
	}
	public String getSglTipoFiltro() {
		return sglTipoFiltro;
	}
	public void setSglTipoFiltro(String sglTipoFiltro) {
		this.sglTipoFiltro = sglTipoFiltro;
	}
	public byte getIdnDadosUsuarioLogado() {
		return idnDadosUsuarioLogado;
	}
	public void setIdnDadosUsuarioLogado(byte idnDadosUsuarioLogado) {
		this.idnDadosUsuarioLogado = idnDadosUsuarioLogado;
	}
	public String getNomeParametroUsuario() {
		return nomeParametroUsuario;
	}
	public void setNomeParametroUsuario(String nomeParametroUsuario) {
		this.nomeParametroUsuario = nomeParametroUsuario;
	}
	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}
	public void setCampoUsuarioLogado(String campoUsuarioLogado) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}

    public FiltroPesquisaTipoDadoXmlTO getFiltroPesquisaTipoDadoXmlTO() {
        return filtroPesquisaTipoDadoXmlTO;
    }

    public void setFiltroPesquisaTipoDadoXmlTO(FiltroPesquisaTipoDadoXmlTO filtroPesquisaTipoDadoXmlTO) {
        this.filtroPesquisaTipoDadoXmlTO = filtroPesquisaTipoDadoXmlTO;
    }

    public FiltroPesqTipoComponenteXmlTO getFiltroPesqTipoComponenteXmlTO() {
        return filtroPesqTipoComponenteXmlTO;
    }

    public void setFiltroPesqTipoComponenteXmlTO(FiltroPesqTipoComponenteXmlTO filtroPesqTipoComponenteXmlTO) {
        this.filtroPesqTipoComponenteXmlTO = filtroPesqTipoComponenteXmlTO;
    }

    public List<FiltroPesquisaOpcaoXmlTO> getFiltroPesquisaOpcaoXmlTOList() {
        return filtroPesquisaOpcaoXmlTOList;
    }

    public void setFiltroPesquisaOpcaoXmlTOList(List<FiltroPesquisaOpcaoXmlTO> filtroPesquisaOpcaoXmlTOList) {
        this.filtroPesquisaOpcaoXmlTOList = filtroPesquisaOpcaoXmlTOList;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.FILTRO_PESQUISA_GLOBAL;
    }

}
