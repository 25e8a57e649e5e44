/*
 * A typed marker over ISlickGridListener for EstagioTO rows; it adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstagioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IEstagioListener extends ISlickGridListener<EstagioTO> {
    
}
