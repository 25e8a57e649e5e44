package com.dorrotec.sim3g.modulo.produto.api.localentrega;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Grid listener typed to LocalEntregaTO rows. It adds no methods of its own.
 */
public interface ILocalEntregaListener extends ISlickGridListener<LocalEntregaTO> {
    
}
