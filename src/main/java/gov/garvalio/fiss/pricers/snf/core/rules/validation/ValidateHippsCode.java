package gov.garvalio.fiss.pricers.snf.core.rules.validation;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.ReturnCode;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

import java.util.Arrays;

/**
 * Sets the HIPPS code to price, the default code being priced as its replacement, and stops with
 * code 90 when one of its groups has no rate in the tables.
 */
public class ValidateHippsCode implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        final String hippsCode = context.getClaimData().getHippsCode();
        context.setHippsCode(SnfPricerContext.DEFAULT_HIPPS_CODE.equals(hippsCode) ? SnfPricerContext.REPLACEMENT_HIPPS_CODE : hippsCode);
        if (Arrays.stream(DataTables.Component.values()).anyMatch(component -> context.getDataTables()
                .getRate(component, context.getHippsCode(), context.hasRuralCbsa(), context.hasQualityAdjustment()) == null)) {
            context.applyReturnCodeAndTerminate(ReturnCode.INVALID_HIPPS_CODE_90);
        }
    }
}
