package com.dorrotec.sim3g.modulo.produto.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service contract that lets an implementation name its own catalog activity.
 */
public interface ICustomProdutoCatologoActivityService extends IService {

    /**
     * Returns the name of the custom product catalog activity.
     */
    public String getCustomProdutoCatalogoActivityName();
}
