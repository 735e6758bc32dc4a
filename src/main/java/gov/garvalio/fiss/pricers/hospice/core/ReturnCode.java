/*
 * Lists the outcomes of a hospice claim, each with a numeric code, a short description and an
 * explanation.
 */
package gov.garvalio.fiss.pricers.hospice.core;

import gov.garvalio.fiss.pricers.common.api.PricerReturnCode;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Return codes produced by the hospice pricer.
 */
@Getter
@AllArgsConstructor
public enum ReturnCode implements PricerReturnCode {

    CLAIM_PRICED_00(0, "CLAIM PRICED", "The billing groups of the claim were priced"),
    /**
     * Set by DetermineWageIndex when the table lookup for the CBSA and date returns null.
     */
    INVALID_CBSA_30(30, "INVALID CBSA", "The provider's CBSA has no wage-index record on the service through date");

    private final int code;
    private final String desc;
    private final String exp;
}
