/*
 * Converts a Comissao entity to and from the persistence layer's entity storage under the IMapper
 * contract. createInstance and createLazyInstance build an empty Comissao or ComissaoLazy that
 * carries only a primary key. read and readOthers then fill it from an IEntityReader, and write
 * sends the same fields to an IEntityWriter. Values go one after another in a fixed order: write
 * emits idnExportadoErp and tabelaComissao first, which read consumes, then everything else in the
 * sequence readOthers consumes, and getFields names them in that same order. For each to-one
 * relationship a lazy instance holds only a long id, while a full instance holds the related
 * object. The class keeps no fields of its own between calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ComissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 *
 * @see Comissao
 */
public class ComissaoMapper implements IMapper {

	/**
	 * Builds a fully typed Comissao holding only the given key; its other fields stay as the
	 * Comissao constructor leaves them until read and readOthers run on it.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Comissao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds a ComissaoLazy with the key set; read, readOthers and write test for this kind of
	 * instance and then handle each to-one relationship as a bare long id instead of an object.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ComissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

        /**
         * Faz a leitura dos dados do objeto a partir dos parâmetros recebidos:
         * @param reader - Gerenciadora dos parâmetros que foram gravados.
         */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// The cast throws ClassCastException for any object that is not a Comissao, before
		// anything is taken from the reader.
		Comissao entity = (Comissao) ipk;

		// Valores simples
		//// Campo idnExportadoErp:
		entity.setIdnExportadoErp(reader.readByte());

