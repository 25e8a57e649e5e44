/*
 * Grid listener bound to GrupoTamanhoTO rows that adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupotamanho.listener;

import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.to.GrupoTamanhoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IGrupoTamanhoListener extends ISlickGridListener<GrupoTamanhoTO> {
    
}
