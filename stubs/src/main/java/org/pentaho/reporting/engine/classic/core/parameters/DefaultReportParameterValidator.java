// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the usual check:
// every mandatory parameter has a value (not null, not an empty text or list).
package org.pentaho.reporting.engine.classic.core.parameters;

public class DefaultReportParameterValidator implements ReportParameterValidator {

	public ValidationResult validate(ValidationResult result, ReportParameterDefinition definition, ParameterContext context) {
		ValidationResult retorno = result != null ? result : new ValidationResult();
		for (ParameterDefinitionEntry entry : definition.getParameterDefinitions()) {
			if (entry instanceof AbstractParameter && ((AbstractParameter) entry).isMandatory()) {
				Object valor = context.getReport().getParameterValues().get(entry.getName());
				if (valor == null || "".equals(valor) || (valor instanceof Object[] && ((Object[]) valor).length == 0)) {
					retorno.addError(entry.getName());
				}
			}
		}
		return retorno;
	}
}
