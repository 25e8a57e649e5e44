/*
 * Grid data access for WsDvIdSequence records shown in a SlickGrid component, built on the generic
 * SlickGridDAO, which receives the entity class and the grid at construction. The overrides name
 * WsDvIdSequence as the linked class and WsSyncUpdate as the second class. They add no search
 * values to the query parameters and return no statement text for either delete path.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.griddao;

import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.entity.api.model.WsSyncUpdate;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsDvIdSequenceTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ISearchParams;

import java.util.Map;

public class WsDvIdSequenceGridDAO extends SlickGridDAO<WsDvIdSequence, WsDvIdSequenceTO> {

    public WsDvIdSequenceGridDAO(SlickGridComponent<WsDvIdSequenceTO> slickGrid) throws WSException {
        // The entity class and grid go straight to the SlickGridDAO constructor, which may throw
        // WSException.
        super(WsDvIdSequence.class, slickGrid, false);
    }

    @Override
    public Class<?> getVinculoClass() {
        return WsDvIdSequence.class;
    }

    @Override
    public Class<?> getSecond() {
        return WsSyncUpdate.class;
    }

    @Override
    public void putValues(ISearchParams searchParams, Map<String, Object> params) {

    }

    @Override
    public String deleteBySubQuery(ISearchParams searchParams) {
        return  "";
    }

    @Override
    public String deleteByIds() {
        return "";
    }
}
