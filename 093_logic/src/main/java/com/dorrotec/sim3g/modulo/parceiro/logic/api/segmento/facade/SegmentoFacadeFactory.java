/*
 * Each create call builds a new SegmentoFacade, so every caller gets its own grid state and
 * idSegmento.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.segmento.facade.ISegmentoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.facade.ISegmentoFacadeFactory;

public class SegmentoFacadeFactory implements ISegmentoFacadeFactory {
  
  public ISegmentoFacade create() throws Exception {
    return new SegmentoFacade();
  }
  
}
