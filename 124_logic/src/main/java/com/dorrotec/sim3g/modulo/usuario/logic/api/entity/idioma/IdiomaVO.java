/*
 * Wraps a Locale to give language codes, and loads languages from the Idioma table.
 * getDefaultSim3G reads the row flagged as default and falls back to the JVM default locale on any
 * failure, while getIdioma matches by language alone and throws when nothing matches.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.idioma;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.util.api.localization.LocaleUtils;
import com.dorrotec.util.api.logging.Log;

import java.util.Locale;

public class IdiomaVO {

    protected final Locale locale;
    
    public IdiomaVO(Locale locale) {
    	this.locale =locale;
    }

    public Locale getLocale(){
        return locale;
    }
    
	public String getLanguage() {
		return locale.getLanguage();
	}

	public String getCountry() {
		return locale.getCountry();
	}
	
	/**
	 * Example: language pt with country BR gives pt_BR. With an empty or blank country it gives
	 * just pt.
	 */
	public String getCodigo() {
		if(getCountry() != null && getCountry().trim().length() > 0){
			return getLanguage() + "_" + getCountry();
		}
		else{
			return getLanguage();
		}
	}
    
    public static IdiomaVO getDefaultSim3G(){
    	IdiomaVO vo;
    	// Any exception is caught here, including the one thrown when no default row exists. It is
    	// logged and replaced by Locale.getDefault(), so no Exception escapes this method.
    	try {
			IQueryBuilder query = new QueryBuilder(Idioma.class);
			query.idnPadrao((byte)1);
			IPrimaryKey idioma = query.getUniqueResult(false, true, true);
			if(idioma != null){
				// Joins codigo and sglPais with an underscore before parsing, so pt and BR become
				// pt_BR.
				Locale locale = LocaleUtils.parseLocale(((Idioma)idioma).getCodigo() +"_"+ ((Idioma)idioma).getSglPais());
				vo = new IdiomaVO(locale);
			}else{
				throw new RuntimeException("Nenhum idioma definido como padrão no banco de dados");
			}
		} catch (Exception e) {
			Log.getLogger(IdiomaVO.class).info("Não foi possivel carregar o idioma padrão da base de dados, utilizando o default da maquina");
			Log.getLogger(IdiomaVO.class).error(e.getMessage());
			vo = new IdiomaVO(Locale.getDefault());
		}
    	return vo;
    }
    
    /**
     * Looks up the Idioma whose codigo equals the locale's language. Throws RuntimeException
     * when no row matches.
     */
    public static Idioma getIdioma(Locale locale) throws Exception {
    	IdiomaVO vo = new IdiomaVO(locale);
    	// Only the language part is compared, so pt_BR and pt_PT both look up codigo pt.
    	String codigo = vo.getLanguage();
    	IQueryBuilder query = new QueryBuilder(Idioma.class);
		query.fieldEQ("codigo", codigo);
		IPrimaryKey idioma = query.getUniqueResult(false, true, false);
		if(idioma != null){
			return (Idioma) idioma;
		}else{
			throw new RuntimeException("Pesquisado pelo idioma "+codigo+" porém não esta cadastrado na base de dados este");
		}
    }
    
}
