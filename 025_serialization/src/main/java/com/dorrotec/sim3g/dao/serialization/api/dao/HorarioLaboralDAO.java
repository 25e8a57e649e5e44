/*
 * Supplies PocketDAO with HorarioLaboral as the accessed class and a fresh HorarioLaboralValidacao
 * per call. The filtered count, the paged list and the next-order method ignore every argument and
 * return fixed values: 0, null and 0.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.validation.api.entity.HorarioLaboralValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class HorarioLaboralDAO extends PocketDAO implements IHorarioLaboralDAO {

    @Override
    public EntityValidator getValidador() {
        return new HorarioLaboralValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return HorarioLaboral.class;
    }

    @Override
    public int getCount(String termo, String descricao, String horaInicio, String horaFim, Byte[] idnHoraExtra, Long[] idsProfissional, Long[] diasSemana, Byte[] idnBancoHoras, Class clazz) {
        // Every filter argument, including idsProfissional and diasSemana, is ignored, and the
        // count is always 0.
        return 0;
    }

    @Override
    public List getList(String termo, String descricao, String horaInicio, String horaFim, Byte[] idnHoraExtra, Long[] idsProfissional, Long[] diasSemana, Byte[] idnBancoHoras, int first, int rowsPg, Class clazz) {
        return null;
    }
    
    @Override
    public long getProximaOrdem() {
        // The next order is always 0, so callers that use it for a sequence get the same value
        // each time.
        return 0;
    }
	
}
