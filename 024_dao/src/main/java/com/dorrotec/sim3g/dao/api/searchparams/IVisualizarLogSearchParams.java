/*
 * Declares filter accessors for querying logs. The date range is split into Date values (de, ate)
 * with separate hour strings, alongside a table name, a record id, an operation code, a user id
 * and a free-text termo. Each getter has a matching setter.
 */
package com.dorrotec.sim3g.dao.api.searchparams;

import com.dorrotec.util.api.to.ISearchParams;

import java.util.Date;

public interface IVisualizarLogSearchParams extends ISearchParams {

    Date getAte();

    Date getDe();

    String getHoraAte();

    String getHoraDe();

    Long getIdRegister();

    Integer getOperacao();

    String getTable();

    String getTermo();

    Long getUsuario();

    void setAte(Date ate);

    void setDe(Date de);

    void setHoraAte(String horaAte);

    void setHoraDe(String horaDe);

    void setIdRegister(Long idRegister);

    void setOperacao(Integer operacao);

    void setTable(String table);

    void setTermo(String termo);

    void setUsuario(Long usuario);

}
