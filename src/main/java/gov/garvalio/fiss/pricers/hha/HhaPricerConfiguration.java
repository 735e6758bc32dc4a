/*
 * Configuration of the HHA service, adding CSV ingestion settings to the OpenAPI application
 * configuration.
 */
package gov.garvalio.fiss.pricers.hha;

import com.fasterxml.jackson.annotation.JsonProperty;

import gov.garvalio.fiss.pricers.common.application.OpenApiApplicationConfiguration;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HhaPricerConfiguration extends OpenApiApplicationConfiguration {

    /**
     * Read from the csv key; the default instance applies when the key is absent.
     */
    @JsonProperty("csv")
    private CsvIngestionConfiguration csvIngestionConfiguration = new CsvIngestionConfiguration();

}
