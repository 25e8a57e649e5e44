package com.dorrotec.sim3g.modulo.pedido.api.limitecota.listener;

import com.dorrotec.sim3g.modulo.pedido.api.limitecota.to.LimiteCotaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Grid callbacks carry LimiteCotaTO rows. The two extra methods feed the validity-period filter
 * combo and show messages to the user.
 */
public interface ILimiteCotaListener extends ISlickGridListener<LimiteCotaTO> {
  
  /**
   * Atualiza o valor da Lista de Periodos de Vigencia no combo do filtro.
   * 
   * @param periodo
   * @param list 
   */
  void atualizaList(String periodo, List<ComboTO> list);
  
  /**
   * Exibe informacoes de mensagens ao usuario.
   * @param title
   * @param message
   */
  void notifyMsg(String title, String message);
}
