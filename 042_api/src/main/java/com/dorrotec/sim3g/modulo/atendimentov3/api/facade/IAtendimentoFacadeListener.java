/*
 * Declares callbacks that receive lists of TableTO, JustificativaAtendimentoTO and ComboTO. Each
 * returns void, so data flows only into the implementor, and the public abstract modifiers add
 * nothing to interface methods.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IAtendimentoFacadeListener {

    public abstract void atualizaAtendimentos(List<TableTO> list);

    public abstract void atualizaJustificativas(List<JustificativaAtendimentoTO> justificativahListTO);

    public abstract void atualizaTipoJustificativas(List<ComboTO> res);

    void updateCidades(List<ComboTO> cidadesFiltradas);
}
