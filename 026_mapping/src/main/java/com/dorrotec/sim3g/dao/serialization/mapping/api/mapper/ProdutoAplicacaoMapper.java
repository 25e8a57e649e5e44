/*
 * Converts ProdutoAplicacao entities to and from a sequential stored form under the IMapper
 * contract. The stream is read in two steps: read takes the first three references and readOthers
 * continues with everything after them. write emits the whole sequence in one pass, in the order
 * that getFields lists. Single references are stored as long ids and become objects on a full
 * instance or stay ids on a lazy one. The three child lists are handed to the reader and writer
 * with this entity as owner and "produtoAplicacao" as the back-reference field. The image list
 * pairs with ProdutoAplicacaoImagemMapper, which stores that field as the parent id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoAplicacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class ProdutoAplicacaoMapper
implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoAplicacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoAplicacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only produto, produtoCarencia and produtoCompendio, leaving the reader positioned at
     * produtoRecomendado for readOthers. Calling readOthers without this step first would read
     * every field from the wrong position.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAplicacao entity =
        (ProdutoAplicacao)ipk;
        // Each reference uses the same branch. An ILazy instance, which the cast requires to be a
        // ProdutoAplicacaoLazy, stores the raw id from readLong. A full instance stores whatever
        // readObject builds for that class.
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto)reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setProdutoCarencia(reader.readLong());
        } else {
            entity.setProdutoCarencia((ProdutoCarencia)reader.readObject(ProdutoCarencia.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setProdutoCompendio(reader.readLong());
        } else {
            entity.setProdutoCompendio((ProdutoCompendio)reader.readObject(ProdutoCompendio.class));
        }
        return entity;
    }

    /**
     * Continues the stream where read stopped and consumes the remaining 26 names of getFields in
     * order. The count includes the two lists here and the image list further down, because they
     * occupy positions in the sequence.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAplicacao entity =
        (ProdutoAplicacao)ipk;
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setProdutoRecomendado(reader.readLong());
        } else {
            entity.setProdutoRecomendado((ProdutoRecomendado)reader.readObject(ProdutoRecomendado.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setProjetoAgricolaArea(reader.readLong());
        } else {
            entity.setProjetoAgricolaArea((ProjetoAgricolaArea)reader.readObject(ProjetoAgricolaArea.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setOcorrenciaIdentificada(reader.readLong());
        } else {
            entity.setOcorrenciaIdentificada((OcorrenciaIdentificada)reader.readObject(OcorrenciaIdentificada.class));
        }
        // Passes the owning entity, the child type and "produtoAplicacao", the child field that
        // points back to this entity. The matching writeOneToManyList calls sit at the same
        // positions in write.
        entity.setOcorrenciaIPrAplicacaoList(reader.readOneToManyList(ipk, OcorrenciaIPrAplicacao.class, "produtoAplicacao"));
        entity.setProdutoRecProAplicacaoList(reader.readOneToManyList(ipk, ProdutoRecProAplicacao.class, "produtoAplicacao"));
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setAtendimento(reader.readLong());
        } else {
            entity.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
        }
        entity.setDescricao(reader.readString());
        entity.setTamanhoArea(reader.readBigDecimal());
        entity.setCapacidadePulverizador(reader.readBigDecimal());
        entity.setDoseBomba(reader.readBigDecimal());
        entity.setObservacaoIntegracao(reader.readString());
        // idnExportadoERP is a single byte, matching writeByte in write. Reading it with any wider
        // method would shift every field after it.
        entity.setIdnExportadoERP(reader.readByte());
        entity.setCodigoERP(reader.readString());
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setVistoria(reader.readLong());
        } else {
            entity.setVistoria((Vistoria)reader.readObject(Vistoria.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setPontoGpsArea(reader.readLong());
        } else {
            entity.setPontoGpsArea((PontoGpsArea)reader.readObject(PontoGpsArea.class));
        }
        // data and dataAplicacao share a type. Swapping their order here or in write would raise
        // no error and would silently exchange the two values.
        entity.setData(reader.readDate());
        entity.setDataAplicacao(reader.readDate());
        entity.setModoAplicacao(reader.readString());
        entity.setDosagem(reader.readBigDecimal());
        entity.setVazao(reader.readBigDecimal());
        entity.setPercentualAcertoAplicacao(reader.readBigDecimal());
        entity.setResultadoAplicacao(reader.readString());
        // The image list sits between resultadoAplicacao and unidadeMedida in both this method and
        // write. Any move has to be made in both places.
        entity.setProdutoAplicacaoImagemList(reader.readOneToManyList(ipk, ProdutoAplicacaoImagem.class, "produtoAplicacao"));
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoLazy)entity).setUnidadeMedida(reader.readLong());
        } else {
            entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
        }
        entity.setHora(reader.readString());
        return entity;
    }

    /**
     * Lists all 29 stored fields, including the three one-to-many lists, in the exact order write
     * emits them and read plus readOthers consume them.
     */
    public String[] getFields()
    throws PersistenceException {
        return new String[] {
            "produto",
            "produtoCarencia",
            "produtoCompendio",
            "produtoRecomendado",
            "usuario",
            "projetoAgricolaArea",
            "ocorrenciaIdentificada",
            "ocorrenciaIPrAplicacaoList",
            "produtoRecProAplicacaoList",
            "atendimento",
            "descricao",
            "tamanhoArea",
            "capacidadePulverizador",
            "doseBomba",
            "observacaoIntegracao",
            "idnExportadoERP",
            "codigoERP",
            "vistoria",
            "pontoGpsArea",
            "data",
            "dataAplicacao",
            "modoAplicacao",
            "dosagem",
            "vazao",
            "percentualAcertoAplicacao",
            "resultadoAplicacao",
            "produtoAplicacaoImagemList",
            "unidadeMedida",
            "hora"
        };
    }

    /**
     * Same names as getFields minus the three one-to-many lists, giving 26 entries. Each list is
     * reached through its child's "produtoAplicacao" field rather than through a value of its own.
     */
    public String[] getIndexes() {
        return new String[] {
            "produto",
            "produtoCarencia",
            "produtoCompendio",
            "produtoRecomendado",
            "usuario",
            "projetoAgricolaArea",
            "ocorrenciaIdentificada",
            "atendimento",
            "descricao",
            "tamanhoArea",
            "capacidadePulverizador",
            "doseBomba",
            "observacaoIntegracao",
            "idnExportadoERP",
            "codigoERP",
            "vistoria",
            "pontoGpsArea",
            "data",
            "dataAplicacao",
            "modoAplicacao",
            "dosagem",
            "vazao",
            "percentualAcertoAplicacao",
            "resultadoAplicacao",
            "unidadeMedida",
            "hora"
        };
    }

    /**
     * Emits every field in a single pass. The first three writes are what read consumes and the
     * rest are what readOthers consumes, so the split between the two read methods has no
     * counterpart here.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAplicacao entity =
        (ProdutoAplicacao)ipk;
        // A lazy entity writes the id it holds. A full one writes the referenced object's id, so a
        // Produto with id 7 writes 7, and a null produto writes 0L. All ten single references
        // follow this pattern.
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(Produto.class, ((ProdutoAplicacaoLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(ProdutoCarencia.class, ((ProdutoAplicacaoLazy)entity).getIdProdutoCarencia());
        } else {
            writer.writeLong(ProdutoCarencia.class, (entity.getProdutoCarencia() != null ? entity.getProdutoCarencia().getIdProdutoCarencia() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(ProdutoCompendio.class, ((ProdutoAplicacaoLazy)entity).getIdProdutoCompendio());
        } else {
            writer.writeLong(ProdutoCompendio.class, (entity.getProdutoCompendio() != null ? entity.getProdutoCompendio().getIdProdutoCompendio() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(ProdutoRecomendado.class, ((ProdutoAplicacaoLazy)entity).getIdProdutoRecomendado());
        } else {
            writer.writeLong(ProdutoRecomendado.class, (entity.getProdutoRecomendado() != null ? entity.getProdutoRecomendado().getIdProdutoRecomendado() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(Usuario.class, ((ProdutoAplicacaoLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(ProjetoAgricolaArea.class, ((ProdutoAplicacaoLazy)entity).getIdProjetoAgricolaArea());
        } else {
            writer.writeLong(ProjetoAgricolaArea.class, (entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(OcorrenciaIdentificada.class, ((ProdutoAplicacaoLazy)entity).getIdOcorrenciaIdentificada());
        } else {
            writer.writeLong(OcorrenciaIdentificada.class, (entity.getOcorrenciaIdentificada() != null ? entity.getOcorrenciaIdentificada().getIdOcorrenciaIdentificada() : 0L));
        }
        // Lists are written with ipk as owner and the child's back-reference field name, mirroring
        // readOneToManyList at the same position.
        writer.writeOneToManyList(ipk, entity.getOcorrenciaIPrAplicacaoList(), OcorrenciaIPrAplicacao.class, "produtoAplicacao");
        writer.writeOneToManyList(ipk, entity.getProdutoRecProAplicacaoList(), ProdutoRecProAplicacao.class, "produtoAplicacao");
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(Atendimento.class, ((ProdutoAplicacaoLazy)entity).getIdAtendimento());
        } else {
            writer.writeLong(Atendimento.class, (entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L));
        }
        writer.writeString(entity.getDescricao());
        writer.writeBigDecimal(entity.getTamanhoArea());
        writer.writeBigDecimal(entity.getCapacidadePulverizador());
        writer.writeBigDecimal(entity.getDoseBomba());
        writer.writeString(entity.getObservacaoIntegracao());
        writer.writeByte(entity.getIdnExportadoERP());
        writer.writeString(entity.getCodigoERP());
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(Vistoria.class, ((ProdutoAplicacaoLazy)entity).getIdVistoria());
        } else {
            writer.writeLong(Vistoria.class, (entity.getVistoria() != null ? entity.getVistoria().getIdVistoria() : 0L));
        }
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(PontoGpsArea.class, ((ProdutoAplicacaoLazy)entity).getIdPontoGpsArea());
        } else {
            writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0L));
        }
        writer.writeDate(entity.getData());
        writer.writeDate(entity.getDataAplicacao());
        writer.writeString(entity.getModoAplicacao());
        writer.writeBigDecimal(entity.getDosagem());
        writer.writeBigDecimal(entity.getVazao());
        writer.writeBigDecimal(entity.getPercentualAcertoAplicacao());
        writer.writeString(entity.getResultadoAplicacao());
        writer.writeOneToManyList(ipk, entity.getProdutoAplicacaoImagemList(), ProdutoAplicacaoImagem.class, "produtoAplicacao");
        if (entity instanceof ProdutoAplicacaoLazy) {
            writer.writeLong(UnidadeMedida.class, ((ProdutoAplicacaoLazy)entity).getIdUnidadeMedida());
        } else {
            writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0L));
        }
        writer.writeString(entity.getHora());
    }

    /**
     * Fixed constant that nothing here computes from the field list, so it does not change by
     * itself when fields change.
     */
    public long getSignature() {
        return 1197892135L;
    }

    /**
     * Reports no parent entity, and the parent field index is 0.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
