package gov.garvalio.fiss.pricers.snf.api.v2;

import gov.garvalio.fiss.pricers.common.api.InpatientProviderData;
import gov.garvalio.fiss.pricers.snf.api.validation.ValidSnfInpatientProviderData;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The SNF provider data; the rules need the CBSA for the wage index and the VBP multiplier.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@ValidSnfInpatientProviderData
@Schema(description = "The provider data.", requiredProperties = {"cbsaActualGeographicLocation", "vbpAdjustment"})
public class SnfInpatientProviderData extends InpatientProviderData {
}
