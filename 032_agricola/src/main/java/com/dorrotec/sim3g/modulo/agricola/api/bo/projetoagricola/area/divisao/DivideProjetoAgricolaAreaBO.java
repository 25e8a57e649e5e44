package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe responsavel pela divisao da area de acordo com os parametros fornecidos
 * na tela de divisao de área.
 * 
 * @see {@link ProjetoAgricolaArea}
 */
public class DivideProjetoAgricolaAreaBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Context ctx) throws Exception {
        ProjetoAgricolaArea areaOriginal = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
        Long qtdeDivisao = (Long) ctx.get("QUANTIDADEDIVISAO");
        // Every part gets an equal share of the original size. For example, 10 split 4 ways gives
        // 2.5 per area.
        BigDecimal novaArea = DecimalUtils.dividir(areaOriginal.getTamanhoArea(), BigDecimal.valueOf(qtdeDivisao.longValue()));
        List retorno = new ArrayList(0);
        ClonaProjetoAgricolaAreaBO bo = new ClonaProjetoAgricolaAreaBO();

        // The clone command puts its result under the same context key each time, so it is read
        // back right after every run. Each run also persists a new central-point copy.
        for (int i = 0; i < qtdeDivisao; i++) {
            // clona os dados basicos da area divisora
            bo.execute(ctx);

            // referencia o clone feitos (um clone para cada area criada)
            ProjetoAgricolaArea clone = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREACLONE");

            // This replaces the full size the clone copied from the original.
            clone.setTamanhoArea(novaArea);

            retorno.add(clone);
        }

        // Seta o tamanho da nova area no contexto
        ctx.set("TAMANHONOVAAREA", novaArea);

        // Seta o tamanho total da area dividida no contexto
        ctx.set("TOTALAREADIVIDIDA", areaOriginal.getTamanhoArea());

        // Seta o nivelTecnologicoPadrao que sera inicialmente colocado em cada
        // area
        ctx.set("NIVELTECNOLOGICOPADRAO", areaOriginal.getNivelTecnologico());

        // Seta o estagioPadrao que sera inicialmente colocado em cada area
        ctx.set("ESTAGIOPADRAO", areaOriginal.getEstagio());

        // Seta as novas areas no contexto
        ctx.set("PROJETOAGRICOLAAREALIST", retorno);
    }
}
