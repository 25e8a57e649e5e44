/*
 * DAO contract relating AcordoNivelServico and HorarioLaboral, adding schedule-id and pair-keyed
 * queries to the generic IDAO operations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;

import java.util.List;
import java.util.Set;

public interface IANSHorarioLaboralDAO extends IDAO {

    public Set<Long> getANSVinculados(Long horariolaboralId);

    public List buscarANSEHorarioLaboral(AcordoNivelServico ans, HorarioLaboral hl);

    /**
     * Validity bounds arrive as Strings rather than Dates, and the raw List result fixes no
     * element type.
     */
    public List getListVinculadosHorarioLaboral(Long horariolaboralId, String inicioVigencia, String fimVigencia, Class clazz);
}
