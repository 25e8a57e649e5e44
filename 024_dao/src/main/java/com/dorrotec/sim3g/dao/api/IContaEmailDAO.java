/*
 * Declares a default ContaEmail lookup and a filtered paged list with a matching count. None of
 * the methods declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;

import java.util.List;

public interface IContaEmailDAO extends IDAO {

    public ContaEmail getContaPradrao();

    /**
     * Paging uses boxed Integer arguments, unlike the int paging elsewhere in these interfaces, so
     * null compiles. The filters mix Strings with Byte and String arrays.
     */
    public List getList(String textoBusca, String presetsBusca, String statusSaidaBusca, String statusAnteriormente,
            String statusAtualmente, String descricao, Byte[] orderByFiscal, String[] empresas,
            Byte[] visivelPara, Byte[] regraNegocio, Byte[] orderBySituacao, Integer inicial,
            Integer montanteTotal, Class classeObjeto);

    /**
     * Takes the same eleven filters as getList but no paging or Class, so its total can pair with
     * a page.
     */
    public int getCount(String textoBusca, String presetsBusca, String statusSaidaBusca, String statusAnteriormente,
            String statusAtualmente, String descricao, Byte[] orderByFiscal, String[] empresas,
            Byte[] visivelPara, Byte[] regraNegocio, Byte[] orderBySituacao);

}
