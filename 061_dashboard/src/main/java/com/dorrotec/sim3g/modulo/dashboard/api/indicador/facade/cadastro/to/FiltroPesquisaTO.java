/*
 * Carries one search filter between the FiltroPesquisa entity and the screen grid, and converts it
 * in both directions. There are two pairs of conversions. The IPrimaryKey constructor and
 * toEntity(IPrimaryKey) work on PK-based ids and the typed default-value fields. parseTO and
 * toEntity(FiltroPesquisaTO) use the entity's own id getters, the raw valorPadrao string, the SQL
 * text and the option list. Entity byte flags become booleans, where only 1 means true, and go
 * back as 1 or 0. Related entities travel as id strings or a Long and are rebuilt as new entities
 * holding only that id.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Classe utilizada para manter os dados do filtro de pesquisa que são apresentados na tela e para armazenar as informações que mostram Entity para Tela e vice-versa. 
 * 
 */
public class FiltroPesquisaTO extends ASlickGridKey {
	private String descricao;
	/**
	 * Filled from the entity's dataFimPadrao and written back to it by toEntity(IPrimaryKey), so
	 * it is the upper bound of the default date range.
	 */
	private Date faixaDataate;
	/**
	 * Counterpart of faixaDataate, mapped to and from the entity's dataInicioPadrao.
	 */
	private Date faixaDatade;
	private long idFiltroPesquisa;
	/**
	 * Held as the decimal text of the component type id; toEntity(IPrimaryKey) reads it back with
	 * Long.valueOf, so it must hold digits before that call.
	 */
	private String idFiltroPesquisaTipoComponente;
	private String idFiltroPesquisaTipoDado;
	/**
	 * Boolean view of the entity's byte flag: a stored 1 gives true, and any other byte such as 0
	 * or 2 gives false.
	 */
	private boolean idnAtivo;
	private boolean idnDrillDown;
	private boolean idnFiltroVisao;
	/**
	 * Boxed so that null can mean the filter has no global filter; both toEntity variants link a
	 * global filter only when this is non-null.
	 */
	private Long idFiltroPesquisaGlobal;
	private boolean idnFiltroGlobal;
	private String instrucaoParametro;
	private String instrucaoWhere;
	private String limiteFaixaParametro;
	private boolean multiSelecao;
	private String nomeColunaOrigem;
	private String nomeParametro;
	private String nomeTabelaOrigem;
	private long ordem;
	private String valorPadraoTabelaOrigem;
	private String idIndicador;
	private Date dataInicial;
	private boolean idnPeriodoAteData;
	private String sglFrequencia;
	private String sglPeriodo;
	private long valorFrequencia;
	
	/**
	 * Typed default values: the IPrimaryKey constructor fills at most one of these four, chosen by
	 * the data type code of the entity.
	 */
	private String valorPadraoText;
	private Date valorPadraoData;
	private BigDecimal valorPadraoDecimal;
	private Long valorPadraoInteiro;
	private boolean utilizarDataCorrente;
	/**
	 * XStream writes and reads this list under the alias given here when the object is turned into
	 * XML.
	 */
	@XStreamAlias("filtroPesquisaOpcaoTOList")
	private List<FiltroPesquisaOpcaoTO> filtroPesquisaOpcaoTOList;

	
	/**
	 * Filled by parseTO from the entity and copied back by toEntity(FiltroPesquisaTO); the
	 * IPrimaryKey constructor does not set it.
	 */
	private String campoChave;
	private String campoDescricao;
	/**
	 * Raw default value string, copied unchanged by parseTO and toEntity(FiltroPesquisaTO), unlike
	 * the typed valorPadrao fields used by the other conversion pair.
	 */
	private String valorPadrao;
	/**
	 * Kept as text here but stored on the entity as a byte array; the two conversions call
	 * getBytes and new String with the platform default charset.
	 */
	private String consultaSql;
	private String sglTipoFiltro;
	private String sglTipoComponente;
	private String sglTipoDado;
	/**
	 * toEntity(FiltroPesquisaTO) always writes 0 to the entity whatever this holds, so the value
	 * set here does not reach that entity.
	 */
	private boolean idnConfirmado;
	private String nomeParametroUsuario;
	private String campoUsuarioLogado;
	private boolean dadosUsuarioLogado;
	private Date dataDinamicaInicio;
	private Date dataDinamicaFim;
	private Long conexao;

