/*
 * Coordinates screens that manage funcionalidades, their telas and the controls of a tela. Storage
 * and queries go to WSTutorialRepository, and most results are pushed to two event-delegator
 * listeners instead of being returned. Saving a tela runs a required-field check and then a code
 * check. Saving a funcionalidade runs only the code check; its required fields are checked through
 * a separate public call. The code check requires the code to be in the repository's code list and
 * not already in use. Controls are edited in an in-memory SlickGridComponent: getControleList
 * loads it, add, remove and cancel change it, and gravarControles saves its modified rows. The PK
 * of the last saved tela is kept so gravarControles can fall back to it, so gravarTela is expected
 * to run before controls are saved for a new tela.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.funcionalidade;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade.IControleListener;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade.IFuncionalidadeFacade;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade.IFuncionalidadeFacadeListener;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ControleTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosInciaisFuncionalidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.TelaControleTO;
import com.dorrotec.sim3g.modulo.tutorial.api.validacao.ControleValidacaoLogica;
import com.dorrotec.sim3g.modulo.tutorial.api.validacao.FuncionalidadeValidacaoLogic;
import com.dorrotec.sim3g.modulo.tutorial.api.validacao.TelaValidacaoLogic;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialLocaleService;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialRepository;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.funcionalidade.dao.ControleSlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.List;

public class FuncionalidadeFacade
    implements IFuncionalidadeFacade
{
    /**
     * Non-null marker handed to the NotNullValidator when the code is found in the list; only its
     * being non-null matters.
     */
    private static String codigoValido = "codigoValido";
    /**
     * PK of the tela most recently saved through gravarTela. It is 0 until then and is used by
     * gravarControles when no tela id is given.
     */
    private long idTela;
    /**
     * Stands in for an empty code, so that the known-code check rejects it.
     */
    private static String codigoInvalido = "codigoInvalido";
    /**
     * Page size for getList's unfiltered first page.
     */
    private int defaultRowsPg = 25;
    private String locale;
    private IFuncionalidadeFacadeListener listener;
    private IControleListener controleListener;
    /**
     * Holds the controls of the tela loaded by getControleList plus unsaved additions, removals
     * and edits. These are kept across calls until gravarControles persists the modified rows.
     */
    private SlickGridComponent<ControleTO> conSlickGrid;

    public FuncionalidadeFacade(String locale)
    {
        this.locale = locale;
        // Both listeners are delegators from EventDelegatorFactory. Callers register with them
        // through the getEventDelegator methods and then receive the lists, counts and saved
        // entities this facade pushes.
        this.listener = EventDelegatorFactory.createEventDelegator(IFuncionalidadeFacadeListener.class);
        this.controleListener = EventDelegatorFactory.createEventDelegator(IControleListener.class);
        conSlickGrid = new SlickGridComponent<ControleTO>(Controle.class);
        WSTutorialLocaleService.setLocale(locale);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IFuncionalidadeFacadeListener> getEventDelegatorFuncionalidade()
    {
        // The raw cast exposes the listener-typed field as the delegator it was created as in the
        // constructor.
        return (EventDelegatorFactory.IEventDelegator)listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IControleListener> getEventDelegatorControle()
    {
        return (EventDelegatorFactory.IEventDelegator)controleListener;
    }

    public String getLocale()
    {
        return locale;
    }

    @Override
    public void getList()
        throws WSException
    {
        // Loads the first page with no filters, rows 0 to 24, then sends the total count
        // separately so the listener can page through the results.
        listener.atualizarFuncionalidadeList(WSTutorialRepository.pesquisarFuncionalidade(null, null, null, null,
                                                                                         getLocale(), 0, defaultRowsPg));
        listener.atualizaCount(WSTutorialRepository.getFuncionalidadeListCount(null, null, null, null));
    }

    @Override
    public void funcionalidadeSearch(String termo, Byte[] idnAtivo, Long[] idWsAmbiente, Long[] idModulo, int first,
                                     int rowsPg)
        throws WSException
    {
        // Runs the same query as getList with the caller's filters and window; for example, first
        // 50 with rowsPg 25 gives the third page. The count ignores paging and uses only the
        // filters.
        listener.atualizarFuncionalidadeList(WSTutorialRepository.pesquisarFuncionalidade(termo, idnAtivo, idWsAmbiente,
                                                                                          idModulo, getLocale(), first,
                                                                                          rowsPg));
        listener.atualizaCount(WSTutorialRepository.getFuncionalidadeListCount(termo, idnAtivo, idWsAmbiente, idModulo));
    }

    @Override
    public void removeFuncionalidade(Long idFuncionalidade)
        throws WSException
    {
        WSTutorialRepository.removeFuncionalidade(idFuncionalidade);
    }

    @Override
    public Funcionalidade findFuncionalidadeByPk(Long id)
        throws WSException
    {
        return WSTutorialRepository.findFuncionalidadeByPk(id);
    }

    @Override
    public DadosInciaisFuncionalidadeTO buscarFuncionalidadePorId(Long id)
        throws WSException
    {
        return WSTutorialRepository.buscarFuncionalidadePorId(id, getLocale());
    }

    @Override
    public DadosInciaisFuncionalidadeTO getDadosInciaisFuncionalidadeTO()
        throws WSException
    {
        DadosInciaisFuncionalidadeTO to = new DadosInciaisFuncionalidadeTO();
        // New funcionalidades start active (1), with the ambiente combo filled and the module
        // combo left empty until alterarAmbiente fills it for the chosen ambiente.
        to.setIdnAtivo((byte) 1);
        to.setAmbienteList(ModelUtil.configureComboToList(WSTutorialRepository.getWsAmbienteComboTOList(), true, true));
        to.setModuloList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
        return to;
    }

    @Override
    public void gravarFuncionalidade(Funcionalidade funcionalidade)
        throws Exception
    {
        ModuloAmbiente ma;
        // The incoming ModuloAmbiente only needs the module id and the ambiente PK. It is replaced
        // by the stored ModuloAmbiente found with those two keys before validation and saving.
        ma =
            WSTutorialRepository.buscarModuloAmbiente(funcionalidade.getModuloAmbiente().getModulo().getIdModulo(),
                                                      funcionalidade.getModuloAmbiente().getWsAmbiente().getPK());
        funcionalidade.setModuloAmbiente(ma);
        validarCodigoFuncionalidade(funcionalidade);
        // The listener receives the entity returned by the repository, not the argument.
        Funcionalidade funcionalidade1 = WSTutorialRepository.gravarFuncionalidade(funcionalidade);
        listener.atualizarFuncionalidade(funcionalidade1, getLocale());
    }

    @Override
    public void validarDadosObrigatoriosFuncionalidade(Funcionalidade funcionalidade)
        throws ValidationException
    {
        new FuncionalidadeValidacaoLogic().isValid(funcionalidade);
    }

    private void validarCodigoFuncionalidade(Funcionalidade funcionalidade) throws ValidationException, WSException
    {
        // Two checks run in order. First the code must appear in the repository's full code list,
        // then it must not already be in use, with the current PK also passed to the repository.
        String codigo = funcionalidade.getCodigo();
        //VALIDACAO DA NAO EXISTENCIA DE CODIGO DE FUNCIONALIDADE VALIDO
        EntityValidatorTemplate val = new EmptyEntityValidator("standard.tutorial.codigo.invalido");
        
        List<EWSTutorialFuncionalidade> list = WSTutorialRepository.getCodigoFuncionalidadeList(null);
        
        if(codigo.isEmpty()){
        	codigo = codigoInvalido;
        }
        
        // A code counts as known when it equals one of the listed codes. When it
        // doesn't, s stays null and the NotNullValidator below rejects it.
        String s = WSTutorialRepository.contemCodigo(list, codigo) ? codigoValido : null;
        
        // Any rejection surfaces from isValid under the field key "codigo", using the message key
        // given to the validator.
        val.get("codigo").add(new NotNullValidator()).value(s);
        val.isValid(null);
        
        // VALIDACAO DE CODIGO JA EXISTENTE
        if(WSTutorialRepository.validarFuncionalidadePorCodigo(funcionalidade.getCodigo(), funcionalidade.getPK())){
        	String message = AppMessages.get("standard.tutorial.codigo.existente", new Object[]{AppMessages.get("standard.tutorial.funcionalidade"), codigo});
        	EntityValidatorTemplate val1 = new EmptyEntityValidator(message);
        	val1.get("codigo").add(new NotNullValidator()).value(null);
        	val1.isValid(null);
        }
    }

    @Override
    public void alterarAmbiente(long idAmbiente)
        throws WSException
    {
        listener.atualizarModuloComboToList(ModelUtil.configureComboToList(WSTutorialRepository.getModuloComboTOList(idAmbiente,
                                                                                                                    getLocale()),
                                                                           true, true));
    }

    @Override
    public List<TelaControleTO> pesquisarTelaControle(String termo, long idFuncionalidade)
        throws WSException
    {
        return WSTutorialRepository.buscarTelaPorFuncionalidade(idFuncionalidade, termo, getLocale());
    }

    @Override
    public void removerTela(long id)
        throws WSException
    {
        WSTutorialRepository.removerTela(id);
        listener.removerTela(id);
    }

    @Override
    public Tela buscarTelaPorId(Long id)
        throws WSException
    {
        return WSTutorialRepository.buscarTelaPorId(id);
    }

    @Override
    public List<EWSTutorialFuncionalidade> buscarCodigoList(String codigo)
    {
        return WSTutorialRepository.getCodigoFuncionalidadeList(codigo);
    }

    @Override
    public List<EWSTutorialTela> buscarCodigoTelaList(String codigo)
    {
        return WSTutorialRepository.getCodigoTelaList(codigo);
    }

    @Override
    public void gravarTela(Tela tela, long idFuncionalidade) throws Exception, ValidationException{
    	// Links the tela to its funcionalidade through a stub that carries only the id.
    	Funcionalidade funcionalidade = new Funcionalidade();
    	funcionalidade.setIdFuncionalidade(idFuncionalidade);
        tela.setFuncionalidade(funcionalidade);
        // Required fields are checked before the code, so a tela missing data fails there before
        // any repository code lookups run.
        validarDadosObrigatoriosTela(tela);
        validarCodigoTela(tela);
        Tela tela1 = WSTutorialRepository.gravarTela(tela);
        // Remembered so that a later gravarControles call with no tela id saves its controls to
        // this tela.
        this.idTela =tela1.getPK();
        listener.atualizarTela(tela1, getLocale());
    }

    private void validarDadosObrigatoriosTela(Tela tela) throws ValidationException{
    	new TelaValidacaoLogic().isValid(tela);
    }
    
    private void validarCodigoTela(Tela tela) throws ValidationException, WSException{
    	// Same two-step code check as for funcionalidades, under the field key "telacodigo". Here
    	// the duplicate check hands the whole tela to the repository.
    	String codigo = tela.getCodigo();
    	EntityValidatorTemplate val = new EmptyEntityValidator("standard.tutorial.codigo.invalido");
    	
    	List<EWSTutorialTela> list = WSTutorialRepository.getCodigoTelaList(null);
    	
    	if(codigo.isEmpty()){
        	codigo = codigoInvalido;
        }
        
        String s = WSTutorialRepository.contemCodigo(list, codigo) ? codigoValido : null;
        val.get("telacodigo").add(new NotNullValidator()).value(s);
        val.isValid(null);
        
        if(WSTutorialRepository.validarTelaPorCodigo(tela)){
        	String message = AppMessages.get("standard.tutorial.codigo.existente", new Object[]{AppMessages.get("standard.tutorial.tela"), codigo});
        	EntityValidatorTemplate val1 = new EmptyEntityValidator(message);
        	val1.get("telacodigo").add(new NotNullValidator()).value(null);
        	val1.isValid(null);
        }
    }

    @Override
    public void getControleList(Long id) throws WSException
    {
    	// Both clears run so the grid holds only this tela's controls, dropping any unsaved edits
    	// from a tela loaded before.
    	conSlickGrid.clear();
        conSlickGrid.clearItens();
        List<ControleTO> list = WSTutorialRepository.buscarControlePorTela(id);
        conSlickGrid.addItens(list);
        controleListener.atualizaItems(list);
        // The count comes from a separate repository query, not from the size of the loaded list.
        controleListener.atualizaCount(WSTutorialRepository.getControleListCount(id));
    }

    @Override
    public void add(ControleTO to) throws WSException, ValidationException
    {
        // A control that fails validation never reaches the grid. One that passes is only staged
        // and is not stored until gravarControles runs.
        new ControleValidacaoLogica().isValid(to);
        conSlickGrid.addItem(to);
        controleListener.atualizaItem(to);
    }

    @Override
    public void gravarControles(Long[] ids, Long idFuncionalidade, Long idTela)
        throws Exception
    {
    	// sem tela informada, usa a ultima tela gravada
    	if(idTela == null || idTela == 0){
    		idTela = this.idTela;
    	}
    	
        // Every staged control is stamped with the funcionalidade and tela before saving. For
        // example, with idTela null after gravarTela saved tela 42, all items get tela 42; before
        // any gravarTela they get 0.
        for (ControleTO to : conSlickGrid.getItens())
        {
            to.setIdFuncionalidade(idFuncionalidade);
            to.setIdTela(idTela);
        }
        ControleSlickGridDAO dao = new ControleSlickGridDAO(Controle.class, conSlickGrid);
        // Only rows the grid marks as modified are saved. Afterwards the listener receives the
        // rows that failed from the grid, and the rows deleted and the rows saved from the DAO.
        dao.save(conSlickGrid.getIdModificados());
        controleListener.atualizaItemsError(conSlickGrid.getItensComErro());
        controleListener.atualizaItemsRemovidos(dao.getDeletedSuccessList());
        controleListener.atualizaItems(dao.getSavedSuccessList());
        
    }

    @Override
    public void cancel(Long[] ids)
        throws WSException
    {
        // Cancellation is handled by the grid, with a command that reports back through the
        // control listener.
        conSlickGrid.cancelar(ids, new SlickGridCancelCommand(controleListener));
    }

    @Override
    public void remove(Long id)
        throws WSException
    {
        // Only changes the grid; no listener is told here, and storage changes only through
        // gravarControles.
        conSlickGrid.remove(id);

    }

    @Override
    public void codigosControle(String term, String codigo) throws WSException
    {
        // Offers only codes not already used by a staged control. For example, if the repository
        // returns A and B and the grid holds a control with code B, toList holds only A before the
        // final repository filtering against codigo.
        List<ComboTO> toList = new ArrayList<ComboTO>(0);
        List<EWSTutorialControle> list = WSTutorialRepository.getCodigoControleList(term, codigo);
        for (EWSTutorialControle e : list)
        {
            if (!validarCodigoControleItemTemporario(e.name()))
            {
                toList.add(new ComboTO(e.name(), e.name()));
            }
        }

        controleListener.atualizaComboTO(WSTutorialRepository.buscarDisjuncaoCodigoPorControleComboTOList(codigo,toList));
    }

    /**
     * Linear scan of the staged controls that returns true on the first matching code.
     */
    private boolean validarCodigoControleItemTemporario(String codigo)
    {
        for (ControleTO to : conSlickGrid.getItens())
        {
            if (to.getCodigo().equals(codigo))
            {
                return true;
            }
        }
        return false;
    }
}
