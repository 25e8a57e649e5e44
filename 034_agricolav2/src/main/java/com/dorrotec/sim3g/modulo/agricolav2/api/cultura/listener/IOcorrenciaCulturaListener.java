/*
 * A typed marker over ISlickGridListener for OcorrenciaCulturaTO rows; it declares no extra
 * methods.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.to.OcorrenciaCulturaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IOcorrenciaCulturaListener extends ISlickGridListener<OcorrenciaCulturaTO> {
    
}
