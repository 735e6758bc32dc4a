/*
 * Holds the rates for one service date, fixed when the object is built, next to charge totals and
 * presence flags that can be changed after construction.
 */
package gov.garvalio.fiss.pricers.fqhc.core.daily;

import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

/**
 * Lombok generates a constructor taking the six final fields in declaration order, getters for all
 * fields, and setters only for the non-final ones.
 */
@Data
public class DaySummary {
    private final LocalDate serviceDate;
    @FixedValue private final BigDecimal baseRate;
    @FixedValue private final BigDecimal iopRateLte3;
    @FixedValue private final BigDecimal iopRateGte4;
    @FixedValue private final BigDecimal gafRate;
    @FixedValue private final BigDecimal addRate;
    /**
     * Totals start at zero rather than null, so they can be added to with no null check.
     */
    private BigDecimal totalMedicalCharges = BigDecimal.ZERO;
    private BigDecimal totalMentalCharges = BigDecimal.ZERO;
    private BigDecimal totalMod59Charges = BigDecimal.ZERO;
    private BigDecimal totalIopCharges = BigDecimal.ZERO;
    private BigDecimal totalPreventiveCharges = BigDecimal.ZERO;
    private BigDecimal totalCoinsuranceNotApplicablePackageCharges = BigDecimal.ZERO;
    /**
     * Presence flags default to false until set.
     */
    private boolean medicalPaidLinePresent;
    private boolean mentalPaidLinePresent;
    private boolean mod59PaidLinePresent;
    private boolean iopChargesPresent;
    private boolean preventivePresent;
    private boolean coinsuranceNotApplicablePackageLinePresent;
    private boolean otherPackageLinePresent;
}
