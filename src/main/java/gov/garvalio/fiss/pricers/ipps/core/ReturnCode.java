/*
 * Enumerates the pricer's outcomes: 0 and 2 for a normal and a cost outlier payment, and 52 and 54
 * for a missing wage index or DRG. Each carries a short description and a longer explanation.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.common.api.PricerReturnCode;

import lombok.Getter;

/**
 * Return codes of the IPPS pricer; codes of 50 and above stop the pricing.
 */
@Getter
public enum ReturnCode implements PricerReturnCode {

    PAID_NORMAL_DRG_0(0, "PAID NORMAL DRG PAYMENT", "Paid the normal DRG payment"),
    PAID_COST_OUTLIER_2(2, "PAID AS COST OUTLIER", "Paid the DRG payment with a cost outlier"),
    INVALID_CBSA_52(52, "INVALID CBSA OR WAGE INDEX", "The provider's CBSA has no wage index on the discharge date"),
    INVALID_DRG_54(54, "INVALID DRG", "The DRG is not in the DRG table on the discharge date");

    private final int code;
    private final String desc;
    private final String exp;

    ReturnCode(int code, String desc, String exp) {
        this.code = code;
        this.desc = desc;
        this.exp = exp;
    }
}
