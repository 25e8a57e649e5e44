/*
 * Turns a persisted Local row into a LocalCobrancaEntity. It first builds the city, state, country
 * and GPS-seat entities, then packs their identities and the address fields into a LocalizacaoVO.
 * That value object becomes the entity's location.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemPontoGpsAreaSedePorLocal;

public class LocalCobrancaEntityFactory {
    /**
     * Returns null for a null source, so callers such as the repository's getByPk pass a missing
     * row straight through as null.
     */
    public LocalCobrancaEntity createFrom(Local localCobranca) {
        if (localCobranca == null) {
            return null;
        } else {

            // The city is converted unconditionally, and only its identity is kept in the
            // LocalizacaoVO.
            CidadeEntity cidadeEntity = new CidadeEntityFactory().createFrom(localCobranca.getCidade());

            // Only the fiscal state is read; the state and the country are both derived from it.
            UnidadeFederativa uf = localCobranca.getUnidadeFederativaFiscal();

            UnidadeFederativaEntity ufEntity = null;

            // With no fiscal state, both the state and country identities stay null in the
            // resulting location.
            if (uf != null) {
                ufEntity = new UnidadeFederativaEntityFactory().create(uf);
            }

            PaisEntity paisEntity = null;

            // The country is taken from the state's own country rather than from the Local, so it
            // exists only when a fiscal state does.
            if (uf != null) {
                paisEntity = new PaisEntityFactory().create(uf.getPais());
            }


            // Looks up the GPS point of the seat area for this local and converts it into an
            // entity. Unlike the city, state and country, the full PontoGpsEntity is embedded, not
            // just its identity.
            PontoGps pontoGpsSede = ObtemPontoGpsAreaSedePorLocal.getPontoGpsSede(localCobranca);
            PontoGpsEntity pontoSedeEntity = new PontoGpsEntityFactory().create(pontoGpsSede);

            LocalizacaoVO localizacao = new LocalizacaoVO(
                    localCobranca.getLogradouro(),
                    localCobranca.getNumeroLogradouro(),
                    localCobranca.getCaixaPostal(),
                    localCobranca.getComplemento(),
                    localCobranca.getCep(),
                    localCobranca.getBairro(),
                    cidadeEntity.getId(),
                    ufEntity != null ? ufEntity.getId() : null,
                    paisEntity != null ? paisEntity.getId() : null,
                    pontoSedeEntity
            );

            // The entity key comes from getIdLocal, so the entity's Identity matches the Local's
            // primary key.
            LocalCobrancaEntity entity = new LocalCobrancaEntity(
                    localCobranca.getIdLocal(),
                    localCobranca.getDescricao(),
                    localizacao
            );

            return entity;

        }
    }
}
