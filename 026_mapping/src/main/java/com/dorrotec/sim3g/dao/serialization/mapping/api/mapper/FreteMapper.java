/*
 * Converts Frete entities to and from storage streams under the IMapper contract. read consumes
 * nothing, so every field comes from readOthers in the exact sequence write produces, with scalars
 * interleaved among the references. References are stored as class-tagged long keys, with 0 for an
 * absent one. The OperacaoFrete children go through the one-to-many list calls, addressed by the
 * owning entity and the name "frete". Lazy instances from createLazyInstance keep raw keys, while
 * plain ones from createInstance get loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FreteLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class FreteMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Frete();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FreteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity without touching the reader, because all stored values are consumed by
     * readOthers. Reading a field here would also require write to emit it first.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Frete entity = (Frete) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        Frete entity = (Frete) ipk;

        // Every reference block reads its field's key slot whether the entity is lazy or not,
        // which keeps later fields aligned. The check repeats for each field but gives the same
        // answer for one entity.
        if (ipk instanceof ILazy) {
            // Field: usuario
            ((FreteLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy) {
            // Field: tipoFrete
            ((FreteLazy) entity).setTipoFrete(reader.readLong());
        } else {
            entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
        }

        if (ipk instanceof ILazy) {
            // Field: parceiro
            ((FreteLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        if (ipk instanceof ILazy) {
            // Field: regiao
            ((FreteLazy) entity).setRegiao(reader.readLong());
        } else {
            entity.setRegiao((Regiao) reader.readObject(Regiao.class));
        }

        if (ipk instanceof ILazy) {
            // Field: local
            ((FreteLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            // Field: tipologia
            ((FreteLazy) entity).setTipologia(reader.readLong());
        } else {
            entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
        }

        if (ipk instanceof ILazy) {
            // Field: unidadeMedida
            ((FreteLazy) entity).setUnidadeMedida(reader.readLong());
        } else {
            entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }
        // Scalars sit between the references at the positions write uses, so inicioVigencia and
        // fimVigencia must be read right after unidadeMedida and before segmento.
        entity.setInicioVigencia(reader.readDate());
        entity.setFimVigencia(reader.readDate());

        if (ipk instanceof ILazy) {
            // Field: segmento
            ((FreteLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        entity.setValor(reader.readBigDecimal());

        if (ipk instanceof ILazy) {
            // Field: cidadeOrigem
            ((FreteLazy) entity).setCidadeOrigem(reader.readLong());
        } else {
            // cidadeOrigem and cidadeDestino are both stored under Cidade.class, so only their
            // position tells them apart. Swapping these two blocks, here or in write, would
            // silently swap the two values.
            entity.setCidadeOrigem((Cidade) reader.readObject(Cidade.class));
        }

        if (ipk instanceof ILazy) {
            // Field: cidadeDestino
            ((FreteLazy) entity).setCidadeDestino(reader.readLong());
        } else {
            entity.setCidadeDestino((Cidade) reader.readObject(Cidade.class));
        }
        entity.setIdnAtivo(reader.readByte());

        if (ipk instanceof ILazy) {
            // Field: transportador
            ((FreteLazy) entity).setTransportador(reader.readLong());
        } else {
            // transportador shares Parceiro.class with parceiro above, and only its place after
            // idnAtivo distinguishes the two keys.
            entity.setTransportador((Parceiro) reader.readObject(Parceiro.class));
        }
        entity.setSglFatorFrete(reader.readString());
        entity.setValorMinimo(reader.readBigDecimal());
        entity.setValorMaximo(reader.readBigDecimal());
        entity.setPesoMinimo(reader.readBigDecimal());
        entity.setPesoMaximo(reader.readBigDecimal());

        if (ipk instanceof ILazy) {
            // Field: ufOrigem
            ((FreteLazy) entity).setUfOrigem(reader.readLong());
        } else {
            // ufOrigem and ufDestino are both tagged UnidadeFederativa.class, so their order here
            // must match write exactly.
            entity.setUfOrigem((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }

        if (ipk instanceof ILazy) {
            // Field: ufDestino
            ((FreteLazy) entity).setUfDestino(reader.readLong());
        } else {
            entity.setUfDestino((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }
        // diasEntrega comes before the OperacaoFrete list. The list is read for lazy and plain
        // instances alike, using the owner and the "frete" name that write passes to
        // writeOneToManyList, and localFilial follows it.
        entity.setDiasEntrega(reader.readBigDecimal());

        // Field: operacaoFreteList
        entity.setOperacaoFreteList(reader.readOneToManyList(ipk, OperacaoFrete.class, "frete"));

        if (ipk instanceof ILazy) {
            // Field: localFilial
            ((FreteLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }

        return entity;
    }

    /**
     * Lists the 25 names in storage order, matching write and readOthers, with operacaoFreteList
     * between diasEntrega and localFilial.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "usuario", "tipoFrete", "parceiro", "regiao", "local", "tipologia",
                "unidadeMedida", "inicioVigencia", "fimVigencia", "segmento", "valor",
                "cidadeOrigem", "cidadeDestino", "idnAtivo", "transportador", "sglFatorFrete",
                "valorMinimo", "valorMaximo", "pesoMinimo", "pesoMaximo", "ufOrigem", "ufDestino",
                "diasEntrega", "operacaoFreteList", "localFilial" };
    }

    /**
     * Uses the same order as getFields but leaves out operacaoFreteList, so this array has 24
     * entries against 25. localFilial sits at index 23 here and at index 24 in getFields.
     */
    public String[] getIndexes() {
        return new String[] { "usuario", "tipoFrete", "parceiro", "regiao", "local", "tipologia",
                "unidadeMedida", "inicioVigencia", "fimVigencia", "segmento", "valor",
                "cidadeOrigem", "cidadeDestino", "idnAtivo", "transportador", "sglFatorFrete",
                "valorMinimo", "valorMaximo", "pesoMinimo", "pesoMaximo", "ufOrigem", "ufDestino",
                "diasEntrega", "localFilial" };
    }

    /**
     * Emits values in the order readOthers consumes them. A reference missing from a plain entity
     * becomes key 0: a Frete with no usuario writes 0 under Usuario.class, while a FreteLazy
     * writes its stored id as is.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Frete entity = (Frete) ipk;
        if (entity instanceof FreteLazy) {
            // Field: usuario
            writer.writeLong(Usuario.class, ((FreteLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class,
                    entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: tipoFrete
            writer.writeLong(TipoFrete.class, ((FreteLazy) entity).getIdTipoFrete());
        } else {
            writer.writeLong(TipoFrete.class,
                    entity.getTipoFrete() != null ? entity.getTipoFrete().getIdTipoFrete() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: parceiro
            writer.writeLong(Parceiro.class, ((FreteLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class,
                    entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: regiao
            writer.writeLong(Regiao.class, ((FreteLazy) entity).getIdRegiao());
        } else {
            writer.writeLong(Regiao.class,
                    entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: local
            writer.writeLong(Local.class, ((FreteLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class,
                    entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: tipologia
            writer.writeLong(Tipologia.class, ((FreteLazy) entity).getIdTipologia());
        } else {
            writer.writeLong(Tipologia.class,
                    entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: unidadeMedida
            writer.writeLong(UnidadeMedida.class, ((FreteLazy) entity).getIdUnidadeMedida());
        } else {
            writer.writeLong(UnidadeMedida.class,
                    entity.getUnidadeMedida() != null ? entity.getUnidadeMedida()
                            .getIdUnidadeMedida() : 0);
        }
        // The dates, and later the BigDecimal, byte and String scalars, are written inline between
        // references at the same positions readOthers reads them.
        writer.writeDate(entity.getInicioVigencia());
        writer.writeDate(entity.getFimVigencia());
        if (entity instanceof FreteLazy) {
            // Field: segmento
            writer.writeLong(Segmento.class, ((FreteLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class,
                    entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        }
        writer.writeBigDecimal(entity.getValor());
        if (entity instanceof FreteLazy) {
            // Field: cidadeOrigem
            writer.writeLong(Cidade.class, ((FreteLazy) entity).getIdCidadeOrigem());
        } else {
            writer.writeLong(Cidade.class,
                    entity.getCidadeOrigem() != null ? entity.getCidadeOrigem().getIdCidade() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: cidadeDestino
            writer.writeLong(Cidade.class, ((FreteLazy) entity).getIdCidadeDestino());
        } else {
            writer.writeLong(Cidade.class,
                    entity.getCidadeDestino() != null ? entity.getCidadeDestino().getIdCidade() : 0);
        }
        writer.writeByte(entity.getIdnAtivo());
        if (entity instanceof FreteLazy) {
            // Field: transportador
            writer.writeLong(Parceiro.class, ((FreteLazy) entity).getIdTransportador());
        } else {
            // Written under Parceiro.class just like parceiro, so only position separates the two
            // keys.
            writer.writeLong(Parceiro.class,
                    entity.getTransportador() != null ? entity.getTransportador().getIdParceiro()
                            : 0);
        }
        writer.writeString(entity.getSglFatorFrete());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getValorMaximo());
        writer.writeBigDecimal(entity.getPesoMinimo());
        writer.writeBigDecimal(entity.getPesoMaximo());
        if (entity instanceof FreteLazy) {
            // Field: ufOrigem
            writer.writeLong(UnidadeFederativa.class, ((FreteLazy) entity).getIdUfOrigem());
        } else {
            // Origin is written before destination, both tagged UnidadeFederativa.class, matching
            // the read order.
            writer.writeLong(UnidadeFederativa.class,
                    entity.getUfOrigem() != null ? entity.getUfOrigem().getIdUnidadeFederativa() : 0);
        }
        if (entity instanceof FreteLazy) {
            // Field: ufDestino
            writer.writeLong(UnidadeFederativa.class, ((FreteLazy) entity).getIdUfDestino());
        } else {
            writer.writeLong(UnidadeFederativa.class,
                    entity.getUfDestino() != null ? entity.getUfDestino().getIdUnidadeFederativa()
                            : 0);
        }
        // diasEntrega goes just before the child list. The list is written for lazy and plain
        // entities alike, with the owner, OperacaoFrete.class and "frete" as readOneToManyList
        // receives them.
        writer.writeBigDecimal(entity.getDiasEntrega());

        // Field: operacaoFreteList
        writer.writeOneToManyList(ipk, entity.getOperacaoFreteList(), OperacaoFrete.class, "frete");

        // localFilial comes last, after the child list, matching its final place in readOthers and
        // getFields.
        if (entity instanceof FreteLazy) {
            // Field: localFilial
            writer.writeLong(Local.class, ((FreteLazy) entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class,
                    entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
        }
    }

    /**
     * Returns a fixed value that differs from the values in the other two mappers.
     */
    public long getSignature() {
        return 3028149388L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
