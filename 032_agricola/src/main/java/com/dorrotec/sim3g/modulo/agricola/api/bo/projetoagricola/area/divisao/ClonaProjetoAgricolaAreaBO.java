/*
 * Builds a new area from the one stored under PROJETOAGRICOLAAREA and puts it in the context under
 * PROJETOAGRICOLAAREACLONE, without saving the area itself. Most fields and references are copied
 * as they are. The date is set to now, the ERP export flag starts at zero, and the user and
 * attendance come from the context. The seed and financed-area child lists are rebuilt so that
 * each copy points to the clone. DivideProjetoAgricolaAreaBO runs this command once per piece and
 * reads the clone back after each run, so each run replaces the previous context entry.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Clona os dados basicos da area para fazer a divisão
 * 
 * @see {@link ProjetoAgricolaArea}
 */
public class ClonaProjetoAgricolaAreaBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Context ctx) throws Exception {
        ProjetoAgricolaArea areaOrigem = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
        Boolean idnClonaVariedade = (Boolean) ctx.getUnsafe("IDNCLONAVARIEDADE");
        Boolean idnClonaEspacamento = (Boolean) ctx.getUnsafe("IDNCLONAESPACAMENTO");

        // A missing flag means copy. Only an explicit false skips the variety here, or the spacing
        // fields below.
        if (idnClonaVariedade == null) {
            idnClonaVariedade = Boolean.valueOf(true);
        }

        if (idnClonaEspacamento == null) {
            idnClonaEspacamento = Boolean.valueOf(true);
        }

        ProjetoAgricolaArea clone = new ProjetoAgricolaArea();

        clone.setDescricao(areaOrigem.getDescricao());
        clone.setData(DateUtil.newDate());
        clone.setIdnProducaoSemente(areaOrigem.getIdnProducaoSemente());
        clone.setIdnAreaFinanciada(areaOrigem.getIdnAreaFinanciada());
        clone.setNumeroPlanta(areaOrigem.getNumeroPlanta());
        clone.setNumeroART(areaOrigem.getNumeroART());
        clone.setSemeadura(areaOrigem.getSemeadura());
        clone.setValorCustoMedioArea(areaOrigem.getValorCustoMedioArea());
        // The copy starts as not exported, whatever the original's flag holds.
        clone.setIdnExportadoERP((byte) 0);
        clone.setTamanhoArea(areaOrigem.getTamanhoArea());
        clone.setProjetoAgricola(areaOrigem.getProjetoAgricola());
        clone.setNivelTecnologico(areaOrigem.getNivelTecnologico());
        clone.setTipoIrrigacao(areaOrigem.getTipoIrrigacao());
        // The user and the attendance come from the current context, not from the original area.
        clone.setUsuario((Usuario) ctx.get("USUARIO"));
        clone.setAtendimento((Atendimento) ctx.getUnsafe("ATENDIMENTO"));
        clone.setTipoPlantio(areaOrigem.getTipoPlantio());
        // Each child list is a new list of new objects whose area reference is the clone, not the
        // original. A null list on the original stays null on the clone.
        clone.setProjetoAgrAreaSementeList(cloneProjetoAgricolaAreaSemente(areaOrigem.getProjetoAgrAreaSementeList(), clone));
        clone.setProjetoAgrArFinanciadaList(cloneProjetoAgricolaArFinanciada(areaOrigem.getProjetoAgrArFinanciadaList(), clone));

        // Clona variedades e espaçamento se for informado através
        // do parametros idnClonaVariedade e idnClonaEspacamento
        if (idnClonaVariedade) {
            clone.setVariedade(areaOrigem.getVariedade());
        }

        // Row spacing, line spacing, linear metre and stand are copied together under one flag.
        if (idnClonaEspacamento) {
            clone.setEspacamentoRua(areaOrigem.getEspacamentoRua());
            clone.setEspacamentoLinha(areaOrigem.getEspacamentoLinha());
            clone.setMetroLinear(areaOrigem.getMetroLinear());
            clone.setStand(areaOrigem.getStand());
        }

        // Clona ponto central caso a area possua
        PontoGps pontoCentral = areaOrigem.getPontoGpsCentral();

