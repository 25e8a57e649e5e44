/*
 * Contract for order pages that supply a tutorial built from the given tutorial configuration
 * list.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;

import java.util.List;

public interface ICdaTutorialPaginas {

    public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList);

}
