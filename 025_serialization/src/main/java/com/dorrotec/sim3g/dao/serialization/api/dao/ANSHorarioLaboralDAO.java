/*
 * Serialization-layer DAO for ANSHorarioLaboral, the link between a service level agreement and a
 * working schedule. It gives PocketDAO the validator and the entity class that its shared
 * operations use.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IANSHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.validation.api.entity.ANSHorarioLaboralValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ANSHorarioLaboralDAO extends PocketDAO implements
        IANSHorarioLaboralDAO {
    public EntityValidator getValidador() {
        // Each call returns a new validator instance, so callers do not share validator state.
        return new ANSHorarioLaboralValidacao();
    }

    public Class getAcessedClass() {
        // This class tells PocketDAO which entity its manager stores and searches.
        return ANSHorarioLaboral.class;
    }

    public List buscarANSEHorarioLaboral(AcordoNivelServico idAns,
            HorarioLaboral idHorarioLaboral) {
        return null;
    }

    public Set<Long> getANSVinculados(Long horarioLaboral) {
        throw new RuntimeException("Ainda não implementado!");
    }

    public List getListVinculadosHorarioLaboral(Long idHorarioLaboral,
            String termo, String descricao, Class clazz) {
        throw new RuntimeException("Ainda não implementado!");
    }
}
