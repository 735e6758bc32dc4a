/*
 * Return codes for the claim as a whole and for each service line, each with a number, a short
 * description and an explanation.
 */
package gov.garvalio.fiss.pricers.fqhc.core;

import gov.garvalio.fiss.pricers.common.api.PricerReturnCode;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Return codes of the FQHC pricer, for the claim and for its lines.
 */
@Getter
@AllArgsConstructor
public enum ReturnCode implements PricerReturnCode {

    /**
     * Every context starts with this code; CalculateDayPayments sets the three line codes that
     * follow it, numbered 0 to 2, on individual lines.
     */
    CLAIM_PRICED_0(0, "CLAIM PRICED", "Every service line priced"),
    LINE_PAID_0(0, "LINE PAID", "Line paid its share of the day's visit"),
    LINE_PACKAGED_1(1, "LINE PACKAGED", "No separate payment: packaged into the day's visit"),
    LINE_DENIED_2(2, "LINE DENIED", "No payment: the IOCE or the contractor denied or rejected the line"),
    NO_GAF_FOR_LOCALITY_30(30, "NO GAF FOR LOCALITY", "No geographic adjustment factor for the carrier locality on a date of service"),
    NO_RATE_FOR_SERVICE_DATE_40(40, "NO RATE FOR SERVICE DATE", "No payment rate in force on a date of service");

    private final int code;
    private final String desc;
    private final String exp;
}