        // The central point is copied into a new entity and persisted right away, before the clone
        // is saved. The clone therefore never shares a point with the original, which
        // GravaProjetoAgricolaAreaDivisaoBO later removes. Dividing into 3 pieces runs this
        // command 3 times, so 3 new points are persisted.
        if (pontoCentral != null) {
            PontoGps pontoCentralClone = new PontoGps();

            pontoCentralClone.setAltitude(pontoCentral.getAltitude());
            pontoCentralClone.setLatitude(pontoCentral.getLatitude());
            pontoCentralClone.setLongitude(pontoCentral.getLongitude());
            pontoCentralClone.setOrdemPonto(pontoCentral.getOrdemPonto());
            pontoCentralClone.setSglOrigemPontoGps(pontoCentral.getSglOrigemPontoGps());

            DAOFactory.getDao(PontoGps.class).persist(pontoCentralClone);
            clone.setPontoGpsCentral(pontoCentralClone);
        } else {
            // If the original has no central point, the clone gets none.
            clone.setPontoGpsCentral(null);
        }

        areaOrigem.getEstagio();

        // Seta o clone no contexto
        ctx.set("PROJETOAGRICOLAAREACLONE", clone);
    }

    // Clona Valores de Sementes
    private List cloneProjetoAgricolaAreaSemente(List itens, ProjetoAgricolaArea clone) {
        // Returns null for null input. Otherwise each item becomes a new object holding the same
        // references and values, except the area, which is the clone, and the date, set to now.
        List retorno = null;
        if (itens != null) {
            retorno = new ArrayList(0);

            Iterator it = itens.iterator();

            while (it.hasNext()) {
                ProjetoAgrAreaSemente itemOriginal = (ProjetoAgrAreaSemente) it.next();
                ProjetoAgrAreaSemente itemClone = new ProjetoAgrAreaSemente();

                // Each copied seed item refers to the clone, and its date is set to now instead of
                // the original's date.
                itemClone.setProjetoAgricolaArea(clone);
                itemClone.setLocalFilial(itemOriginal.getLocalFilial());
                itemClone.setVistoria(itemOriginal.getVistoria());
                itemClone.setUsuario(itemOriginal.getUsuario());
                itemClone.setTipoClasseSemente(itemOriginal.getTipoClasseSemente());
                itemClone.setTipoSituacaoSemente(itemOriginal.getTipoSituacaoSemente());
                itemClone.setData(DateUtil.newDate());
                itemClone.setNumeroAreaSemente(itemOriginal.getNumeroAreaSemente());
                itemClone.setTamanhoAreaSituacao(itemOriginal.getTamanhoAreaSituacao());
                itemClone.setObservacao(itemOriginal.getObservacao());
                itemClone.setDescricaoNaoConformidade(itemOriginal.getDescricaoNaoConformidade());
                itemClone.setDescricaoMedidaCorretiva(itemOriginal.getDescricaoMedidaCorretiva());

                retorno.add(itemClone);
            }
        }

        // A non-null but empty input gives an empty list, not null.
        return retorno;
    }

    // Clona Valores de Areas Financiadas
    private List cloneProjetoAgricolaArFinanciada(List itens, ProjetoAgricolaArea clone) {
        // Uses the same scheme as the seed list. Null input gives null, and each item becomes a
        // new object pointing to the clone.
        List retorno = null;
        if (itens != null) {
            retorno = new ArrayList(0);

            Iterator it = itens.iterator();

            while (it.hasNext()) {
                ProjetoAgrArFinanciada itemOriginal = (ProjetoAgrArFinanciada) it.next();
                ProjetoAgrArFinanciada itemClone = new ProjetoAgrArFinanciada();

                itemClone.setProjetoAgricolaArea(clone);
                itemClone.setAgencia(itemOriginal.getAgencia());
                itemClone.setBanco(itemOriginal.getBanco());
                // Size and amount are copied unchanged. Nothing in this command scales them to the
                // divided area.
                itemClone.setTamanhoArea(itemOriginal.getTamanhoArea());
                itemClone.setValor(itemOriginal.getValor());

                retorno.add(itemClone);
            }
        }

        return retorno;
    }
}
