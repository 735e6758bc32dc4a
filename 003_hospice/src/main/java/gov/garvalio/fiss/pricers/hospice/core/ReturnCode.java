package gov.garvalio.fiss.pricers.hospice.core;

import gov.garvalio.fiss.pricers.common.api.ReturnCodeData;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Return codes produced by the hospice pricer.
 */
@Getter
@AllArgsConstructor
public enum ReturnCode {

    CLAIM_PRICED_00("00", "CLAIM PRICED", "The billing groups of the claim were priced"),
    INVALID_CBSA_30("30", "INVALID CBSA", "The provider's CBSA has no wage-index record on the service through date");

    private final String code;
    private final String desc;
    private final String exp;

    public ReturnCodeData toReturnCodeData() {
        ReturnCodeData returnCodeData = new ReturnCodeData();
        returnCodeData.setCode(code);
        returnCodeData.setDescription(desc);
        returnCodeData.setExplanation(exp);
        return returnCodeData;
    }
}
