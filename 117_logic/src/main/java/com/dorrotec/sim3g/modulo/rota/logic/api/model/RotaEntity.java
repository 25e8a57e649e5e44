/*
 * Read-only view of a route in the logic layer: descriptive data, validity dates, and Identity
 * references to its frequency type, its creating user and its route-user links. Its constructors
 * and fields are package-private, so only same-package code builds it. RotaEntityFactory creates
 * instances, and RotaEntityRepository reads the fields directly when persisting. It has no
 * setters.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;
import java.util.List;

public class RotaEntity
        implements IEntity<RotaEntity> {

    /**
     * 0 marks a route not yet stored; RotaEntityRepository.add inserts a row in that case and
     * writes the new key back.
     */
    long pk;

    String descricao;

    Identity<TipoFrequenciaEntity> tipoFrequencia;

    Date dataBase;

    String codigo;

    /**
     * Kept as a long numeric flag and passed unchanged to and from the Rota row.
     */
    long idnOrdemObrigatoria;

    Identity<UsuarioEntity> usuario;

    Date dataCadastro;

    Date dataInicioVigencia;

    Date dataFimVigencia;

    /**
     * Depends on how the entity was built: createNew gives an empty list, create(Rota) gives one
     * Identity per stored link, and create(RotaTO, Long) leaves it null.
     */
    List<Identity<RotaUsuarioEntity>> rotaUsuarioList;

    RotaEntity() {
    }

    RotaEntity(long pk, String descricao,
               Identity<TipoFrequenciaEntity> tipoFrequencia, Date dataBase, String codigo,
               long idnOrdemObrigatoria, Identity<UsuarioEntity> usuario, Date dataCadastro,
               Date dataInicioVigencia, Date dataFimVigencia,
               List<Identity<RotaUsuarioEntity>> rotaUsuarioList) {
        super();
        this.pk = pk;
        this.descricao = descricao;
        this.tipoFrequencia = tipoFrequencia;
        this.dataBase = dataBase;
        this.codigo = codigo;
        this.idnOrdemObrigatoria = idnOrdemObrigatoria;
        this.usuario = usuario;
        this.dataCadastro = dataCadastro;
        this.dataInicioVigencia = dataInicioVigencia;
        this.dataFimVigencia = dataFimVigencia;
        this.rotaUsuarioList = rotaUsuarioList;
    }

    @Override
    public Identity<RotaEntity> getId() {
        return new Identity<>(this.pk);
    }

    public long getPk() {
        return this.pk;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Identity<TipoFrequenciaEntity> getTipoFrequencia() {
        return this.tipoFrequencia;
    }

    public Date getDataBase() {
        return this.dataBase;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public long getIdnOrdemObrigatoria() {
        return this.idnOrdemObrigatoria;
    }

    public Identity<UsuarioEntity> getUsuario() {
        return this.usuario;
    }

    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    public Date getDataInicioVigencia() {
        return this.dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return this.dataFimVigencia;
    }

    public List<Identity<RotaUsuarioEntity>> getRotaUsuarioList() {
        return this.rotaUsuarioList;
    }


}
