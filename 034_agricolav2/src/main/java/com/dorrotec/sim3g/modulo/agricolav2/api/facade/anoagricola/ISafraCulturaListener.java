/*
 * Grid listener typed to SafraCulturaTO rows, adding no members beyond ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraCulturaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISafraCulturaListener extends ISlickGridListener<SafraCulturaTO> {

}
