package gov.garvalio.fiss.pricers.common.api;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ambulatory payment classification rates matching the retrieval criteria.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "The ambulatory payment classification rates matching the retrieval criteria.")
public class AmbulatoryPaymentClassificationRateResponse
{

    /**
     * The ambulatory payment classification rate table.
     */
    @ArraySchema(arraySchema = @Schema(description = "The ambulatory payment classification rate table.", required = true), uniqueItems = true)
    @Valid
    private List<AmbulatoryPaymentClassificationRateData> ambulatoryPaymentClassificationRates = new ArrayList<>();

}