	public String getSglTipoFiltro() {
		return sglTipoFiltro;
	}

	public void setSglTipoFiltro(String sglTipoFiltro) {
		this.sglTipoFiltro = sglTipoFiltro;
	}

	public String getConsultaSql() {
		return consultaSql;
	}

	public void setConsultaSql(String consultaSql) {
		this.consultaSql = consultaSql;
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

	public String getValorPadrao() {
		return valorPadrao;
	}

	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	/**
	 * Metodo responsavel por transformar o FiltroPesquisa Entity no FiltroPesquisaTO.
	 */
	public FiltroPesquisaTO(IPrimaryKey IPK) {
		// The cast throws ClassCastException if the key is any other entity type, so only
		// FiltroPesquisa instances can be passed.
		FiltroPesquisa fp = (FiltroPesquisa)IPK;
		
		this.descricao = fp.getDescricao();
		this.faixaDataate = fp.getDataFimPadrao();
		this.faixaDatade = fp.getDataInicioPadrao();
		this.idFiltroPesquisa = fp.getPK();
		// Each related entity is null-checked, so a filter without a component type, data type,
		// global filter or indicator leaves the matching id field null.
		if(fp.getFiltroPesqTipoComponente() != null)
			this.idFiltroPesquisaTipoComponente = String.valueOf(fp.getFiltroPesqTipoComponente().getPK());
		if(fp.getFiltroPesquisaTipoDado() != null)
			this.idFiltroPesquisaTipoDado = String.valueOf(fp.getFiltroPesquisaTipoDado().getPK());
		// Each flag compares the stored byte with 1, for example getIdnAtivo() returning 1 gives
		// idnAtivo true and returning 0 gives false.
		this.idnAtivo = fp.getIdnAtivo() == 1;
		this.idnDrillDown = fp.getIdnDrillDown() == 1;
		this.idnFiltroVisao = fp.getIdnFiltroVisao() == 1;
		if(fp.getFiltroPesquisaGlobal() != null)
			this.idFiltroPesquisaGlobal = fp.getFiltroPesquisaGlobal().getPK();
		this.instrucaoParametro = fp.getInstrucaoParametro();
		this.instrucaoWhere = fp.getInstrucaoWhere();
		this.limiteFaixaParametro = fp.getLimiteFaixaParametro();
		this.multiSelecao = fp.getIdnMultiSelecao() == 1;
		this.nomeColunaOrigem = fp.getNomeColunaOrigem();
		this.nomeParametro = fp.getNomeParametro();
		this.nomeTabelaOrigem = fp.getNomeTabelaOrigem();
		// Copied as is; the grid order of filters comes from this value.
		this.ordem = fp.getOrdem();
		if(fp.getIndicador() != null)
			this.idIndicador = String.valueOf(fp.getIndicador().getPK());
		this.sglPeriodo = fp.getSglPeriodo();
		this.sglFrequencia = fp.getSglFrequencia();
		this.valorFrequencia = fp.getValorFrequencia();
		this.dataInicial = fp.getDataInicial();
		this.idnPeriodoAteData = fp.getIdnPeriodoAteData() == 1;
		this.utilizarDataCorrente = fp.getIdnUtilizarDataCorrente() == 1;
		
		/** Verifica de acordo com o Tipo de Dado qual campo deverá armazenar a informação.**/
		String sglTipoDadoFp = fp.getFiltroPesquisaTipoDado() != null ? fp.getFiltroPesquisaTipoDado().getSglTipoDado() : null;
		// The data type codes pick the field: "AF" keeps the text, "DT" parses a date through
		// DateUtil, "NF" parses a BigDecimal and "NI" a Long. Any other code, or a missing type,
		// leaves all four typed fields null. The NF and NI branches skip a null string, but a
		// stored "12.5" under NI makes Long.valueOf throw NumberFormatException.
		if ("AF".equals(sglTipoDadoFp)) {
			this.valorPadraoText = fp.getValorPadrao();
		}else if("DT".equals(sglTipoDadoFp)){
			this.valorPadraoData = DateUtil.stringToDate(fp.getValorPadrao());
		}else if("NF".equals(sglTipoDadoFp)){
			this.valorPadraoDecimal = fp.getValorPadrao() != null ? DecimalUtils.parseDecimal(fp.getValorPadrao()) : null;
		}else if("NI".equals(sglTipoDadoFp)){
			this.valorPadraoInteiro = fp.getValorPadrao() != null ? Long.valueOf(fp.getValorPadrao()) : null;
		}
	}

	/**
	 * Leaves every reference null, every boolean false and every long 0; parseTO starts from this
	 * and fills fields through setters.
	 */
	public FiltroPesquisaTO() {
	}

	public long getIdFiltroPesquisa() {
		return this.idFiltroPesquisa;
	}

	public void setIdFiltroPesquisa(long idFiltroPesquisa) {
		this.idFiltroPesquisa = idFiltroPesquisa;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getLimiteFaixaParametro() {
		return this.limiteFaixaParametro;
	}

	public void setLimiteFaixaParametro(String limiteFaixaParametro) {
		this.limiteFaixaParametro = limiteFaixaParametro;
	}

	public String getNomeTabelaOrigem() {
		return this.nomeTabelaOrigem;
	}

	public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}

	public String getValorPadraoTabelaOrigem() {
		return valorPadraoTabelaOrigem;
	}

	public void setValorPadraoTabelaOrigem(String valorPadraoTabelaOrigem) {
		this.valorPadraoTabelaOrigem = valorPadraoTabelaOrigem;
	}

	public String getInstrucaoParametro() {
		return this.instrucaoParametro;
	}

	public void setInstrucaoParametro(String instrucaoParametro) {
		this.instrucaoParametro = instrucaoParametro;
	}

	public String getNomeColunaOrigem() {
		return this.nomeColunaOrigem;
	}

	public void setNomeColunaOrigem(String nomeColunaOrigem) {
		this.nomeColunaOrigem = nomeColunaOrigem;
	}

	public String getNomeParametro() {
		return this.nomeParametro;
	}

	public void setNomeParametro(String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}

	public String getInstrucaoWhere() {
		return this.instrucaoWhere;
	}

	public void setInstrucaoWhere(String instrucaoWhere) {
		this.instrucaoWhere = instrucaoWhere;
	}

	public Date getFaixaDatade() {
		return faixaDatade;
	}

	public void setFaixaDatade(Date faixaDatade) {
		this.faixaDatade = faixaDatade;
	}

	public Date getFaixaDataate() {
		return faixaDataate;
	}

	public void setFaixaDataate(Date faixaDataate) {
		this.faixaDataate = faixaDataate;
	}

	public String getValorPadraoText() {
		return valorPadraoText;
	}

	public void setValorPadraoText(String valorPadraoText) {
		this.valorPadraoText = valorPadraoText;
	}

	public Date getValorPadraoData() {
		return valorPadraoData;
	}

	public void setValorPadraoData(Date valorPadraoData) {
		this.valorPadraoData = valorPadraoData;
	}

	public BigDecimal getValorPadraoDecimal() {
		return valorPadraoDecimal;
	}

	public void setValorPadraoDecimal(BigDecimal valorPadraoDecimal) {
		this.valorPadraoDecimal = valorPadraoDecimal;
	}

	public Long getValorPadraoInteiro() {
		return valorPadraoInteiro;
	}

	public void setValorPadraoInteiro(Long valorPadraoInteiro) {
		this.valorPadraoInteiro = valorPadraoInteiro;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public boolean isUtilizarDataCorrente() {
		return utilizarDataCorrente;
	}

	public void setUtilizarDataCorrente(boolean utilizarDataCorrente) {
		this.utilizarDataCorrente = utilizarDataCorrente;
	}

	public boolean isMultiSelecao() {
		return multiSelecao;
	}

	public void setMultiSelecao(boolean multiSelecao) {
		this.multiSelecao = multiSelecao;
	}

	public boolean isIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(boolean idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public boolean isIdnDrillDown() {
		return this.idnDrillDown;
	}

	public void setIdnDrillDown(boolean idnDrillDown) {
		this.idnDrillDown = idnDrillDown;
	}

	public String getIdFiltroPesquisaTipoDado() {
		return idFiltroPesquisaTipoDado;
	}

	public void setIdFiltroPesquisaTipoDado(String idFiltroPesquisaTipoDado) {
		this.idFiltroPesquisaTipoDado = idFiltroPesquisaTipoDado;
	}

	public String getIdFiltroPesquisaTipoComponente() {
		return idFiltroPesquisaTipoComponente;
	}

	public void setIdFiltroPesquisaTipoComponente(String idFiltroPesquisaTipoComponente) {
		this.idFiltroPesquisaTipoComponente = idFiltroPesquisaTipoComponente;
	}

	public String getIdIndicador() {
		return idIndicador;
	}

	public void setIdIndicador(String idIndicador) {
		this.idIndicador = idIndicador;
	}

	public boolean isIdnConfirmado() {
		return idnConfirmado;
	}

	public void setIdnConfirmado(boolean idnConfirmado) {
		this.idnConfirmado = idnConfirmado;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new FiltroPesquisa());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Writes onto the given entity instead of copying it, so fields not set here, such as
		// valorPadrao when all typed defaults are null, keep what the entity already had.
		// idFiltroPesquisaTipoComponente, idFiltroPesquisaTipoDado and idIndicador must be digit
		// strings, since Long.valueOf throws NumberFormatException on null or other text.
		FiltroPesquisa f = (FiltroPesquisa) entity;

		// The id comes from the grid key's getId() and is used for both the PK and
		// idFiltroPesquisa; the idFiltroPesquisa field of this object is not read here.
		f.setPK(getId());
		f.setDataFimPadrao(faixaDataate);
		f.setDataInicioPadrao(faixaDatade);
		f.setDescricao(getDescricao());
		// Stub entity carrying only its PK, enough to set the relation without loading the
		// component type.
		FiltroPesqTipoComponente filtroPesqTipoComponente = new FiltroPesqTipoComponente();
		filtroPesqTipoComponente.setPK(Long.valueOf(idFiltroPesquisaTipoComponente));
		f.setFiltroPesqTipoComponente(filtroPesqTipoComponente);
		FiltroPesquisaTipoDado filtroPesquisaTipoDado = new FiltroPesquisaTipoDado();
		filtroPesquisaTipoDado.setPK(Long.valueOf(idFiltroPesquisaTipoDado));
		f.setFiltroPesquisaTipoDado(filtroPesquisaTipoDado);
		f.setIdFiltroPesquisa(getId());
		Indicador indicador = new Indicador();
		indicador.setPK(Long.valueOf(idIndicador));
		f.setIndicador(indicador);
		f.setIdnAtivo(isIdnAtivo() ? (byte)1 : (byte)0);
		f.setIdnDrillDown(isIdnDrillDown() ? (byte)1 : (byte)0);
		f.setIdnFiltroVisao(isIdnFiltroVisao() ? (byte)1 : (byte)0);
		// With no global id the entity's existing global filter is not overwritten, so a reused
		// entity keeps its previous link.
		if(idFiltroPesquisaGlobal != null){
			FiltroPesquisa filtroPesquisaGlobal = new FiltroPesquisa();
			filtroPesquisaGlobal.setPK(idFiltroPesquisaGlobal);
			f.setFiltroPesquisaGlobal(filtroPesquisaGlobal);
		}
		f.setIdnMultiSelecao(isMultiSelecao() ? (byte)1 : (byte)0);
		f.setIdnUtilizarDataCorrente(utilizarDataCorrente ? (byte)1 : (byte)0);
		f.setInstrucaoParametro(instrucaoParametro);
		f.setInstrucaoWhere(instrucaoWhere);
		f.setLimiteFaixaParametro(limiteFaixaParametro);
		f.setNomeColunaOrigem(nomeColunaOrigem);
		f.setNomeParametro(nomeParametro);
		f.setNomeTabelaOrigem(nomeTabelaOrigem);
		f.setOrdem(ordem);
		
		/** Verifica se possui os valores de Filtros apenas para que seja setado o valor para o atributo padrão **/
		if(valorPadraoText != null){
			// Order of checks sets priority: text, then date, then decimal, then integer, and only
			// the first non-null one is written. For example a valorPadraoDecimal of 12.50 with
			// text and date null is stored as "12.50" through BigDecimal.toString.
			f.setValorPadrao(""+valorPadraoText);
		}else if(valorPadraoData != null){
			// Written in the DateUtil format that the constructor reads back.
			f.setValorPadrao(DateUtil.dateToString(valorPadraoData));
		}else if(valorPadraoDecimal != null){
			f.setValorPadrao(""+valorPadraoDecimal);			
		}else if(valorPadraoInteiro != null){
			f.setValorPadrao(""+valorPadraoInteiro);						
		}
		
		return f;
	}
	
	//Metodos Genericos <FiltroPesquisa> para <FiltroPesquisaTO>
	public FiltroPesquisaTO parseTO(FiltroPesquisa filtroPesquisa) {
		// Does not read this object; it builds and returns a new transfer object, so it can be
		// called on any instance.
		FiltroPesquisaTO to = new FiltroPesquisaTO();
		to.setDescricao(filtroPesquisa.getDescricao());
		to.setLimiteFaixaParametro(filtroPesquisa.getLimiteFaixaParametro());
		to.setNomeTabelaOrigem(filtroPesquisa.getNomeTabelaOrigem());
		to.setInstrucaoParametro(filtroPesquisa.getInstrucaoParametro());
		to.setNomeColunaOrigem(filtroPesquisa.getNomeColunaOrigem());
		to.setNomeParametro(filtroPesquisa.getNomeParametro());
		to.setInstrucaoWhere(filtroPesquisa.getInstrucaoWhere());
		to.setValorPadrao(filtroPesquisa.getValorPadrao());
		to.setOrdem(filtroPesquisa.getOrdem());
		to.setIdnAtivo(filtroPesquisa.getIdnAtivo() == 1);
		// Ids are read through the entity's named id getters, such as getIdIndicador, instead of
		// getPK as the IPrimaryKey constructor does.
		if(filtroPesquisa.getIndicador() != null)
			to.setIdIndicador(String.valueOf(filtroPesquisa.getIndicador().getIdIndicador()));
		if(filtroPesquisa.getFiltroPesquisaTipoDado() != null)
			to.setIdFiltroPesquisaTipoDado(String.valueOf(filtroPesquisa.getFiltroPesquisaTipoDado().getIdFiltroPesquisaTipoDado()));
		if(filtroPesquisa.getFiltroPesqTipoComponente() != null)
			to.setIdFiltroPesquisaTipoComponente(String.valueOf(filtroPesquisa.getFiltroPesqTipoComponente().getIdFiltroPesqTipoComponente()));
		to.setMultiSelecao(filtroPesquisa.getIdnMultiSelecao() == 1);
		to.setIdnDrillDown(filtroPesquisa.getIdnDrillDown() == 1);
		to.setCampoChave(filtroPesquisa.getCampoChave());
		to.setCampoDescricao(filtroPesquisa.getCampoDescricao());
		// Decodes the stored bytes with the platform default charset, matching getBytes in
		// toEntity(FiltroPesquisaTO) only when both run with the same default.
		if(filtroPesquisa.getConsultaSQL() != null)
			to.setConsultaSql(new String(filtroPesquisa.getConsultaSQL()));
		to.setSglTipoFiltro(filtroPesquisa.getSglTipoFiltro());
		to.setCampoUsuarioLogado(filtroPesquisa.getCampoUsuarioLogado());
		to.setNomeParametroUsuario(filtroPesquisa.getNomeParametroUsuario());
		if(filtroPesquisa.getFiltroPesquisaGlobal() != null)
			to.setIdFiltroPesquisaGlobal(filtroPesquisa.getFiltroPesquisaGlobal().getIdFiltroPesquisa());
		to.setIdnFiltroVisao(filtroPesquisa.getIdnFiltroVisao() == 1);
		to.setIdnPeriodoAteData(filtroPesquisa.getIdnPeriodoAteData() == 1);
		to.setSglFrequencia(filtroPesquisa.getSglFrequencia());
		to.setSglPeriodo(filtroPesquisa.getSglPeriodo());
		to.setValorFrequencia(filtroPesquisa.getValorFrequencia());
		
		// The entity's option list must not be null, since size() is called on it without a check.
		List<FiltroPesquisaOpcao> fpoList = filtroPesquisa.getFiltroPesquisaOpcaoList();
		List<FiltroPesquisaOpcaoTO> fpoTOList = new ArrayList<FiltroPesquisaOpcaoTO>(0);
		
		// An empty option list leaves the transfer object's list null rather than empty, so
		// readers of getFiltroPesquisaOpcaoTOList must allow null.
		if(fpoList.size() > 0){
			for (FiltroPesquisaOpcao filtroPesquisaOpcao : fpoList) {
				FiltroPesquisaOpcaoTO fpoTO = new FiltroPesquisaOpcaoTO();
				fpoTO.setFiltroDescricaoGrid(filtroPesquisaOpcao.getDescricao());
				fpoTO.setOrdem(filtroPesquisaOpcao.getOrdem());
				fpoTO.setValor(filtroPesquisaOpcao.getValor());
				fpoTO.setPadrao(filtroPesquisaOpcao.getPadrao());
				fpoTOList.add(fpoTO);
			}
			to.setFiltroPesquisaOpcaoTOList(fpoTOList);
		}
		
		return to;
	}
	
	/**
	 * Like parseTO, ignores this object and builds a new entity. No PK or idFiltroPesquisa is set,
	 * so the result carries no identity of its own.
	 */
	public FiltroPesquisa toEntity(FiltroPesquisaTO to) {
		FiltroPesquisa fp = new FiltroPesquisa();
		fp.setDescricao(to.getDescricao());
		fp.setLimiteFaixaParametro(to.getLimiteFaixaParametro());
		fp.setNomeTabelaOrigem(to.getNomeTabelaOrigem());
		fp.setInstrucaoParametro(to.getInstrucaoParametro());
		fp.setNomeColunaOrigem(to.getNomeColunaOrigem());
		fp.setNomeParametro(to.getNomeParametro());
		fp.setInstrucaoWhere(to.getInstrucaoWhere());
		fp.setValorPadrao(to.getValorPadrao());
		fp.setOrdem(to.getOrdem());
		// A new entity starts unconfirmed whatever idnConfirmado holds on the transfer object.
		fp.setIdnConfirmado((byte) 0);
		fp.setIdnAtivo(to.isIdnAtivo() ? (byte) 1 : (byte) 0);
		// Null ids skip the relation, while a non-digit id string makes Long.valueOf throw
		// NumberFormatException.
		if(to.getIdIndicador() != null){
			Indicador ind = new Indicador();
			ind.setIdIndicador(Long.valueOf(to.getIdIndicador()));
			fp.setIndicador(ind);
		}
		if(to.getIdFiltroPesquisaTipoDado() != null){
			FiltroPesquisaTipoDado fptd = new FiltroPesquisaTipoDado();
			fptd.setIdFiltroPesquisaTipoDado(Long.valueOf(to.getIdFiltroPesquisaTipoDado()));
			fp.setFiltroPesquisaTipoDado(fptd);
		}
		if(to.getIdFiltroPesquisaTipoComponente() != null){
			FiltroPesqTipoComponente fpc = new FiltroPesqTipoComponente();
			fpc.setIdFiltroPesqTipoComponente(Long.valueOf(to.getIdFiltroPesquisaTipoComponente()));
			fp.setFiltroPesqTipoComponente(fpc);
		}
		fp.setIdnMultiSelecao(to.isMultiSelecao() ? (byte)1 : (byte)0);
		fp.setIdnDrillDown(to.isIdnDrillDown() ? (byte)1 : (byte)0);
		fp.setCampoChave(to.getCampoChave());
		fp.setCampoDescricao(to.getCampoDescricao());
		if(to.getConsultaSql() != null)
			fp.setConsultaSQL(to.getConsultaSql().getBytes());
		fp.setSglTipoFiltro(to.getSglTipoFiltro());
		fp.setCampoUsuarioLogado(to.getCampoUsuarioLogado());
		fp.setNomeParametroUsuario(to.getNomeParametroUsuario());
		if(to.getIdFiltroPesquisaGlobal() != null){
			FiltroPesquisa fpg = new FiltroPesquisa();
			fpg.setIdFiltroPesquisa(to.getIdFiltroPesquisaGlobal());
			fp.setFiltroPesquisaGlobal(fpg);
		}
		fp.setIdnFiltroVisao(to.isIdnFiltroVisao() ? (byte) 1 : (byte) 0);
		fp.setIdnPeriodoAteData(to.isIdnPeriodoAteData() ? (byte) 1 : (byte) 0);
		fp.setSglFrequencia(to.getSglFrequencia());
		fp.setSglPeriodo(to.getSglPeriodo());
		fp.setValorFrequencia(to.getValorFrequencia());
		
		// Only a non-null, non-empty list is converted; otherwise the entity's option list is not
		// set.
		if(to.getFiltroPesquisaOpcaoTOList() != null && to.getFiltroPesquisaOpcaoTOList().size() > 0){
			List<FiltroPesquisaOpcao> list = new ArrayList<FiltroPesquisaOpcao>(0);
			for (FiltroPesquisaOpcaoTO filtroPesquisaOpcaoTO : to.getFiltroPesquisaOpcaoTOList()) {
				FiltroPesquisaOpcao filtroPesqOpcao = new FiltroPesquisaOpcao();
				filtroPesqOpcao.setDescricao(filtroPesquisaOpcaoTO.getFiltroDescricaoGrid());
				filtroPesqOpcao.setValor(filtroPesquisaOpcaoTO.getValor());
				// The default flag becomes a byte, 1 for true and 0 for false, and every converted
				// option is stored as active whatever its source state.
				filtroPesqOpcao.setIdnPadrao(filtroPesquisaOpcaoTO.isPadrao() ? (byte) 1 : (byte) 0);
				filtroPesqOpcao.setIdnAtivo((byte) 1);
				filtroPesqOpcao.setOrdem(filtroPesquisaOpcaoTO.getOrdem());
				list.add(filtroPesqOpcao);
			}
			fp.setFiltroPesquisaOpcaoList(list);
		}
		
		return fp;
	}

	public Long getConexao() {
		return conexao;
	}

	public void setConexao(Long conexao) {
		this.conexao = conexao;
	}

	public boolean isDadosUsuarioLogado() {
		return dadosUsuarioLogado;
	}

	public void setDadosUsuarioLogado(boolean dadosUsuarioLogado) {
		this.dadosUsuarioLogado = dadosUsuarioLogado;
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

	public String getSglTipoComponente() {
		return sglTipoComponente;
	}

	public void setSglTipoComponente(String sglTipoComponente) {
		this.sglTipoComponente = sglTipoComponente;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	/**
	 * Both toEntity variants write this as 1 or 0 on the entity; both entity-to-object paths read
	 * it as true only for a stored 1.
	 */
	public boolean isIdnFiltroVisao() {
		return idnFiltroVisao;
	}

	public void setIdnFiltroVisao(boolean idnFiltroVisao) {
		this.idnFiltroVisao = idnFiltroVisao;
	}

	/**
	 * Null here means no global filter: both toEntity variants then leave the entity's global
	 * filter untouched.
	 */
	public Long getIdFiltroPesquisaGlobal() {
		return idFiltroPesquisaGlobal;
	}

	public void setIdFiltroPesquisaGlobal(Long idFiltroPesquisaGlobal) {
		this.idFiltroPesquisaGlobal = idFiltroPesquisaGlobal;
	}

	public boolean isIdnFiltroGlobal() {
		return idnFiltroGlobal;
	}

	public void setIdnFiltroGlobal(boolean idnFiltroGlobal) {
		this.idnFiltroGlobal = idnFiltroGlobal;
	}

	public String getSglPeriodo() {
		return sglPeriodo;
	}

	public void setSglPeriodo(String sglPeriodo) {
		this.sglPeriodo = sglPeriodo;
	}

	public String getSglFrequencia() {
		return sglFrequencia;
	}

	public void setSglFrequencia(String sglFrequencia) {
		this.sglFrequencia = sglFrequencia;
	}

	/**
	 * Primitive long, so a filter never given a frequency value holds 0, and that 0 is what
	 * toEntity(FiltroPesquisaTO) writes to the entity.
	 */
	public long getValorFrequencia() {
		return valorFrequencia;
	}

	public void setValorFrequencia(long valorFrequencia) {
		this.valorFrequencia = valorFrequencia;
	}

	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	public boolean isIdnPeriodoAteData() {
		return idnPeriodoAteData;
	}

	public void setIdnPeriodoAteData(boolean idnPeriodoAteData) {
		this.idnPeriodoAteData = idnPeriodoAteData;
	}

	public Date getDataDinamicaFim() {
		return dataDinamicaFim;
	}

	public void setDataDinamicaFim(Date dataDinamicaFim) {
		this.dataDinamicaFim = dataDinamicaFim;
	}

	public Date getDataDinamicaInicio() {
		return dataDinamicaInicio;
	}

	public void setDataDinamicaInicio(Date dataDinamicaInicio) {
		this.dataDinamicaInicio = dataDinamicaInicio;
	}

	/**
	 * May be null after parseTO saw an empty option list; toEntity(FiltroPesquisaTO) checks for
	 * null and for empty before converting.
	 */
	public List<FiltroPesquisaOpcaoTO> getFiltroPesquisaOpcaoTOList() {
		return filtroPesquisaOpcaoTOList;
	}

	public void setFiltroPesquisaOpcaoTOList(
			List<FiltroPesquisaOpcaoTO> filtroPesquisaOpcaoTOList) {
		this.filtroPesquisaOpcaoTOList = filtroPesquisaOpcaoTOList;
	}

}
