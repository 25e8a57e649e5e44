/*
 * Bundle entry point for the VENDA module. inicializar first calls require for IGetParam, then
 * registers ConsultaProdutoDialogItemEstoque and then ConsultaProdutoDialogItemImagem, both under
 * IConsultaProdutoDialogItem, through the supplied service manager.
 */
package com.dorrotec.sim3g.modulo.produto.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.produto.api.service.IConsultaProdutoDialogItem;
import com.dorrotec.sim3g.modulo.produto.impl.service.ConsultaProdutoDialogItemEstoque;
import com.dorrotec.sim3g.modulo.produto.impl.service.ConsultaProdutoDialogItemImagem;
import com.dorrotec.util.api.service.IGetParam;

/**
 * The Class Bundle Produto Venda.
 */
public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
        return Module.VENDA;
    }

    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
        // This require call runs before either registration, so both dialog items are registered
        // only after the IGetParam step has finished.
        serviceManager.require(IGetParam.class);
        // CONSULTA PRODUTO ITENS
        serviceManager.registerService(IConsultaProdutoDialogItem.class, new ConsultaProdutoDialogItemEstoque());
        serviceManager.registerService(IConsultaProdutoDialogItem.class, new ConsultaProdutoDialogItemImagem());
    }
}
