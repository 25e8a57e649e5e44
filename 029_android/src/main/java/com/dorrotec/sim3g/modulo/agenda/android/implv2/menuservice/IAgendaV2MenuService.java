/*
 * Menu button contract for agenda types: it adds to IBotaoService an executar that takes
 * parameters, plus type id, label, sigla and color properties.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.tela.botoes.IBotaoService;

import java.util.HashMap;

public interface IAgendaV2MenuService extends IBotaoService {

    /**
     * Implementations start their screen from mActivity, passing it parametros.
     */
    void executar(ActionBarActivity mActivity, HashMap<String, Object> parametros);

    void setLabel(String label);

    Long getIdTipoAgenda();

    void setIdTipoAgenda(Long idTipoAgenda);

    String getSglTipoAgenda();

    void setSglTipoAgenda(String sglTipoAgenda);

    String getCor();

    void setCor(String cor);
}
