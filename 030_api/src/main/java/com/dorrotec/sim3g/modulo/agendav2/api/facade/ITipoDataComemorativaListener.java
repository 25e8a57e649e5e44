/*
 * Receiver for commemorative-date type results, as whole lists or one changed item. Its TO type
 * comes from the usuario module's package.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;

import java.util.List;

public interface ITipoDataComemorativaListener {

    void atualizarTipoDataComemorativa(List<TipoDataComemorativaTO> tipoDataComemorativaTO);

    void atualizaItem(TipoDataComemorativaTO tipo);

    void atualizaTipoDataComemorativaList(List<TipoDataComemorativaTO> tipo);

}
