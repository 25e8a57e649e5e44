package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Per its javadoc, codigoOuDescricao returns at most one product when code, barcode or id matches,
 * and otherwise every product whose complement contains the value. Per its javadoc,
 * codigoOuCodigoAdicionalOuDescricao matches exactly when contendoValor is true and by similarity
 * when false. It then falls back to barcode and finally to a similar description. grupoProduto and
 * naoPertenceAGrupoProduto, like tabelaPreco and naoVinculados, are opposite filters on the same
 * relation. codigoOuCodigoAdicionalOuDescricao and inativoPorPedido are the only filters here that
 * declare no DAOException.
 */
public interface IProdutoConsulta extends IConsulta {

	/**
	 * Adiciona um filtro para trazer todos os produtos que estiverem vinculados com o grupo produto passado por parâmetro
	 * @param grupoProduto
	 * @throws DAOException 
	 */
	void grupoProduto(GrupoProduto grupoProduto) throws DAOException;

	/**
	 * Adiciona um filtro para trazer todos os produtos que estiverem vinculados com a tabela de preço passado por parâmetro
	 * @param tabelaPreco
	 * @throws DAOException 
	 */
	void tabelaPreco(TabelaPreco tabelaPreco) throws DAOException;

	/**
	 * Adiciona um filtro para trazer o produto que não pertence ao grupo do produto informado por parâmetro
	 * @param grupoProduto
	 * @throws DAOException
	 */
	void naoPertenceAGrupoProduto(GrupoProduto grupoProduto) throws DAOException;

	/**
	 * Adiciona um filtro para trazer o produto que têm o tipo do produto informado por parâmetro
	 * @param tipoProduto
	 * @throws DAOException
	 */
	void tipoProduto(TipoProduto tipoProduto) throws DAOException;

	/**
	 * Realiza a consulta dos produtos
	 * Código/Código de Barra/NumeroId = valor -> retorna apenas o 0 ou 1 produto dos citados acima que obtiver sucesso na busca
	 * Complemento = valor -> retorna todos os produtos que no complemento tem esse valor
	 *
	 * @param valor
	 * @param nciOrSimilar
	 * @throws DAOException
	 */
	void codigoOuDescricao(String valor, boolean nciOrSimilar) throws DAOException;

	/**
	 * Realiza a consulta dos produtos
	 * Código -> retorna apenas o 0 ou 1 produto dos citados acima que obtiver sucesso na busca
	 *
	 * @param codigo
	 * @param nciOrSimilar
	 * @throws DAOException
	 */
	void codigo(String codigo, boolean nciOrSimilar) throws DAOException;

	/**
	 * Adiciona um filtro para trazer o produto que têm o código de barra informado por parâmetro
	 * @param codigoBarra
	 * @throws DAOException
	 */
	void codigoDeBarra(String codigoBarra, boolean nciOrSimilar) throws DAOException;
	/**
	 * Adiciona um filtro para trazer os produtos na linha informada por parâmetro
	 * @param linha
	 * @throws DAOException
	 */
	void linha(Linha linha) throws DAOException;

	/**
	 * Seta o valor para ser consultado na descrição
	 * @param complemento
	 * @throws DAOException 
	 */
	void complemento(String complemento, boolean similar) throws DAOException;
	
	/**
	 * Adiciona um filtro para trazer o produto que têm o código informado ou o código adicional relacionado ao produto informado
	 * @param valor
	 * @param contendoValor Valores aceitos: Byte.VALOR_VERDADEIRO ou Byte.VALOR_FALSO.
	 * Se <i>true</i> a consulta será por igual e retorna o produto que têm o código igual ao informado;
	 * Se for <i>false</i> a consulta será por similar, retorna todos os produtos que têm o código similar ao informado.
	 * Caso <b>não</b> exista um produto o listado dará a tentativa na consuta por código de barra;
	 * Caso não encontre nenhum resultado, listará os produtos que tenham a descrição similar a informada.
	 */
	void codigoOuCodigoAdicionalOuDescricao(String valor, boolean contendoValor);
	
	/**
	 * Adiciona um filtro para trazer somente os produtos do tipo serviço
	 * @throws DAOException 
	 */
	void servico() throws DAOException;
	
	/**
	 * Adiciona um filtro para trazer o produto que têm o fabricante que foi passado por parâmetro
	 * @param fabricante
	 * @throws DAOException
	 */
	void fabricante(Parceiro fabricante) throws DAOException;
	
	/**
	 * Adiciona um filtro para trazer o produto que têm a unidade de medida que foi passada por parâmetro
	 * @param unidadeMedida
	 * @throws DAOException
	 */
	void unidadeMedida(UnidadeMedida unidadeMedida) throws DAOException;
	
	/**
	 * Adiciona um filtro para trazer todos os produtos naoVinculados a tabela de preço passado por parâmetro
	 * @param tabelaPreco
	 * @throws DAOException 
	 */
	void naoVinculados(TabelaPreco tabelaPreco) throws DAOException;
	
	/**
	 * Adiciona um filtro para trazer todos os produtos que são aprovados pela matriz
	 * @param usuario
	 * @throws DAOException 
	 */
	void usuario(Usuario usuario) throws DAOException;

	/**
	 * Adiciona um filtro no select para filtrar/trazer somente os produtos que estão abrangidos nas configurações LinhaLocal da temporada vigente para o local informado
	 * @param local
	 * @throws DAOException 
	 */
	void linhaLocal(Local local) throws DAOException;
	
	/**
	 * Takes a typed List<Long> of ids and declares no checked exception.
	 */
	void inativoPorPedido(List<Long> ids);
}
