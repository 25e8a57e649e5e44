/*
 * Serializes and deserializes PerfilAcesso entities field by field through an entity reader and
 * writer. write emits eighteen fields in one fixed sequence. read fills the first two one-to-many
 * lists, and readOthers then fills the rest, so together they consume the fields in the same order
 * write produced them. getFields names the same sequence. The AtendimentoConfig and
 * TipoAtendimento references are stored as long ids: a lazy instance keeps only the id, while a
 * full instance gets the object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PerfilAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboDimensaoPerfAcesso;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboMedidaPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PerfilAcessoMapper implements IMapper {

    /**
     * Creates a full PerfilAcesso carrying only its primary key; read and readOthers fill the
     * remaining fields of the instance they are handed.
     */
    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey entity = new PerfilAcesso();
        entity.setPK(pk);
        return entity;
    }

    /**
     * Creates the lazy variant. readOthers and write recognise it and handle the AtendimentoConfig
     * and TipoAtendimento references as bare ids instead of objects.
     */
    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy entity = new PerfilAcessoLazy();
        entity.setPK(pk);
        return entity;
    }

    /**
     * Fills only the IndicadorPerfilPermissao and DashboardViewPermissao lists, passing
     * perfilAcesso as the linking field name. The cast requires ipk to be a PerfilAcesso,
     * otherwise a ClassCastException is thrown.
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PerfilAcesso entity = (PerfilAcesso) ipk;
        entity.setIndicadorPerfilPermissaoList(
            reader.readOneToManyList( ipk, IndicadorPerfilPermissao.class, "perfilAcesso" ));
        entity.setDashboardViewPermissaoList(
            reader.readOneToManyList( ipk, DashboardViewPermissao.class, "perfilAcesso" ));
        return entity;
    }

    /**
     * The scalar reads take no field name and are matched by position alone. Moving a line here
     * without moving its counterpart in write shifts every later value onto the wrong field.
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PerfilAcesso entity = (PerfilAcesso) ipk;
        entity.setIdnAdministrador(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        entity.setSglPerfilAcesso(reader.readString());
        entity.setDescricao(reader.readString());
        entity.setUsuarioList(
            reader.readOneToManyList( ipk, Usuario.class, "perfilAcesso" ));
        // Many-to-many lists go through a join entity. Here the target class comes before the join
        // class (Regra, then PerfilAcessoRegra), but writeManyToManyList takes the join class
        // first, so the two argument orders differ.
        entity.setRegraList(
            reader.readManyToManyList( ipk, Regra.class, PerfilAcessoRegra.class, "perfilAcesso", "regra" ));
        entity.setCuboDimensaoList(
            reader.readManyToManyList( ipk, CuboDimensao.class, CuboDimensaoPerfAcesso.class, "perfilAcesso", "cuboDimensao" ));
        entity.setCuboMedidaList(
            reader.readManyToManyList( ipk, CuboMedida.class, CuboMedidaPerfilAcesso.class, "perfilAcesso", "cuboMedida" ));
        entity.setRelatorioBIPerfilAcessoList(
            reader.readOneToManyList( ipk, RelatorioBIPerfilAcesso.class, "perfilAcesso" ));
        entity.setRelatorioBIPastaPerAceList(
            reader.readOneToManyList( ipk, RelatorioBIPastaPerAce.class, "perfilAcesso" ));
        entity.setIdnPontoObrigatorio(reader.readByte());
        entity.setIdnPromotor(reader.readByte());
        // tipoPonto is a plain long, not a reference, so it has no lazy branch, unlike the two
        // fields that follow.
        entity.setTipoPonto(reader.readLong());
        
        // A lazy instance receives only the stored AtendimentoConfig id, and a full instance gets
        // the object from readObject. The test is on ILazy, so any ILazy passed here must also be
        // a PerfilAcessoLazy or the cast fails.
        if (ipk instanceof ILazy) {
            ((PerfilAcessoLazy) entity).setAtendimentoConfig(reader.readLong());
        } else {
            entity.setAtendimentoConfig((AtendimentoConfig) reader.readObject(AtendimentoConfig.class));
        }
        
        if (ipk instanceof ILazy) {
            ((PerfilAcessoLazy) entity).setTipoAtendimentoPadrao(reader.readLong());
        } else {
            entity.setTipoAtendimentoPadrao((TipoAtendimento) reader.readObject(TipoAtendimento.class));
        }
        // sglAcaoSelecaoCliente is the last field, matching the final writeString in write.
        entity.setSglAcaoSelecaoCliente(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // There are eighteen names, in the order write emits them: two lists, four scalars, six
        // relation lists, three scalars, two references and a final string.
        return new String[]{"IndicadorPerfilPermissaoList","dashboardViewPermissaoList","idnAdministrador","idnAtivo","sglPerfilAcesso"
        ,"descricao","usuarioList","regraList","cuboDimensaoList","cuboMedidaList","relatorioBIPerfilAcessoList","relatorioBIPastaPerAceList"
        ,"idnPontoObrigatorio","idnPromotor","tipoPonto","atendimentoConfig","tipoAtendimentoPadrao","sglAcaoSelecaoCliente"};
    }

    @Override
    public String[] getIndexes() {
        // Lists the scalar fields and the two id references, ten names in all; none of the eight
        // collection fields appear.
        return new String[]{"idnAdministrador","idnAtivo","sglPerfilAcesso","descricao","idnPontoObrigatorio","idnPromotor","tipoPonto","atendimentoConfig","tipoAtendimentoPadrao","sglAcaoSelecaoCliente"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        // Each collection is written with the owning ipk and the perfilAcesso field name, and its
        // position in this sequence matches where read or readOthers reads it back.
        final PerfilAcesso entity = (PerfilAcesso) ipk;
        writer.writeOneToManyList(ipk, entity.getIndicadorPerfilPermissaoList(), IndicadorPerfilPermissao.class, "perfilAcesso");
        writer.writeOneToManyList(ipk, entity.getDashboardViewPermissaoList(), DashboardViewPermissao.class, "perfilAcesso");
        writer.writeByte(entity.getIdnAdministrador());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getSglPerfilAcesso());
        writer.writeString(entity.getDescricao());
        writer.writeOneToManyList(ipk, entity.getUsuarioList(), Usuario.class, "perfilAcesso");
        writer.writeManyToManyList(ipk, entity.getRegraList(), PerfilAcessoRegra.class, "perfilAcesso", Regra.class, "regra");
        writer.writeManyToManyList(ipk, entity.getCuboDimensaoList(), CuboDimensaoPerfAcesso.class, "perfilAcesso", CuboDimensao.class, "cuboDimensao");
        writer.writeManyToManyList(ipk, entity.getCuboMedidaList(), CuboMedidaPerfilAcesso.class, "perfilAcesso", CuboMedida.class, "cuboMedida");
        writer.writeOneToManyList(ipk, entity.getRelatorioBIPerfilAcessoList(), RelatorioBIPerfilAcesso.class, "perfilAcesso");
        writer.writeOneToManyList(ipk, entity.getRelatorioBIPastaPerAceList(), RelatorioBIPastaPerAce.class, "perfilAcesso");
        writer.writeByte(entity.getIdnPontoObrigatorio());
        writer.writeByte(entity.getIdnPromotor());
        writer.writeLong(entity.getTipoPonto());
        // Here the check is on the concrete PerfilAcessoLazy class, whereas readOthers tests
        // ILazy. A lazy entity writes the id it holds. A full one writes the referenced object's
        // id, or 0 when the reference is null, so an unset AtendimentoConfig is stored as 0.
        if (entity instanceof PerfilAcessoLazy) {
            writer.writeLong(AtendimentoConfig.class, ((PerfilAcessoLazy) entity).getIdAtendimentoConfig());
        } else {
            writer.writeLong(AtendimentoConfig.class, (entity.getAtendimentoConfig() != null) ? entity.getAtendimentoConfig().getIdAtendimentoConfig(): 0);
        }
        if (entity instanceof PerfilAcessoLazy) {
            writer.writeLong(TipoAtendimento.class, ((PerfilAcessoLazy) entity).getIdTipoAtendimentoPadrao());
        } else {
            writer.writeLong(TipoAtendimento.class, (entity.getTipoAtendimentoPadrao() != null) ? entity.getTipoAtendimentoPadrao().getIdTipoAtendimento(): 0);
        }
        writer.writeString(entity.getSglAcaoSelecaoCliente());
    }

    @Override
    public long getSignature() {
        return 689660004;
    }

    @Override
    public Class getParentEntity() {
         // No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
         return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
