/*
 * Grid listener typed for occurrence–culture link rows, adding no callbacks of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaCulturaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IOcorrenciaDegenerativaCulturaListener extends ISlickGridListener<OcorrenciaDegenerativaCulturaTO> {
}
