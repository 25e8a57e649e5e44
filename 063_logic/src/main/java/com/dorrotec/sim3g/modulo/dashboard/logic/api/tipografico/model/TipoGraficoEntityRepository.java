/*
 * Repository for chart types that reads TipoGrafico rows through the inherited DAO and maps them
 * to transfer objects. Lists come from a caller-built query object. Combo entries are sorted by
 * display order before mapping. The factory passed to the superclass serves the inherited entity
 * handling.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TipoGraficoEntityRepository extends EntityRepository<TipoGraficoEntity>{

    public TipoGraficoEntityRepository() throws RepositoryException {
        super(TipoGrafico.class, new TipoGraficoEntityFactory());
    }

    public List<TipoGraficoTO> getTipoGraficoTOList(TipoGraficoQueryBuilder query) throws WSException {
        // Runs the query as given, with no extra sorting, so rows keep the order the query
        // returns.
        List<TipoGrafico> lista =  getDao().execute(query.getQueryObject());
        List<TipoGraficoTO> retorno =  new ArrayList<TipoGraficoTO>(0);
        
        for (TipoGrafico tipoGrafico : lista) {
            // Copies key, description, acronym and display order into the transfer object.
            TipoGraficoTO to = new TipoGraficoTO(tipoGrafico.getPK(), tipoGrafico.getDescricao(), tipoGrafico.getSglTipoGrafico(), tipoGrafico.getOrdem());
            retorno.add(to);
        }

        return retorno;
    }

    public List<ComboTO> getComboTOList(final IQueryBuilder query) throws RepositoryException {
        List<TipoGrafico> lista;
        try {
            lista = getDao().execute(query.getQueryObject());
        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        }
        // Sorts the fetched list in place by ascending ordem. For example, orders 3, 1, 2 become
        // 1, 2, 3. Ties return 0, and Collections.sort is stable, so they keep their query order.
        // Explicit comparison avoids overflow from subtracting two longs.
        Collections.sort(lista, new Comparator<TipoGrafico>() {
            public int compare(TipoGrafico o1, TipoGrafico o2) {
                final long thisVal = o1.getOrdem();
                final long anotherVal = o2.getOrdem();
                return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
            }
        });

        List<ComboTO> retorno = new ArrayList<ComboTO>(0);

        for (TipoGrafico entity : lista) {
            final ComboTO combo = new ComboTO(entity.getPK(), entity.getDescricao());
            retorno.add(combo);
        }

        return retorno;
    }

    public TipoGraficoTO getTipoGraficoTOById(Identity<TipoGraficoEntity> tipoGrafico) throws WSException {
        // A null or unsaved identity returns null without a lookup, and so does a key with no row.
        if (null != tipoGrafico && !tipoGrafico.isNew()) {

            TipoGrafico tp = (TipoGrafico) getDao().findByPk(tipoGrafico.longValue());

            if (null != tp) {
                return new TipoGraficoTO(tp.getPK(), tp.getDescricao(), tp.getSglTipoGrafico(), tp.getOrdem());
            }
        }
        return null;
    }
}