		// Valores que são relationships
                //// Campo tabelaComissao:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setTabelaComissao(reader.readLong());
		} else {
			//// Campo tabelaComissao:
			entity.setTabelaComissao((com.dorrotec.sim3g.entity.api.model.TabelaComissao) reader.readObject(com.dorrotec.sim3g.entity.api.model.TabelaComissao.class));
		}

		// Only idnExportadoErp and tabelaComissao have been consumed at this point; readOthers
		// continues with the fields that write emits after these two.
		return entity;
	}

	/**
	 * Fills every remaining field in the order write sends them after tabelaComissao: percentages,
	 * dates and codes first, then relationships mixed with descricao, the usuarioList join, and
	 * finally the document and value fields. Each line takes its value from the reader in turn, so
	 * adding, removing or reordering a line needs the same change in write and getFields.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Same cast as in read; the kind of instance passed in decides, relationship by
		// relationship below, whether an id or an object is stored.
		Comissao entity = (Comissao) ipk;

		// Valores simples
		//// Campo percentualDescMaximo:
		entity.setPercentualDescMaximo(reader.readBigDecimal());
		//// Campo percentualDescMinimo:
		entity.setPercentualDescMinimo(reader.readBigDecimal());
		//// Campo percentualComissao:
		entity.setPercentualComissao(reader.readBigDecimal());
		//// Campo dataInicioVigencia:
		entity.setDataInicioVigencia(reader.readDate());
		//// Campo dataFimVigencia:
		entity.setDataFimVigencia(reader.readDate());
		//// Campo percentualComisMaximo:
		entity.setPercentualComisMaximo(reader.readBigDecimal());
		//// Campo percentualComisMinimo:
		entity.setPercentualComisMinimo(reader.readBigDecimal());
		//// Campo sglTipoComissao:
		entity.setSglTipoComissao(reader.readString());
		//// Campo sglTipoCalculoComissao:
		entity.setSglTipoCalculoComissao(reader.readString());
		//// Campo observacaoIntegracao:
		entity.setObservacaoIntegracao(reader.readString());

		// Valores que são relationships
		//// Campo usuario:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setUsuario(reader.readLong());
		} else {
			// Full instance: the reader is asked for a Usuario object, whereas the lazy branch
			// above passes only the long id to ComissaoLazy.setUsuario.
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}
		//// Campo tipoUsuario:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setTipoUsuario(reader.readLong());
		} else {
			// The lazy test is repeated for each relationship, but it gives the same answer
			// throughout one call because ipk never changes inside the method.
			entity.setTipoUsuario((com.dorrotec.sim3g.entity.api.model.TipoUsuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoUsuario.class));
		}
		//// Campo linha:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setLinha(reader.readLong());
		} else {
			// Linha follows the same pattern: a long in the lazy branch, a readObject call
			// otherwise, both read from the same position in the sequence.
			entity.setLinha((com.dorrotec.sim3g.entity.api.model.Linha) reader.readObject(com.dorrotec.sim3g.entity.api.model.Linha.class));
		}
		//// Campo produto:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setProduto(reader.readLong());
		} else {
			// The class literal given to readObject and the cast must name the same type, or the
			// assignment fails with ClassCastException.
			entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto) reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
		}
		//// Campo tabelaPreco:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setTabelaPreco(reader.readLong());
		} else {
			// tabelaPreco: a lazy instance keeps the raw id; a full instance keeps whatever
			// readObject returns for TabelaPreco.
			entity.setTabelaPreco((com.dorrotec.sim3g.entity.api.model.TabelaPreco) reader.readObject(com.dorrotec.sim3g.entity.api.model.TabelaPreco.class));
		}
		//// Campo localFilial:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setLocalFilial(reader.readLong());
		} else {
			// localFilial and the later local field both target Local and are told apart only by
			// position, so swapping them here without doing the same in write would put each id
			// into the other field.
			entity.setLocalFilial((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		}
		//// Campo parceiro:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setParceiro(reader.readLong());
		} else {
			// After parceiro comes usuarioList, which is read through the ComissaoUsuario join
			// class with the property names comissao and usuario, the same way for lazy and full
			// instances.
			entity.setParceiro((com.dorrotec.sim3g.entity.api.model.Parceiro) reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
		}
		//// Campo usuarioList:
		entity.setUsuarioList(reader.readManyToManyList(ipk, Usuario.class, ComissaoUsuario.class, "comissao", "usuario"));
		//// Campo local:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setLocal(reader.readLong());
		} else {
			// Second Local relationship; write stores getIdLocal of this object, the same getter
			// it uses for localFilial.
			entity.setLocal((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		}
		//// Campo descricao:
		entity.setDescricao(reader.readString());
		//// Campo grupoProduto:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setGrupoProduto(reader.readLong());
		} else {
			// grupoProduto sits after descricao, the one plain string between the usuarioList join
			// and the remaining relationships.
			entity.setGrupoProduto((com.dorrotec.sim3g.entity.api.model.GrupoProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class));
		}
		//// Campo tipoPedido:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((com.dorrotec.sim3g.entity.api.model.TipoPedido) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoPedido.class));
		}
		//// Campo produtoGrade:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setProdutoGrade(reader.readLong());
		} else {
			entity.setProdutoGrade((com.dorrotec.sim3g.entity.api.model.ProdutoGrade) reader.readObject(com.dorrotec.sim3g.entity.api.model.ProdutoGrade.class));
		}
		//// Campo segmento:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((com.dorrotec.sim3g.entity.api.model.Segmento) reader.readObject(com.dorrotec.sim3g.entity.api.model.Segmento.class));
		}
		//// Campo tipoCobranca:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setTipoCobranca(reader.readLong());
		} else {
			entity.setTipoCobranca((com.dorrotec.sim3g.entity.api.model.TipoCobranca) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoCobranca.class));
		}
		//// Campo condicaoPagamento:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setCondicaoPagamento(reader.readLong());
		} else {
			// condicaoPagamento goes through the same if/else as every to-one relationship here;
			// write handles it at the same position.
			entity.setCondicaoPagamento((com.dorrotec.sim3g.entity.api.model.CondicaoPagamento) reader.readObject(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class));
		}
		//// Campo unidadeFedOrigem:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setUnidadeFedOrigem(reader.readLong());
		} else {
			// unidadeFedOrigem and unidadeFedDestino share the UnidadeFederativa class and differ
			// only in order, origin first.
			entity.setUnidadeFedOrigem((com.dorrotec.sim3g.entity.api.model.UnidadeFederativa) reader.readObject(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class));
		}
		//// Campo unidadeFedDestino:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setUnidadeFedDestino(reader.readLong());
		} else {
			entity.setUnidadeFedDestino((com.dorrotec.sim3g.entity.api.model.UnidadeFederativa) reader.readObject(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class));
		}
		//// Campo grupoParceiro:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setGrupoParceiro(reader.readLong());
		} else {
			entity.setGrupoParceiro((com.dorrotec.sim3g.entity.api.model.GrupoParceiro) reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class));
		}
		//// Campo tipologia:
		if (ipk instanceof ILazy) {
			((ComissaoLazy)entity).setTipologia(reader.readLong());
		} else {
			// tipologia is the last relationship; the rest of readOthers reads plain strings,
			// dates and BigDecimal values.
			entity.setTipologia((com.dorrotec.sim3g.entity.api.model.Tipologia) reader.readObject(com.dorrotec.sim3g.entity.api.model.Tipologia.class));
		}
		//// Campo sglTipoDocumento:
		entity.setSglTipoDocumento(reader.readString());
		//// Campo serie:
		entity.setSerie(reader.readString());
		//// Campo numeroTitulo:
		entity.setNumeroTitulo(reader.readString());
		//// Campo numeroParcela:
		entity.setNumeroParcela(reader.readString());
		//// Campo dataEmissao:
		entity.setDataEmissao(reader.readDate());
		//// Campo dataVencimento:
		entity.setDataVencimento(reader.readDate());
		//// Campo dataPagamento:
		entity.setDataPagamento(reader.readDate());
		//// Campo valor:
		entity.setValor(reader.readBigDecimal());
		//// Campo valorMinimo:
		entity.setValorMinimo(reader.readBigDecimal());
		//// Campo valorMaximo:
		entity.setValorMaximo(reader.readBigDecimal());
		//// Campo valorComissao:
		entity.setValorComissao(reader.readBigDecimal());      

		// Returns the same object that came in, now populated; the caller may use either
		// reference.
		return entity;
	}


	/**
	 * Define os campos que serão armazenados para a entidade.
	 *
	 * @return Campos que deverão ser preenchidos pelo objeto.
	 */
	public String[] getFields() throws PersistenceException {
		// Each call builds a new array, so a caller may change it without affecting later calls.
		// The order matches write, with usuarioList placed between parceiro and local, where write
		// and readOthers handle the many-to-many join.
		return new String[] {
                        "idnExportadoErp",
                        "tabelaComissao",
                        "percentualDescMaximo",
                        "percentualDescMinimo",
                        "percentualComissao",
                        "dataInicioVigencia",
                        "dataFimVigencia",
                        "percentualComisMaximo",
                        "percentualComisMinimo",
                        "sglTipoComissao",
                        "sglTipoCalculoComissao",
                        "observacaoIntegracao",
                        "usuario",
                        "tipoUsuario",
                        "linha",
                        "produto",
                        "tabelaPreco",
                        "localFilial",
                        "parceiro",
                        "usuarioList",
                        "local",
                        "descricao",
                        "grupoProduto",
                        "tipoPedido",
                        "produtoGrade",
                        "segmento",
                        "tipoCobranca",
                        "condicaoPagamento",
                        "unidadeFedOrigem",
                        "unidadeFedDestino",
                        "grupoParceiro",
                        "tipologia",
                        "sglTipoDocumento",
                        "serie",
                        "numeroTitulo",
                        "numeroParcela",
                        "dataEmissao",
                        "dataVencimento",
                        "dataPagamento",
                        "valor",
                        "valorMinimo",
                        "valorMaximo",
                        "valorComissao"
		};
	}


	/**
	 * Os índices permitem que haja buscas sobre o caminho informado.
	 * @return Campos indexados da entidade.
	 */
	public String[] getIndexes() {
		// Lists the same names as getFields in the same order, but without usuarioList, so every
		// stored field except the many-to-many list is indexed.
		return new String[] {
                        "idnExportadoErp",
                        "tabelaComissao",
                        "percentualDescMaximo",
                        "percentualDescMinimo",
                        "percentualComissao",
                        "dataInicioVigencia",
                        "dataFimVigencia",
                        "percentualComisMaximo",
                        "percentualComisMinimo",
                        "sglTipoComissao",
                        "sglTipoCalculoComissao",
                        "observacaoIntegracao",
                        "usuario",
                        "tipoUsuario",
                        "linha",
                        "produto",
                        "tabelaPreco",
                        "localFilial",
                        "parceiro",
                        "local",
                        "descricao",
                        "grupoProduto",
                        "tipoPedido",
                        "produtoGrade",
                        "segmento",
                        "tipoCobranca",
                        "condicaoPagamento",
                        "unidadeFedOrigem",
                        "unidadeFedDestino",
                        "grupoParceiro",
                        "tipologia",
                        "sglTipoDocumento",
                        "serie",
                        "numeroTitulo",
                        "numeroParcela",
                        "dataEmissao",
                        "dataVencimento",
                        "dataPagamento",
                        "valor",
                        "valorMinimo",
                        "valorMaximo",
                        "valorComissao"
		};
	}


	/**
	 * Método que define como pode ser armazenada a entidade.
	 *
	 * @param writer Ponteiro para definir o método de escrita dos campos.
	 * @param ipk Objeto que deverá ser gravado.
	 * @throws PersistenceException Exceção lançada em caso de problemas na
	 * escrita.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		// The order of writes below fixes the stored layout: idnExportadoErp, then tabelaComissao,
		// then exactly the sequence readOthers reads.
		Comissao entity = (Comissao) ipk;

		// Valores simples
		//// Campo idnExportadoErp:
		writer.writeByte(entity.getIdnExportadoErp());

		// Valores que são relationships
		//// Campo tabelaComissao:
		if (entity instanceof ComissaoLazy) {
			// Lazy instance: the id held by ComissaoLazy is written as it is, without consulting
			// any related TabelaComissao object.
			writer.writeLong(TabelaComissao.class, ((ComissaoLazy)entity).getIdTabelaComissao());
		} else {
			// Full instance: the id comes from the related object, and a null relationship is
			// written as 0. For example, a TabelaComissao with id 42 writes 42, and no
			// TabelaComissao writes 0. The class literal passed alongside tells the writer which
			// entity the id refers to.
			writer.writeLong(TabelaComissao.class, (entity.getTabelaComissao() != null ? entity.getTabelaComissao().getIdTabelaComissao() : 0 ));
		}
		//// Campo percentualDescMaximo:
		writer.writeBigDecimal(entity.getPercentualDescMaximo());
		//// Campo percentualDescMinimo:
		writer.writeBigDecimal(entity.getPercentualDescMinimo());
		//// Campo percentualComissao:
		writer.writeBigDecimal(entity.getPercentualComissao());
		//// Campo dataInicioVigencia:
		writer.writeDate(entity.getDataInicioVigencia());
		//// Campo dataFimVigencia:
		writer.writeDate(entity.getDataFimVigencia());
		//// Campo percentualComisMaximo:
		writer.writeBigDecimal(entity.getPercentualComisMaximo());
		//// Campo percentualComisMinimo:
		writer.writeBigDecimal(entity.getPercentualComisMinimo());
		//// Campo sglTipoComissao:
		writer.writeString(entity.getSglTipoComissao());
		//// Campo sglTipoCalculoComissao:
		writer.writeString(entity.getSglTipoCalculoComissao());
		//// Campo observacaoIntegracao:
		writer.writeString(entity.getObservacaoIntegracao());
		//// Campo usuario:
		if (entity instanceof ComissaoLazy) {
			// Each relationship repeats the lazy/full split shown for tabelaComissao; only the
			// target class and the id getter change.
			writer.writeLong(Usuario.class, ((ComissaoLazy)entity).getIdUsuario());
		} else {
			// A null usuario becomes 0, so a full Comissao without a user stores the same value as
			// one whose Usuario has id 0.
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0 ));
		}
		//// Campo tipoUsuario:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(TipoUsuario.class, ((ComissaoLazy)entity).getIdTipoUsuario());
		} else {
			writer.writeLong(TipoUsuario.class, (entity.getTipoUsuario() != null ? entity.getTipoUsuario().getIdTipoUsuario() : 0 ));
		}
		//// Campo linha:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(Linha.class, ((ComissaoLazy)entity).getIdLinha());
		} else {
			writer.writeLong(Linha.class, (entity.getLinha() != null ? entity.getLinha().getIdLinha() : 0 ));
		}
		//// Campo produto:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(Produto.class, ((ComissaoLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0 ));
		}
		//// Campo tabelaPreco:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(TabelaPreco.class, ((ComissaoLazy)entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0 ));
		}
		//// Campo localFilial:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(Local.class, ((ComissaoLazy)entity).getIdLocalFilial());
		} else {
			// localFilial is written with the Local class and getIdLocal, the same pair used for
			// the separate local field below; a null localFilial writes 0.
			writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0 ));
		}
		//// Campo parceiro:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(Parceiro.class, ((ComissaoLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0 ));
		}
		//// Campo usuarioList:
		writer.writeManyToManyList(ipk, entity.getUsuarioList(), ComissaoUsuario.class, "comissao", Usuario.class, "usuario");
		//// Campo local:
		if (entity instanceof ComissaoLazy) {
			// local is written after the usuarioList join and before descricao, matching the order
			// in readOthers.
			writer.writeLong(Local.class, ((ComissaoLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0 ));
		}
		//// Campo descricao:
		writer.writeString(entity.getDescricao());
		//// Campo grupoProduto:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(GrupoProduto.class, ((ComissaoLazy)entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0 ));
		}
		//// Campo tipoPedido:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(TipoPedido.class, ((ComissaoLazy)entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0 ));
		}
		//// Campo produtoGrade:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(ProdutoGrade.class, ((ComissaoLazy)entity).getIdProdutoGrade());
		} else {
			writer.writeLong(ProdutoGrade.class, (entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0 ));
		}
		//// Campo segmento:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(Segmento.class, ((ComissaoLazy)entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0 ));
		}
		//// Campo tipoCobranca:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(TipoCobranca.class, ((ComissaoLazy)entity).getIdTipoCobranca());
		} else {
			writer.writeLong(TipoCobranca.class, (entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0 ));
		}
		//// Campo condicaoPagamento:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(CondicaoPagamento.class, ((ComissaoLazy)entity).getIdCondicaoPagamento());
		} else {
			writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0 ));
		}
		//// Campo unidadeFedOrigem:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ComissaoLazy)entity).getIdUnidadeFedOrigem());
		} else {
			// Origin and destination both use UnidadeFederativa and getIdUnidadeFederativa, so
			// their order is the only thing that separates them in storage.
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFedOrigem() != null ? entity.getUnidadeFedOrigem().getIdUnidadeFederativa() : 0 ));
		}
		//// Campo unidadeFedDestino:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ComissaoLazy)entity).getIdUnidadeFedDestino());
		} else {
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFedDestino() != null ? entity.getUnidadeFedDestino().getIdUnidadeFederativa() : 0 ));
		}
		//// Campo grupoParceiro:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(GrupoParceiro.class, ((ComissaoLazy)entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, (entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0 ));
		}
		//// Campo tipologia:
		if (entity instanceof ComissaoLazy) {
			writer.writeLong(Tipologia.class, ((ComissaoLazy)entity).getIdTipologia());
		} else {
			// Last relationship written; a null tipologia stores 0, and the lazy branch writes
			// whatever id ComissaoLazy holds.
			writer.writeLong(Tipologia.class, (entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0 ));
		}
		//// Campo sglTipoDocumento:
		writer.writeString(entity.getSglTipoDocumento());
		//// Campo serie:
		writer.writeString(entity.getSerie());
		//// Campo numeroTitulo:
		writer.writeString(entity.getNumeroTitulo());
		//// Campo numeroParcela:
		writer.writeString(entity.getNumeroParcela());
		//// Campo dataEmissao:
		writer.writeDate(entity.getDataEmissao());
		//// Campo dataVencimento:
		writer.writeDate(entity.getDataVencimento());
		//// Campo dataPagamento:
		writer.writeDate(entity.getDataPagamento());
		//// Campo valor:
		writer.writeBigDecimal(entity.getValor());
		//// Campo valorMinimo:
		writer.writeBigDecimal(entity.getValorMinimo());
		//// Campo valorMaximo:
		writer.writeBigDecimal(entity.getValorMaximo());
		//// Campo valorComissao:
		writer.writeBigDecimal(entity.getValorComissao());      
	}


	/**
	 * Returns the same fixed number on every call; nothing in this class derives it from the
	 * fields or the entity.
	 */
	public long getSignature() {
		return 1164109777;
	}


	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
	 */
	public Class getParentEntity() {
		// null tells the caller that no parent entity is declared for Comissao through this
		// mapper.
		return null;
	}


	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
	 */
	public int getParentFieldIndex() {
		// 0 is returned together with the null parent entity above.
		return 0;
	}

}
