/*
 * Dropwizard configuration bound from the service's YAML file, with Lombok generating accessors
 * and an equals that includes the base Configuration fields. Every section starts with a default
 * instance, so a section left out of the file yields defaults rather than null. Only the web
 * section is cascaded into validation.
 */
package gov.garvalio.fiss.pricers.common.application;

import com.fasterxml.jackson.annotation.JsonProperty;

import gov.garvalio.fiss.pricers.common.application.filters.FilterConfiguration;
import gov.garvalio.fiss.pricers.common.application.info.InfoConfiguration;

import io.dropwizard.Configuration;
import io.dropwizard.web.conf.WebConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 *
 * Dropwizard {@link Configuration} for services that need to provide an
 * OpenAPI specification document.
 *
 *
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class OpenApiApplicationConfiguration extends Configuration {
    /**
     * Bound from the YAML key "filters" rather than from the field name.
     */
    @JsonProperty("filters")
    private FilterConfiguration filterConfiguration = new FilterConfiguration();

    @JsonProperty("info")
    private InfoConfiguration infoConfiguration = new InfoConfiguration();

    @Valid
    @NotNull
    @JsonProperty("web")
    private WebConfiguration webConfiguration = new WebConfiguration();

    private List<Integer> supportedYears = new ArrayList<>();
}
