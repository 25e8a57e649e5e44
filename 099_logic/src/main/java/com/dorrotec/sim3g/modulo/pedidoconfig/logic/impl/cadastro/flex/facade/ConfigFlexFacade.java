/*
 * Backs an editable grid of Flex records. getList builds a query from optional filters, wraps each
 * matching entity in a ConfigFlexTO, stages the rows in a SlickGridComponent and pushes them to
 * the client through an event-delegating listener. The grid component is the state every call
 * shares: getList and addFlex fill it, save hands it with the chosen ids to a SlickGridDAO, and
 * cancelar acts on it with a command that reports back. No method returns its result; callers read
 * every outcome from the delegator obtained through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.flex.facade;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.FlexQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.facade.IConfigFlexFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.listener.IConfigFlexListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.to.ConfigFlexTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfigFlexFacade implements IConfigFlexFacade {

    /**
     * Created by EventDelegatorFactory and also exposed as an IEventDelegator by
     * getEventDelegator; every count, item list and error list this facade produces is sent out
     * through it.
     */
    private IConfigFlexListener listener;
    /**
     * Rows staged in memory between calls; save and cancelar work on the items that getList and
     * addFlex put here.
     */
    private SlickGridComponent<ConfigFlexTO> slickGridflex;

    public ConfigFlexFacade() {
        listener = EventDelegatorFactory.createEventDelegator(IConfigFlexListener.class);
        slickGridflex = new SlickGridComponent<ConfigFlexTO>(Flex.class, ConfigFlexTO.class);
    }

    /**
     * The raw cast relies on the object built in the constructor also implementing
     * IEventDelegator; if it did not, this line would throw ClassCastException.
     */
    public EventDelegatorFactory.IEventDelegator<IConfigFlexListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    /**
     * First page with no filters: no term, no dates, offset 0 and 25 rows.
     */
    public void getList() throws Exception {
        getList(null, null, null, 0, 25);
    }

    
    /**
     * Filters are joined with AND, and the count is taken before paging, so it covers all matches.
     * For example, 60 matches with first=25 and rowsPg=25 reports a count of 60 and sends rows 26
     * to 50. With a count of zero no list query runs, and an empty list is still sent so the
     * client view is cleared.
     */
    public void getList(String termo, Date vigenciaDe, Date vigenciaAte, int first, int rowsPg) throws Exception {
        
            FlexQueryBuilder query = new FlexQueryBuilder(IRestriction.AND);
    
            if (!StringUtil.isEmpty(termo)) {
                query.descricao(termo, false);
            }
    
            if (!StringUtil.isEmpty(termo)) {
                query.descricao(termo, false);
            }
    
            // Each date bound is applied only when given; a null leaves that side of the period
            // open.
            if (vigenciaDe != null) {
                query.inicioVigencia(vigenciaDe);
            }
    
            if (vigenciaAte != null) {
                query.fimVigencia(vigenciaAte);
            }
    
            Integer count = query.getCount();
            List<ConfigFlexTO> retorno = new ArrayList<ConfigFlexTO>();
            
            if(count > 0) {
                query.setFirstResult(first);
                query.setMaxResults(rowsPg);

                List<Flex> lista = query.getLista();
    
                for (Flex flex : lista) {
                    retorno.add(new ConfigFlexTO(flex));
                }
            }
            // Rows enter the grid before the listener hears of them, so a later save or cancelar
            // can find them by id.
            slickGridflex.addItens(retorno);
            listener.atualizaCount(count);
            listener.atualizaItems(retorno);
    }

    /**
     * Builds a DAO over the current grid state and saves the given ids. The listener is then told,
     * in this order, which grid items carry errors, which rows were deleted and which were saved.
     */
    public void save(Long[] ids) throws Exception {
        SlickGridDAO<Flex, ConfigFlexTO> dao = new SlickGridDAO<Flex, ConfigFlexTO>(Flex.class, slickGridflex);

        dao.save(ids);

        List<ConfigFlexTO> listTO = dao.getSavedSuccessList();
        List<ConfigFlexTO> removidos = dao.getDeletedSuccessList();

        listener.atualizaItemsError(slickGridflex.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    /**
     * Delegates to the grid with a SlickGridCancelCommand that reports back through the same
     * listener.
     */
    public void cancelar(Long[] ids) throws WSException {
        slickGridflex.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    /**
     * Validation runs first, so a thrown exception leaves both the grid and the client unchanged.
     */
    public void addFlex(ConfigFlexTO to) throws Exception {
        validarFlexTO(to);

        slickGridflex.addItem(to);
        listener.atualizaItem(to);
    }

    /**
     * The overlap check runs only when the boolean parameter
     * sim3g.configuracao.pedido.flex.validarVigencia is true; it defaults to false. For each
     * stored Flex whose key differs from the TO's id, it tests whether a date of one period falls
     * within the other, ends included. For example, an existing 1 to 31 March and a new 15 March
     * to 15 April overlap because 15 March lies inside. On overlap, both date fields get a
     * NotNullValidator over a null value, which forces validation to fail with the message key
     * msg.validar.vigencia.flex.
     */
    private void validarFlexTO(ConfigFlexTO to) throws Exception {
        EntityValidatorTemplate val = new EmptyEntityValidator();
        boolean validarVigenciaFlex = ServiceManager.get(IGetParam.class).getBoolean("sim3g.configuracao.pedido.flex.validarVigencia", false);
        
        if(validarVigenciaFlex){
            // Built with no restriction, so every Flex record is compared.
            FlexQueryBuilder query = new FlexQueryBuilder();
            List<Flex> flexList = query.getLista();

            for(Flex flex: flexList) {
                if(to.getId() != flex.getPK()) {

                    if(DateUtil.entreDatasIncluindoLimites(flex.getDataInicioVigencia(), flex.getDataFimVigencia(), to.getDataInicioVigencia()) || 
                            DateUtil.entreDatasIncluindoLimites(flex.getDataInicioVigencia(), flex.getDataFimVigencia(), to.getDataFimVigencia()) ||
                            DateUtil.entreDatasIncluindoLimites(to.getDataInicioVigencia(), to.getDataFimVigencia(), flex.getDataFimVigencia()) ||
                            DateUtil.entreDatasIncluindoLimites(to.getDataInicioVigencia(), to.getDataFimVigencia(), flex.getDataFimVigencia())) {
                        val.get("dataInicioVigencia").add(new NotNullValidator("msg.validar.vigencia.flex")).value(null);
                        val.get("dataFimVigencia").add(new NotNullValidator("msg.validar.vigencia.flex")).value(null);

                        val.isValid(null);
                    }
                }
            } 
        }
    } 
}
