/*
 * A typed marker over ISlickGridListener for VariedadeTO rows; it adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.VariedadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IVariedadeListener extends ISlickGridListener<VariedadeTO> {
    
}
