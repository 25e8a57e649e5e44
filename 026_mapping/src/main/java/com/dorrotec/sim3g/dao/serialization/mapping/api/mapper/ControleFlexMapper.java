/*
 * Stores and loads ControleFlex entities, splitting the read across two calls. read consumes the
 * active flag, the description, the balances, the GrupoProduto reference and the discount and
 * surcharge limits. readOthers continues with six further references, the ControleFlexMovimento
 * child list and the operation date. write emits every field in one pass in exactly that combined
 * order, which is also the getFields order, so read must run before readOthers on the same reader.
 * Lazy instances hold reference ids instead of loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleFlexLazy;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ControleFlexMapper implements IMapper {
    @Override
    public long getSignature() {
        return 423949667L;
    }

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk;
        ipk = new ControleFlex();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * The lazy object must also be a ControleFlex, since read and readOthers cast every incoming
     * instance to ControleFlex before checking for laziness.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy lazy;
        lazy = new ControleFlexLazy();
        lazy.setPK(pk);
        return lazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ControleFlex entity = (ControleFlex) ipk;
        // This is the first field in the stream, and its position must match the writeByte call at
        // the start of write.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        // This is the only decimal read through the overload that takes a boolean; write stores it
        // with the same writeBigDecimal call as the others.
        entity.setPercentualMaximo(reader.readBigDecimal(true));
        entity.setSaldoDisponivel(reader.readBigDecimal());
        entity.setSaldoLiberar(reader.readBigDecimal());
        entity.setSaldoFlex(reader.readBigDecimal());
        // GrupoProduto sits between the decimal fields, so moving this block here or in write
        // shifts every later field.
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }
        entity.setValorMinimoDesconto(reader.readBigDecimal());
        entity.setValorMaximoAcrescimo(reader.readBigDecimal());
        entity.setValorMaximoDesconto(reader.readBigDecimal());
        entity.setPercentualMinimoDesconto(reader.readBigDecimal());
        entity.setPercentualMaximoAcrescimo(reader.readBigDecimal());
        entity.setPercentualMaximoDesconto(reader.readBigDecimal());
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ControleFlex entity = (ControleFlex) ipk;
        // readOthers resumes right after percentualMaximoDesconto, where read stopped.
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setFlex(reader.readLong());
        } else {
            entity.setFlex((Flex) reader.readObject(Flex.class));
        }
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setGrupoParceiro(reader.readLong());
        } else {
            entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        // localFilial is also a Local and is read right after local. Swapping these two blocks
        // here or in write would exchange the two ids without any error.
        if (ipk instanceof ILazy) {
            ((ControleFlexLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }
        // Children are bound through their "controleFlex" field, which must match the name given
        // to writeOneToManyList.
        entity.setControleFlexMovimentoList(reader.readOneToManyList(ipk, ControleFlexMovimento.class, "controleFlex"));
        // The date comes after the child list, both here and in write.
        entity.setDataOperacao(reader.readDate());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The order here follows the stream order: the fields from read first, then those from
        // readOthers.
        return new String[]{"idnAtivo", "descricao", "percentualMaximo", "saldoDisponivel", "saldoLiberar", "saldoFlex", "grupoProduto", "valorMinimoDesconto", "valorMaximoAcrescimo", "valorMaximoDesconto", "percentualMinimoDesconto", "percentualMaximoAcrescimo", "percentualMaximoDesconto", "flex", "usuario", "parceiro", "grupoParceiro", "local", "localFilial", "controleFlexMovimentoList", "dataOperacao"};
    }

    @Override
    public String[] getIndexes() {
        // This is the getFields list without controleFlexMovimentoList, so the child list is not
        // indexed.
        return new String[]{"idnAtivo", "descricao", "percentualMaximo", "saldoDisponivel", "saldoLiberar", "saldoFlex", "grupoProduto", "valorMinimoDesconto", "valorMaximoAcrescimo", "valorMaximoDesconto", "percentualMinimoDesconto", "percentualMaximoAcrescimo", "percentualMaximoDesconto", "flex", "usuario", "parceiro", "grupoParceiro", "local", "localFilial", "dataOperacao"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ControleFlex entity = (ControleFlex) ipk;
        // Everything from here through the GrupoProduto-limits block is what read consumes; the
        // rest belongs to readOthers.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeBigDecimal(entity.getPercentualMaximo());
        writer.writeBigDecimal(entity.getSaldoDisponivel());
        writer.writeBigDecimal(entity.getSaldoLiberar());
        writer.writeBigDecimal(entity.getSaldoFlex());
        // A lazy entity writes the id it holds, while a full entity writes the loaded object's id,
        // or 0 when the reference is null.
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(GrupoProduto.class, ((ControleFlexLazy) entity).getIdGrupoProduto());
        } else {
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
        }
        writer.writeBigDecimal(entity.getValorMinimoDesconto());
        writer.writeBigDecimal(entity.getValorMaximoAcrescimo());
        writer.writeBigDecimal(entity.getValorMaximoDesconto());
        writer.writeBigDecimal(entity.getPercentualMinimoDesconto());
        writer.writeBigDecimal(entity.getPercentualMaximoAcrescimo());
        writer.writeBigDecimal(entity.getPercentualMaximoDesconto());
        // The six references from here on are written in the order readOthers reads them: flex,
        // usuario, parceiro, grupoParceiro, local, localFilial.
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(Flex.class, ((ControleFlexLazy) entity).getIdFlex());
        } else {
            writer.writeLong(Flex.class, entity.getFlex() != null ? entity.getFlex().getIdFlex() : 0);
        }
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(Usuario.class, ((ControleFlexLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(Parceiro.class, ((ControleFlexLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(GrupoParceiro.class, ((ControleFlexLazy) entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
        }
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(Local.class, ((ControleFlexLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof ControleFlexLazy) {
            writer.writeLong(Local.class, ((ControleFlexLazy) entity).getIdLocalFilial());
        } else {
            // localFilial is written with Local.class and the Local id getter, so a null
            // localFilial becomes 0 like the other references.
            writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
        }
        // The child list is written before the date to mirror readOthers.
        writer.writeOneToManyList(ipk, entity.getControleFlexMovimentoList(), ControleFlexMovimento.class, "controleFlex");
        writer.writeDate(entity.getDataOperacao());
    }

    @Override
    public Class getParentEntity() {
        // Returns null because ControleFlex is mapped with no parent entity, and
        // getParentFieldIndex returns 0 alongside it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
