/*
 * Builds RotaEntity instances in three ways: empty for a new route, from a stored Rota row, or
 * from a RotaTO sent by a caller. The row-based path copies scalar fields and turns the referenced
 * frequency type, creating user and route-user rows into Identity references. The entity therefore
 * holds ids rather than loaded objects.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IRotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityFactory;

import java.util.ArrayList;
import java.util.List;

public class RotaEntityFactory {

    UsuarioEntityFactory usuarioFactory;

    public RotaEntityFactory() {
        this.usuarioFactory = new UsuarioEntityFactory();
    }

    /**
     * Lets a caller supply the UsuarioEntityFactory instead of having a new one created.
     */
    public RotaEntityFactory(UsuarioEntityFactory usuarioFactory) {
        this.usuarioFactory = usuarioFactory;
    }

    /**
     * Unlike the other builders, starts the route-user list as an empty list, so it is non-null.
     */
    public RotaEntity createNew() {
        RotaEntity r = new RotaEntity();
        r.rotaUsuarioList = new ArrayList<Identity<RotaUsuarioEntity>>();
        return r;
    }

    public RotaEntity create(Rota rota)
            throws LogicException {

        RotaEntity rotaEntity = null;
        // A null row yields a null entity, which getByPk then returns as is.
        if (rota == null) {
            rotaEntity = null;
        } else {
            try {
                rotaEntity = new RotaEntity();

                rotaEntity.codigo = rota.getCodigo();
                rotaEntity.dataBase = rota.getBaseData();
                rotaEntity.dataCadastro = rota.getDataCadastro();
                rotaEntity.dataFimVigencia = rota.getDataFimVigencia();
                rotaEntity.dataInicioVigencia = rota.getDataInicioVigencia();
                rotaEntity.descricao = rota.getDescricao();
                rotaEntity.idnOrdemObrigatoria = rota.getIdnOrdemObrigatoria();
                rotaEntity.pk = rota.getPK();

                // rota usuario list
                IRotaUsuarioDAO dao = (IRotaUsuarioDAO) DAOFactory.getDao(RotaUsuario.class);
                List<RotaUsuario> rotaUsuarioList = rota.getRotaUsuarioList();

                List<Identity<RotaUsuarioEntity>> list

                        = new ArrayList<Identity<RotaUsuarioEntity>>();
                // Each stored RotaUsuario becomes one Identity, in the order the row returns them.
                for (RotaUsuario ru : rotaUsuarioList) {
                    Identity<RotaUsuarioEntity> identity = Identity.createFrom(ru);
                    list.add(identity);
                }

                rotaEntity.rotaUsuarioList = list;

                // tipo frequencia
                rotaEntity.tipoFrequencia = Identity.createFrom(rota.getTipoFrequencia());

                // usuario
                rotaEntity.usuario = Identity.createFrom(rota.getUsuarioGerador());

            } catch (DAOException e) {
                // A DAOException from obtaining the DAO is rethrown as LogicException, which
                // getByPk in turn wraps as RepositoryException.
                throw new LogicException(e);

            }
        }
        return rotaEntity;
    }

    /**
     * The creating user comes from usuarioLogado, not from the TO, and the route-user list is left
     * null, so this entity carries no links.
     */
    public RotaEntity create(RotaTO to, Long usuarioLogado) {
        Identity<TipoFrequenciaEntity> itf = new Identity<TipoFrequenciaEntity>(to.getIdTipoFrequencia()
        );
        Identity<UsuarioEntity> iusuario = new Identity<UsuarioEntity>(usuarioLogado);
        return new RotaEntity(to.getIdRota(), to.getDescricao(), itf,
                to.getDataBase(), to.getCodigo(), to.getIdnOrdemObrigatoria(),
                iusuario,
                to.getDataCadastro(), to.getDataInicioVigencia(), to.getDataFimVigencia(), null
        );
    }
}
