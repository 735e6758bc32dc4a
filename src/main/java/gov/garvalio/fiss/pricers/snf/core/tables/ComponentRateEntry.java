package gov.garvalio.fiss.pricers.snf.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * A row of a year's PDPM case-mix component table: the per-diem rate of a component's group (the
 * federal rate times the group's case-mix index), unadjusted and quality-adjusted.
 */
@Data
@JsonPropertyOrder({"region", "component", "group", "rate", "qualityAdjustedRate"})
public class ComponentRateEntry {

    @Pattern(regexp = "RURAL|URBAN")
    private String region;

    @NotNull
    private DataTables.Component component;

    @Pattern(regexp = "[A-Y]")
    private String group;

    @NotNull
    @DecimalMin("0.0")
    @BigDecimalScale
    private BigDecimal rate;

    @NotNull
    @DecimalMin("0.0")
    @BigDecimalScale
    private BigDecimal qualityAdjustedRate;

}
