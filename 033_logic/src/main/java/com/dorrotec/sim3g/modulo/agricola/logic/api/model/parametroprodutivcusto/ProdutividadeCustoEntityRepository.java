/*
 * Loads productivity-and-cost parameters through the DAO bound to ParametroProdutivCusto and turns
 * each record straight into a ProdutividadeCustoTO for display, without building entities. The
 * caller supplies the filters through a ProdutividadeCustoQueryBuilder. The repository only runs
 * that builder's query object, copies values and derives unit labels from the crop's measurement
 * units. DAO failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutividadeCustoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto.querybuilder.ProdutividadeCustoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ProdutividadeCustoEntityRepository extends EntityRepository<ProdutividadeCustoEntity> implements IRepository<ProdutividadeCustoEntity> {

    public ProdutividadeCustoEntityRepository() throws RepositoryException {
        // Binds the inherited repository machinery to the ParametroProdutivCusto record type,
        // which getDao then relies on.
        super(ParametroProdutivCusto.class);
    }

    public List<ProdutividadeCustoTO> getProdutividadeCustoTO(ProdutividadeCustoQueryBuilder query) throws RepositoryException {
        try {
            IDAO dao = getDao();
            // Runs whatever restrictions the builder has gathered; the results are treated as
            // ParametroProdutivCusto records, which matches the type the builder's constructor
            // targets.
            List<ParametroProdutivCusto> parametros = dao.execute(query.getQueryObject());
            List<ProdutividadeCustoTO> retorno = new ArrayList<ProdutividadeCustoTO>(0);
            for (ParametroProdutivCusto parametro : parametros) {

                ProdutividadeCustoTO to = new ProdutividadeCustoTO();
                // The key is the record's PK in text form, so 42 becomes "42".
                to.setChave(String.valueOf(parametro.getPK()));
                to.setCustoMedio(parametro.getValorCustoMedioArea());
                to.setDescricao(parametro.getDescricao());
                to.setProdutividadeFinal(parametro.getFaixaProdutividadeFinal());
                to.setProdutividadeInicial(parametro.getFaixaProdutividadeInicial());

                String sglUnidadeMedidaProdutividade = null;
                String sglUnidadeMedidaCusto = null;

                Cultura cultura = parametro.getCultura();
                NivelTecnologico nivelTecnologico = parametro.getNivelTecnologico();

                // NIVEL TECNOLOGICO
                ComboTO nivel = new ComboTO(nivelTecnologico.getPK(), nivelTecnologico.getDescricao());
                // The technological level is read without a null check, so every record is
                // expected to carry one.
                to.setNivelTecnologico(nivel);

                // Unit labels are set only when the crop has both a product unit and an area unit;
                // otherwise both labels stay null. Example: unit kg and area unit ha give the cost
                // label ha and the productivity label kg / ha.
                if (cultura.getUnidadeMedida() != null && cultura.getUnidadeMedidaArea() != null) {
                    UnidadeMedida unidadeMedida = cultura.getUnidadeMedida();
                    UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();
                    sglUnidadeMedidaCusto = unidadeMedidaArea.getSglUnidadeMedida();
                    sglUnidadeMedidaProdutividade = unidadeMedida.getSglUnidadeMedida() + " / " + unidadeMedidaArea.getSglUnidadeMedida();
                }

                to.setSglUnidadeMedidaCusto(sglUnidadeMedidaCusto);
                // Initial and final productivity share the same label.
                to.setSglUnidadeMedidaFinal(sglUnidadeMedidaProdutividade);
                to.setSglUnidadeMedidaInicial(sglUnidadeMedidaProdutividade);

                retorno.add(to);
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
