/*
 * Binds Demanda to a PocketDAO subclass and gives each getValidador call a new DemandaValidacao.
 * The filtered getList throws RuntimeException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDemandaDAO;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.validation.api.entity.DemandaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;

public class DemandaDAO extends PocketDAO implements IDemandaDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemandaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Demanda.class;
    }

    @Override
    public SearchReturn getList(String condSqlLike, Byte[] condIdnAtivo, Long[] condSafraIdIn, Long[] condCulturaIdIn, Long[] condDemandaTipoIdIn, Long[] condProfissionalIdIn, Long[] condClienteIdIn, Date condDataDemandaAposEmissao, Date condDataDemandaAntesEmissao, Long condIdUsuarioAutenticado, int primeiroRegistro, int qtdRegistroPorPagina, Class demandaPesquisaTOClass) {
        throw new RuntimeException("Não implementado");
    }

}
