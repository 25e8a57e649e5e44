/*
 * Extends IDAO and IEntidadeVinculoAnonimizavelDAO with a paged Segmento listing and a count over
 * the same filters without paging or Class. It also adds getSegmentoAnonimizado, which returns a
 * single Segmento.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.Segmento;

import java.util.List;

public interface ISegmentoDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {
    public List getList(String codigo, String nome, String descricao, String observacao, Byte[] situacoes, Byte[] segmentosUsados, int start, int limit, Class clazz);
    
    public int getCount(String codigo, String nome, String descricao, String observacao, Byte[] situacoes, Byte[] segmentosUsados);

    public Segmento getSegmentoAnonimizado();
}
