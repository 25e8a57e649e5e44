package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import java.io.Serializable;

public class IndicadorMetaNivelXmlTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
