package gov.garvalio.fiss.pricers.snf.api.validation;

import gov.garvalio.fiss.pricers.common.api.validation.SchemaRequiredPropertiesValidator;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfInpatientProviderData;

/**
 * Validator for SNF inpatient provider data objects. Checks the properties required by the schema.
 */
public class SnfInpatientProviderDataValidator
		implements SchemaRequiredPropertiesValidator<ValidSnfInpatientProviderData, SnfInpatientProviderData> {

}
