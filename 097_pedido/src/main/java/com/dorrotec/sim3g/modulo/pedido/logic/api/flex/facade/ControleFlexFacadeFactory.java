package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.FlexEntity;
import com.dorrotec.util.api.service.IGetParam;

/**
 * Factory da Facade de Controle Flex.
 * @see IControleFlexFacadeFactory
 */
public class ControleFlexFacadeFactory implements IControleFlexFacadeFactory {

    /**
     * Cria a facade filtrando pelo modelo definido no parametro "sim3g.pedido.flex.modelo.filtro".
     */
    public IControleFlexFacade create(Identity usuario) throws Exception {
        // The filter model comes from the "sim3g.pedido.flex.modelo.filtro" parameter, so each
        // call sees its current value.
        IGetParam param = ServiceManager.get(IGetParam.class);
        String paremetro = param.getString("sim3g.pedido.flex.modelo.filtro");
        // The facade is built from the model filter plus the user; the other factory method builds
        // it from a single flex id.
        return new ControleFlexFacade(paremetro, usuario);
    }

    /**
     * Cria a facade para o flex informado.
     */
    public IControleFlexFacade create(Long idFlex) throws Exception {
        // Wraps the raw id in an Identity typed to FlexEntity, which is what this
        // ControleFlexFacade constructor takes.
        return new ControleFlexFacade(new Identity<FlexEntity>(idFlex));
    }

}
