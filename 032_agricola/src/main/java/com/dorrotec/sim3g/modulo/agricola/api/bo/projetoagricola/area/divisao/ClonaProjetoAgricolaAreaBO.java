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
        ProjetoAgricolaArea b = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
        Boolean idnClonaVariedade = (Boolean) ctx.getUnsafe("IDNCLONAVARIEDADE");
        Boolean idnClonaEspacamento = (Boolean) ctx.getUnsafe("IDNCLONAESPACAMENTO");

        // When the caller leaves either flag unset, it defaults to true, so variety and spacing
        // are copied.
        if (idnClonaVariedade == null) {
            idnClonaVariedade = Boolean.valueOf(true);
        }

        if (idnClonaEspacamento == null) {
            idnClonaEspacamento = Boolean.valueOf(true);
        }

        ProjetoAgricolaArea clone = new ProjetoAgricolaArea();

        clone.setDescricao(b.getDescricao());
        // The clone gets the current date rather than the source area's date.
        clone.setData(DateUtil.newDate());
        clone.setIdnProducaoSemente(b.getIdnProducaoSemente());
        clone.setIdnAreaFinanciada(b.getIdnAreaFinanciada());
        clone.setNumeroPlanta(b.getNumeroPlanta());
        clone.setNumeroART(b.getNumeroART());
        clone.setSemeadura(b.getSemeadura());
        clone.setValorCustoMedioArea(b.getValorCustoMedioArea());
        // A clone always starts as not exported, whatever the source's flag was.
        clone.setIdnExportadoERP((byte) 0);
        clone.setTamanhoArea(b.getTamanhoArea());
        clone.setProjetoAgricola(b.getProjetoAgricola());
        clone.setNivelTecnologico(b.getNivelTecnologico());
        clone.setTipoIrrigacao(b.getTipoIrrigacao());
        // The user is taken from the context, not from the source area, so the clone belongs to
        // whoever runs the division.
        clone.setUsuario((Usuario) ctx.get("USUARIO"));
        clone.setAtendimento((Atendimento) ctx.getUnsafe("ATENDIMENTO"));
        clone.setTipoPlantio(b.getTipoPlantio());
        // A null child list stays null on the clone. An empty list gives a new empty list.
        clone.setProjetoAgrAreaSementeList(cloneProjetoAgricolaAreaSemente(b.getProjetoAgrAreaSementeList(), clone));
        clone.setProjetoAgrArFinanciadaList(cloneProjetoAgricolaArFinanciada(b.getProjetoAgrArFinanciadaList(), clone));

        // Clona variedades e espaçamento se for informado através
        // do parametros idnClonaVariedade e idnClonaEspacamento
        if (idnClonaVariedade) {
            clone.setVariedade(b.getVariedade());
        }

        if (idnClonaEspacamento) {
            clone.setEspacamentoRua(b.getEspacamentoRua());
            clone.setEspacamentoLinha(b.getEspacamentoLinha());
            clone.setMetroLinear(b.getMetroLinear());
            clone.setStand(b.getStand());
        }

        // Clona ponto central caso a area possua
        PontoGps pontoCentral = b.getPontoGpsCentral();

        if (pontoCentral != null) {
            // The central point is copied into a new persisted row instead of being shared. The
            // original's central point is removed when a division is saved, and a shared point
            // would leave clones referring to a removed row.
            PontoGps pontoCentralClone = new PontoGps();

            pontoCentralClone.setAltitude(pontoCentral.getAltitude());
            pontoCentralClone.setLatitude(pontoCentral.getLatitude());
            pontoCentralClone.setLongitude(pontoCentral.getLongitude());
            pontoCentralClone.setOrdemPonto(pontoCentral.getOrdemPonto());
            pontoCentralClone.setSglOrigemPontoGps(pontoCentral.getSglOrigemPontoGps());

            DAOFactory.getDao(PontoGps.class).persist(pontoCentralClone);
            clone.setPontoGpsCentral(pontoCentralClone);
        } else {
            clone.setPontoGpsCentral(null);
        }

        b.getEstagio();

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
                ProjetoAgrAreaSemente b = (ProjetoAgrAreaSemente) it.next();
                ProjetoAgrAreaSemente a = new ProjetoAgrAreaSemente();

                a.setProjetoAgricolaArea(clone);
                a.setLocalFilial(b.getLocalFilial());
                a.setVistoria(b.getVistoria());
                a.setUsuario(b.getUsuario());
                a.setTipoClasseSemente(b.getTipoClasseSemente());
                a.setTipoSituacaoSemente(b.getTipoSituacaoSemente());
                a.setData(DateUtil.newDate());
                a.setNumeroAreaSemente(b.getNumeroAreaSemente());
                a.setTamanhoAreaSituacao(b.getTamanhoAreaSituacao());
                a.setObservacao(b.getObservacao());
                a.setDescricaoNaoConformidade(b.getDescricaoNaoConformidade());
                a.setDescricaoMedidaCorretiva(b.getDescricaoMedidaCorretiva());

                retorno.add(a);
            }
        }

        return retorno;
    }

    // Clona Valores de Areas Financiadas
    private List cloneProjetoAgricolaArFinanciada(List itens, ProjetoAgricolaArea clone) {
        // Same contract as the seed copy: null in gives null out, and each item is a fresh object
        // with copied fields.
        List retorno = null;
        if (itens != null) {
            retorno = new ArrayList(0);

            Iterator it = itens.iterator();

            while (it.hasNext()) {
                ProjetoAgrArFinanciada b = (ProjetoAgrArFinanciada) it.next();
                ProjetoAgrArFinanciada a = new ProjetoAgrArFinanciada();

                a.setProjetoAgricolaArea(clone);
                a.setAgencia(b.getAgencia());
                a.setBanco(b.getBanco());
                a.setTamanhoArea(b.getTamanhoArea());
                a.setValor(b.getValor());

                retorno.add(a);
            }
        }

        return retorno;
    }
}
