package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigatoriosFiltroPesquisaValidacaoLogica;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model.FiltroPesqTipoComponenteEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipodado.model.FiltroPesquisaTipoDadoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.ArrayList;
import java.util.List;

public class IndicadorFacade implements IIndicadorFacade {
    
	/**
	 * Applies the TO to the working filter. The whole method does nothing when no filter is being
	 * edited.
	 */
	public void alterarFiltroPesquisa(FiltroPesquisaTO to) throws Exception {
        if (filtroPesquisaTemp != null) {
        
            // The incoming TO always leaves carrying the id of the filter being edited, whatever
            // id it arrived with.
            to.setId(filtroPesquisaTemp.getId().longValue());
            
            filtroPesquisaTemp.alterarDescricao(to.getDescricao());
            filtroPesquisaTemp.alterarNomeParametro(to.getNomeParametro());
            // A view filter never keeps drill-down; the TO's drill-down flag is used only for
            // non-view filters.
            if (!to.isIdnFiltroVisao()) {
                filtroPesquisaTemp.alterarIdnDrillDown(to.isIdnDrillDown());
            } else {
                filtroPesquisaTemp.alterarIdnDrillDown(false);
            }
            filtroPesquisaTemp.alterarIdnConfirmado(true);
            filtroPesquisaTemp.alterarIdnFiltroVisao(to.isIdnFiltroVisao());
            
            //atualizar dados do global
            filtroPesquisaTemp.setIdnFiltroGlobal(to.isIdnFiltroGlobal());
            
            // This must run after the description and parameter name are copied from the TO. A
            // view filter tied to a global filter takes both values from the stored global filter,
            // overwriting what the user typed.
            if (to.isIdnFiltroVisao() && to.getIdFiltroPesquisaGlobal() != null) {            
                IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
                FiltroPesquisa fpGlobal = (FiltroPesquisa) dao.findByPk(to.getIdFiltroPesquisaGlobal());                
                filtroPesquisaTemp.alterarDescricao(fpGlobal.getDescricao());
                filtroPesquisaTemp.alterarNomeParametro(fpGlobal.getNomeParametro());
            }
            
            Identity<FiltroPesquisaEntity> filtroGlobal = Identity.createFrom(to.getIdFiltroPesquisaGlobal());
            filtroPesquisaTemp.alterarFiltroPesquisaGlobal(filtroGlobal);
            
            // An unknown or null code makes valueOf throw before the code is stored, but the
            // fields changed above stay changed.
            ESglTipoFiltro tipoFiltro = ESglTipoFiltro.valueOf(to.getSglTipoFiltro());
            filtroPesquisaTemp.alterarSglTipoFiltro(to.getSglTipoFiltro());
            
            // The component type is read from the entity and is not changed by this edit. It
            // decides which fields are kept and which are cleared below.
            String sglTipoComponente = filtroPesquisaTemp.getSglTipoComponente();
            /*
             * Se o filtro é fixo, então ele aproveita a maioria dos atributos.
             * Se não é fixo, então indica que se trata de um valor vindo de um sql.
             */
            if (tipoFiltro == ESglTipoFiltro.FIXO) {
                /*
                 * Verificar se a cláusula Where foi alterada
                 */
                if (filtroPesquisaTemp.getInstrucaoWhere() != null && !filtroPesquisaTemp.getInstrucaoWhere().equals(to.getInstrucaoWhere())) {
                    // This flag is set only when a stored, non-null where clause differs from the
                    // new one. Going from no clause to a clause does not set it, and nothing here
                    // resets it.
                    this.changed = true;
                }
    
    
                filtroPesquisaTemp.alterarInstrucaoWhere(to.getInstrucaoWhere());
                // A fixed filter keeps a where clause and no SQL, while an SQL filter keeps SQL
                // and no where clause. The two are never stored together by this method.
                filtroPesquisaTemp.alterarSql(null);
    
                // These three components keep their option list and clear every other source and
                // default field. Any component code not listed here only gets the where and SQL
                // changes above.
                if ("CH".equals(sglTipoComponente) || "CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);                    
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarValorPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.alterarTipoDado(null);
                } else if ("TX".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);                    
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                    
                    Identity<FiltroPesquisaTipoDadoEntity> tipoDado = Identity.createFrom(to.getIdFiltroPesquisaTipoDado());
                    filtroPesquisaTemp.alterarTipoDado(tipoDado);
                    // The default is stored as text chosen by the entity's data type code, read
                    // after the new type id is assigned. A null number stays null, and any other
                    // type code keeps the previous default.
                    if ("AF".equals(filtroPesquisaTemp.getSglTipoDado()))
                        filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoText());
                    else if ("DT".equals(filtroPesquisaTemp.getSglTipoDado())) {
                        filtroPesquisaTemp.alterarValorPadrao(DateUtil.dateToString(to.getValorPadraoData()));
                        filtroPesquisaTemp.alterarUtilizarDataCorrente(to.isUtilizarDataCorrente());
                    } else if ("NF".equals(filtroPesquisaTemp.getSglTipoDado()))
                        filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoDecimal() != null ? to.getValorPadraoDecimal().toString() : null);
                    else if ("NI".equals(filtroPesquisaTemp.getSglTipoDado()))
                        filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoInteiro() != null ? to.getValorPadraoInteiro().toString() : null);
                    
                } else if ("PS".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);                    
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);                    
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    Identity<FiltroPesquisaTipoDadoEntity> tipoDado = Identity.createFrom(to.getIdFiltroPesquisaTipoDado());
                    filtroPesquisaTemp.alterarTipoDado(tipoDado);
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                    filtroPesquisaTemp.alterarMultiSelecao(to.isMultiSelecao());
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(to.getNomeTabelaOrigem());
                    filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoTabelaOrigem());
                } else if ("FD".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(to.getFaixaDatade());
                    filtroPesquisaTemp.alterarDataFimPadrao(to.getFaixaDataate());
                    filtroPesquisaTemp.alterarValorPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.alterarTipoDado(null);
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                } else if ("DD".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);                    
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarValorPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.alterarTipoDado(null);
                    filtroPesquisaTemp.alterarSglPeriodo(to.getSglPeriodo());
                    filtroPesquisaTemp.alterarSglFrequencia(to.getSglFrequencia());
                    filtroPesquisaTemp.alterarValorFrequencia(to.getValorFrequencia());
                    filtroPesquisaTemp.alterarDataInicial(to.getDataInicial());
                    filtroPesquisaTemp.alterarIdnPeriodoAteData(to.isIdnPeriodoAteData());
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                }
            
            } else {
                filtroPesquisaTemp.alterarInstrucaoWhere(null);
                if ("PS".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarMultiSelecao(to.isMultiSelecao());
                }
                Identity<FiltroPesquisaTipoDadoEntity> tipoDado = Identity.createFrom(to.getIdFiltroPesquisaTipoDado());
                
                filtroPesquisaTemp.alterarSql(to.getConsultaSql());
                filtroPesquisaTemp.alterarTipoDado(tipoDado);
                
                // Atualizar campos adicionais
                filtroPesquisaTemp.alterarCampoChave(to.getCampoChave());
                filtroPesquisaTemp.alterarCampoDescricao(to.getCampoDescricao());
                filtroPesquisaTemp.alterarValorPadrao(to.getValorPadrao());
                
                // A null or zero connection id means the filter has no connection.
                if (to.getConexao() != null && to.getConexao().longValue() != 0L) {
                    IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
                    Conexao conexao = (Conexao) dao.findByPk(to.getConexao());
                    filtroPesquisaTemp.alterarConexao(conexao);
                } else {
                    filtroPesquisaTemp.alterarConexao(null);
                }
                filtroPesquisaTemp.setDadosUsuarioLogado(to.isDadosUsuarioLogado());  
                filtroPesquisaTemp.setNomeParametroUsuario(to.getNomeParametroUsuario());
                filtroPesquisaTemp.setCampoUsuarioLogado(to.getCampoUsuarioLogado());
            }
    
            // Validation runs only after every change is applied to the working entity, so a
            // validation exception leaves filtroPesquisaTemp holding the new values. The indicator
            // and the listener are not touched in that case.
            validarDadosObrigatoriosFiltroPesquisa();
            //verificar se era chave
            if ((to.getCampoChave() != "")||(validarAlteracoesFiltroPesquisaGlobal())){
                //Modificar Regras de Negocio
                indicador.alterarFiltroPesquisa(filtroPesquisaTemp);            
                // A global filter is detached from the indicator and saved on its own. The
                // listener then gets a TO built from a fresh FiltroPesquisa that is marked as
                // confirmed.
                if (to.isIdnFiltroGlobal()) {
                    filtroPesquisaTemp.alterarIndicador(null);
                    gravarFiltroPesquisaGlobal();
                    FiltroPesquisa filtroPesquisa = new FiltroPesquisa();
                    filtroPesquisa.setIdnConfirmado((byte)1);
                    filtroPesquisaTemp.toFiltroPesquisa(filtroPesquisa);
                    FiltroPesquisaGlobalTO filtroTO = new FiltroPesquisaGlobalTO(filtroPesquisa);
                    listener.atualizarFiltroPesquisaGlobal(filtroTO);
                } else {
                    listener.atualizarFiltroPesquisa(filtroPesquisaTemp.toFiltroPesquisaTO());
                }
            }
        }
    }
    
    /**
     * This returns true for a filter that is not stored yet, meaning a null original or id 0. For
     * a stored filter, it returns false and reports the affected indicators when a change to the
     * name, component or data type would reach other indicators using it.
     */
    private boolean validarAlteracoesFiltroPesquisaGlobal() throws Exception{
    	
		if (filtroPesquisaOriginal!=null && filtroPesquisaOriginal.getId().longValue() != 0L){
		    // verificar se uma alteracao em um filtro global afetara os demais indicadores
		    IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		    boolean nameChanged;
		    boolean tipoComponenteChanged;
		    boolean tipoDadoChanged;
		    
		    if (!filtroPesquisaOriginal.getNomeParametro().equals(filtroPesquisaTemp.getNomeParametro())){
		    	nameChanged = true;
		    } else {
		    	nameChanged = false;
		    }
		    
		    if (!filtroPesquisaOriginal.getSglTipoComponente().equals(filtroPesquisaTemp.getSglTipoComponente())){
		    	tipoComponenteChanged = true;
		    } else {
		    	tipoComponenteChanged = false;
		    }
		    
	
		    tipoDadoChanged = false;
		    boolean _dadoOriginalNull = (filtroPesquisaOriginal.getSglTipoDado() == null) ? true : false;
		    boolean _dadoTempNull = (filtroPesquisaTemp.getSglTipoDado() == null) ? true : false;
		    
		    // The data type counts as changed when exactly one side is null, or when both are set
		    // and differ. For example, null to "AF" is a change, "AF" to "AF" is not, and null to
		    // null is not.
		    if ((_dadoOriginalNull && _dadoTempNull) || (!_dadoOriginalNull && !_dadoTempNull)){
		    	if (!_dadoOriginalNull && !filtroPesquisaOriginal.getSglTipoDado().equals(filtroPesquisaTemp.getSglTipoDado())){
		    		tipoDadoChanged = true;
		    	}
		    } else {
		    	tipoDadoChanged = true;
		    }
		    
		
		    if (nameChanged || tipoComponenteChanged || tipoDadoChanged) {
		    	FiltroPesquisa fp = new FiltroPesquisa();
		    	// The lookup is built from the original state, so it finds the indicators linked
		    	// to the filter as it is stored, not as it was edited.
		    	filtroPesquisaOriginal.toFiltroPesquisa(fp);
		        List<ComboTO> lista = dao.buscarIndicadorPorFiltroGlobal(fp, ComboTO.class);
		        
			    // Any indicator using the stored filter blocks the edit. Only one reason is
			    // reported, with the name checked first, then the component, then the data type.
			    if (lista.size() > 0 ) {
			    	if (nameChanged){
                        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.nomeparametro"));
                        return false;
			    	}
			    	
			    	if (tipoComponenteChanged){
                        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.componente"));
                        return false;
			    	}
			    	
			    	if (tipoDadoChanged){
                        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.componente"));
			    	}
			    	return false;
			    }
		    }
		}
		return true;
    }  
    
    /**
     * Only the id is set on the probe filter. Any indicator still using the global filter makes
     * this return false and reports the list.
     */
    private boolean validarDeleteFiltroPesquisaGlobal(Long id) throws Exception{
    	
	    IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
	    FiltroPesquisa fp = new FiltroPesquisa();
	    fp.setIdFiltroPesquisa(id);
	    
        List<ComboTO> lista = dao.buscarIndicadorPorFiltroGlobal(fp, ComboTO.class);
        
	    if (lista.size() > 0 ) {
	    	// Informar erro de que não e possivel remover mais notificar indicadores que utilizam
	        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.nao.remover"));
	    	return false;
	    }
	    return true;
    }
    
    /**
     * Builds a snapshot of the working entity for the required-data rules. Component codes become
     * flags: multSelecao is set for CH, CB and RB, and faixaDada for DD and FD.
     */
    private void validarDadosObrigatoriosFiltroPesquisa() throws ValidationException, DAOException {
        DadosObrigatoriosFiltroPesquisaTO to = new DadosObrigatoriosFiltroPesquisaTO();
        to.setDescricao(filtroPesquisaTemp.getDescricao());
        to.setNomeParametro(filtroPesquisaTemp.getNomeParametro());
        to.setValorPadrao(filtroPesquisaTemp.getValorPadrao());
        to.setNomeTabelaOrigem(filtroPesquisaTemp.getNomeTabelaOrigem());
        to.setDataInicioPadrao(filtroPesquisaTemp.getDataInicioPadrao());        
        to.setDataFimPadrao(filtroPesquisaTemp.getDataFimPadrao());
        
        Identity<FiltroPesqTipoComponenteEntity> tipoComponente = filtroPesquisaTemp.getTipoComponente();
        to.setIdTipoComponente(tipoComponente  != null ? tipoComponente.toString() : null);
        
        Identity<FiltroPesquisaTipoDadoEntity> tipoDado = filtroPesquisaTemp.getTipoDado();
        to.setIdTipoDado(tipoDado != null ? tipoDado.toString() : null);
        to.setSglTipoDado(filtroPesquisaTemp.getSglTipoDado());
        
        to.setFiltroOpcaoSize(filtroPesquisaTemp.getFiltroPesquisaOpcaoSize());
        to.setFiltroOpcaoPadraoSize(filtroPesquisaTemp.getFiltroPesquisaOpcaoPadraoSize());
        to.setFiltroOpcaoDescPreenchido(filtroPesquisaTemp.getFiltroPesquisaOpcaoDescPreenchido());
        to.setFiltroOpcaoValorPreenchido(filtroPesquisaTemp.getFiltroPesquisaOpcaoValorPreenchido());
        to.setFiltroOpcaoPadraoPreenchido(filtroPesquisaTemp.getFiltroPesquisaOpcaoPadraoPreenchido());
        String sglTipoComponente = filtroPesquisaTemp.getSglTipoComponente();
        to.setMultSelecao("CH".equals(sglTipoComponente) || "CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente));
        
        to.setUtilizarDataCorrente(filtroPesquisaTemp.isUtilizarDataCorrente()); 
        to.setTextBox("TX".equals(sglTipoComponente));
        to.setPesquisa("PS".equals(sglTipoComponente));
        if("DD".equals(sglTipoComponente))
        	to.setFaixaDada(true);
        else if("FD".equals(sglTipoComponente))
        	to.setFaixaDada(true);
        else
        	to.setFaixaDada(false);
        
        to.setSql(filtroPesquisaTemp.getSql());
        to.setCampoChave(filtroPesquisaTemp.getCampoChave());
        to.setCampoDescricao(filtroPesquisaTemp.getCampoDescricao());
        to.setTipoFiltro(ESglTipoFiltro.valueOf(filtroPesquisaTemp.getSglTipoFiltro()));
        
        to.setIdnFiltroVisao(filtroPesquisaTemp.isIdnFiltroVisao());
        
        if (filtroPesquisaTemp.getFiltroPesquisaGlobal() != null) {
            to.setIdFiltroPesquisaGlobal(filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue());
        }
               
        DadosObrigatoriosFiltroPesquisaValidacaoLogica val = new DadosObrigatoriosFiltroPesquisaValidacaoLogica();
        
        val.isValid(to);
        // The name uniqueness check runs after the required-data check.
        validateNomeParametro();
    }
       
    /**
     * Global names are checked against global filters and local names against local filters, and
     * the filter's own id is passed along with the name. A DAOException is printed and not
     * rethrown, so the method then returns normally.
     */
    private void validateNomeParametro() throws ValidationException {
        try{
            IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
            List<FiltroPesquisa> result = new ArrayList<FiltroPesquisa>();
            String msg;
            
            if (filtroPesquisaTemp.isIdnFiltroGlobal()){
            	msg = "standard.dashboard.filtropesquisa.msg.nomeduplicado.global";
                result = retrieveFiltroPesquisaGlobal(filtroPesquisaTemp.getNomeParametro(), filtroPesquisaTemp.getId().longValue() );
            } else {
            	msg = "standard.dashboard.filtropesquisa.msg.nomeduplicado";
                result = retrieveFiltroPesquisaLocal(filtroPesquisaTemp.getNomeParametro(), filtroPesquisaTemp.getId().longValue() );
            }
            
            EmptyEntityValidator eev = new EmptyEntityValidator();
            final String message = msg;
            
            // The field fails when the lookup returned at least one filter. The message key
            // depends on whether the filter is global or local.
            eev.get("filtroNomeParametro").add(new FieldValidator(){
                public void isValid(Object value) throws FieldValidationException {
                    Boolean flag = (Boolean) value;
                    if (flag) {
                        throw new FieldValidationException(message, null);
                    }
                }
            }).value(result.size() > 0);
            
            eev.isValid();
        }
        catch (DAOException e) {
            e.printStackTrace();
        }
    }
    
    private boolean changed;
    /**
     * This is the working copy that every edit changes. The indicator and the listener receive it
     * only after validation passes.
     */
    private FiltroPesquisaEntity filtroPesquisaTemp;
    
    private static final Class Conexao = null;
    
    private IIndicadorAggregate indicador;
    private IIndicadorFacadeListener listener;
    
    /**
     * This holds the filter as it was stored and is used to detect changes that would affect other
     * indicators.
     */
    private FiltroPesquisaEntity filtroPesquisaOriginal;
    
}
