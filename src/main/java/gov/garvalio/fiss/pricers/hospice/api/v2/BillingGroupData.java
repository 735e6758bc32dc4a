/*
 * Holds one hospice billing line with a date of service, HCPCS code, revenue code and unit count.
 * Bean Validation annotations constrain each field, and OpenAPI schema annotations record the
 * COBOL field each one maps to.
 */
package gov.garvalio.fiss.pricers.hospice.api.v2;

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

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all four fields.
 */
@Data
@Schema(description = "The Hospice billing group; this group is repeated 4 times.", extensions = {
        @Extension(name = "cobol-declaration", properties = {
                @ExtensionProperty(name = "BILL-GROUPn", value = "<repeated structure")
        })
})
public class BillingGroupData {

    // Required; the COBOL layout stores this date as four two-digit parts: century, year, month
    // and day.
    @Schema(description = "The line item date of service associated with the revenue code.",
            example = "2020-04-15",
            format = "yyyy-MM-dd",
            extensions = {
                    @Extension(name = "cobol-declaration", properties = {
                            @ExtensionProperty(name = "BILL-LINE-ITEM-DOSn", value = "BILL-LIDOSn-CC       PIC 99\n" +
                                    "BILL-LIDOSn-YY       PIC 99\n" +
                                    "BILL-LIDOSn-MM       PIC 99\n" +
                                    "BILL-LIDOSn-DD       PIC 99")
                    })
            })
    @NotNull
    @StrictLocalDate
    private LocalDate dateOfService;

    // Optional because it lacks @NotNull, and @Pattern passes a null value. A present code must be
    // exactly five uppercase letters or digits, so "12345" passes and "g1234" fails.
    @Schema(description = "The Healthcare Common Procedure Coding System (HCPCS) G code associated with the revenue code.",
            example = "12345",
            extensions = {
                    @Extension(name = "cobol-declaration", properties = {
                            @ExtensionProperty(name = "BILL-HCPCn", value = "PIC X(05)")
                    })
            })
    @Pattern(regexp = "[A-Z\\d]{5}", message = "must be five alphanumeric characters")
    private String hcpcsCode;

    // Required; the last digit may only be 1, 2, 5 or 6, so "0653" and "651" both fail.
    @Schema(description = "The revenue code for the billing group.",
            example = "0651",
            extensions = {
                    @Extension(name = "cobol-declaration", properties = {
                            @ExtensionProperty(name = "BILL-REVn", value = "PIC XXXX")
                    })
            })
    @NotNull
    @Pattern(regexp = "065[1256]", message = "must be one of `0651`, `0652`, `0655`, or `0656`")
    private String revenueCode;

    // The range 0 to 9999999 fits the seven digits of PIC 9(07), so 10000000 would need an eighth
    // digit and fails @Max.
    @Schema(description = "The number of units associated with the revenue code.",
            example = "1000",
            extensions = {
                    @Extension(name = "cobol-declaration", properties = {
                            @ExtensionProperty(name = "BILL-UNITSn", value = "PIC 9(07)")
                    })
            })
    @NotNull
    @Max(9999999)
    @Min(0)
    private Integer units;
}
