/*
 * Describes an inpatient claim to price: its DRG, stay dates, covered and lifetime reserve days,
 * covered charges, and its diagnosis, procedure and condition codes, each bounded by
 * bean-validation constraints.
 */
package gov.garvalio.fiss.pricers.ipps.api.v2;

import gov.garvalio.fiss.pricers.common.api.ClaimData;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDiagnosisCode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The inpatient claim to price.")
public class IppsClaimData extends ClaimData {

    /**
     * One to three digits, so 70 and 070 both pass; no leading zeros are added here.
     */
    @NotNull
    @Pattern(regexp = "\\d{1,3}", message = "must be one to three digits")
    @Schema(description = "The diagnosis-related group (MS-DRG).", example = "470")
    private String diagnosisRelatedGroup;

    @NotNull
    @StrictLocalDate
    @Schema(description = "The admission date.", example = "2025-11-03", format = "yyyy-MM-dd")
    private LocalDate admissionDate;

    @NotNull
    @StrictLocalDate
    @Schema(description = "The discharge date; its federal fiscal year picks the rates.", example = "2025-11-06",
            format = "yyyy-MM-dd")
    private LocalDate dischargeDate;

    /**
     * A primitive int, so an absent value reads as 0 rather than failing validation; allowed range
     * 0 to 999.
     */
    @Min(0)
    @Max(999)
    @Schema(description = "The covered days of the stay, lifetime reserve days included.", example = "3")
    private int coveredDays;

    /**
     * Also a primitive defaulting to 0 when absent; allowed range 0 to 99.
     */
    @Min(0)
    @Max(99)
    @Schema(description = "The lifetime reserve days of the stay.", example = "0")
    private int lifetimeReserveDays;

    @NotNull
    @BigDecimalScale
    @DecimalMin("0")
    @Schema(description = "The covered charges.", example = "62000.00")
    private BigDecimal coveredCharges;

    @Schema(description = "The diagnosis codes, the principal one first.", example = "[\"M1611\", \"E119\"]")
    private List<@ValidDiagnosisCode String> diagnosisCodes;

    @Schema(description = "The procedure codes.", example = "[\"0SRB0J9\"]")
    private List<String> procedureCodes;

    @Schema(description = "The condition codes.", example = "[\"ZC\"]")
    private List<String> conditionCodes;
}
