package gov.garvalio.fiss.pricers.fqhc.core;

import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.tables.DataTables;

import java.math.BigDecimal;

/**
 * The calculation context of the 2024 FQHC rules. The rates are in the effective-dated tables.
 */
public class Fqhc2024PricerContext extends FqhcPricerContext {

    public static final String CALCULATION_VERSION_2024 = "2024.0";

    private static final BigDecimal COINSURANCE_RATE_2024 = new BigDecimal("0.20");
    // The share of a line's payment withheld where its payment adjustment flags mark the MDPCP reduction.
    private static final BigDecimal MDPCP_REDUCTION_RATE_2024 = new BigDecimal("0.10");

    public Fqhc2024PricerContext(FqhcClaimPricingRequest input, FqhcClaimPricingResponse output, DataTables dataTables) {
        super(input, output, dataTables);
    }

    @Override
    public String getCalculationVersion() {
        return CALCULATION_VERSION_2024;
    }

    @Override
    public BigDecimal getCoinsuranceRate() {
        return COINSURANCE_RATE_2024;
    }

    @Override
    public BigDecimal getMdpcpReductionRate() {
        return MDPCP_REDUCTION_RATE_2024;
    }
}
