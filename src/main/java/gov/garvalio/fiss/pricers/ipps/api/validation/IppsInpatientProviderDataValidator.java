/*
 * Binds the shared schema required-properties check to inpatient provider data and its validation
 * annotation. The class adds no logic of its own.
 */
package gov.garvalio.fiss.pricers.ipps.api.validation;

import gov.garvalio.fiss.pricers.common.api.validation.SchemaRequiredPropertiesValidator;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsInpatientProviderData;

public class IppsInpatientProviderDataValidator implements
    SchemaRequiredPropertiesValidator<ValidIppsInpatientProviderData, IppsInpatientProviderData> {

}
