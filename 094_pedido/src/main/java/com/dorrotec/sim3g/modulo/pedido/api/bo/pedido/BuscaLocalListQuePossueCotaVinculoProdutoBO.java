package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Busca os Locais que possuem Cotas para o Usuário logado e o Produto que está
 * sendo manipulado.
 * 
 * @parameter Usuario USUARIO - Tipo: 'Usuario'. Usuário logado no sistema.
 * @parameter Produto PRODUTO - Tipo: 'Produto'. Modelo usuario está manipulando.
 * @return List LOCALLIST - Tipo: list 'Local'. Locais que usuario pode inserir cotas referente ao produto.
 */
public class BuscaLocalListQuePossueCotaVinculoProdutoBO implements ICommand {

    /**
     * USUARIO and PRODUTO are passed to the DAO unchecked. The cota and vínculo filtering happens
     * entirely in buscaLocalListQuePossueCotaVinculoProduto, and LOCALLIST holds its result as
     * returned.
     */
    @Override
    public void execute(Context contexto) throws Exception {

        Produto produto = (Produto) contexto.get("PRODUTO");
        Usuario usuario = (Usuario) contexto.get("USUARIO");

        ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
        List rst = dao.buscaLocalListQuePossueCotaVinculoProduto(usuario, produto);

        contexto.set("LOCALLIST", rst);
    }

}
