/*
 * Converts a grid row into a UsuarioVeiculo entity: the row's id fills both the entity key and the
 * user reference, and idVeiculo, when set, fills the vehicle reference. toEntity() starts from a
 * new UsuarioVeiculo, while toEntity(entity) fills one passed in, so set idVeiculo before either
 * call.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Grid row linking a user (the row id) to a vehicle.
 */
public class UsuarioVeiculoTO extends ASlickGridKey {

    private Long idVeiculo;

    public Long getIdVeiculo() {
        return idVeiculo;
    }

    public void setIdVeiculo(Long idVeiculo) {
        this.idVeiculo = idVeiculo;
    }

    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new UsuarioVeiculo());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        UsuarioVeiculo uv = (UsuarioVeiculo) entity;
        // The same grid id is used as the link's own key and as the user's identity, so the link
        // key always equals the user key.
        uv.setPK(getId());
        uv.setUsuario(ModelUtil.fromIdentity(Identity.createFrom(getId()), Usuario.class));
        // Without a vehicle the link keeps whatever vehicle the entity already had.
        if (idVeiculo != null) {
            uv.setVeiculo(ModelUtil.fromIdentity(Identity.createFrom(idVeiculo), Veiculo.class));
        }
        return uv;
    }
}
