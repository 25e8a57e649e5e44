package com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio;

import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.to.TipoBloqueioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * @title ITipoBloqueioListener.java
 * @description Classe de Listener Interface para Tipo Bloqueio
*/
public interface ITipoBloqueioListener extends ISlickGridListener<TipoBloqueioTO> {
}
