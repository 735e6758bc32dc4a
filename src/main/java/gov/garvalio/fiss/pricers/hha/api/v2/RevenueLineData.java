package gov.garvalio.fiss.pricers.hha.api.v2;

import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * An input revenue line.
 */
@Data
@Schema(description = "An input revenue line.",
extensions = @Extension(name = "cobol-declaration", properties = @ExtensionProperty(name = "HHA-REVENUE-DATA", value = "<structure>")))
@EqualsAndHashCode
@NoArgsConstructor
@ToString
public class RevenueLineData {

    /**
     * The earliest line item date for the corresponding revenue code.
     */ // HHA-REVENUE-EARLIEST-DATE
    @Schema(description = "The earliest line item date for the corresponding revenue code.",
        example = "2021-06-22",
        format = "yyyy-MM-dd",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-EARLIEST-DATE", value = "PIC 9(08)")))
    @StrictLocalDate
    private LocalDate earliestLineItemDate;

    /**
     * The associated revenue code.
     */ // HHA-REVENUE-CODE
    @NotNull
    @Pattern(regexp = "\\d{4}", message = "must be four digits")
    @Schema(description = "The associated revenue code.",
        example = "0841",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-CODE", value = "PIC X(04)")))
    private String revenueCode;

    /**
     * The quantity of covered visits corresponding to the revenue code.
     */ // HHA-REVENUE-QTY-COV-VISITS
    @Max(999)
    @Min(0)
    @Schema(description = "The quantity of covered visits corresponding to the revenue code.",
        example = "50",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-QTY-COV-VISITS", value = "PIC 9(03)")))
    private int quantityOfCoveredVisits;

    /**
     * The sum of the units reported on all covered lines corresponding to the revenue code.
     */ // HHA-REVENUE-QTY-OUTL-UNITS
    @Max(99999)
    @Min(0)
    @Schema(description = "The sum of the units reported on all covered lines corresponding to "
        + "the revenue code.",
        example = "32",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-QTY-OUTL-UNITS", value = "PIC 9(05)")))
    private int quantityOfOutlierUnits;

}
